/*
 * Declares the view, presenter and module roles for the organisation screen; loadData searches
 * when given one argument and loads everything when given none.
 */
package com.ixnetec.partybuilding.module.mine.framework;

import com.ixnetec.partybuilding.base.IZnzbActivityContract;
import com.ixnetec.partybuilding.module.mine.branch.bean.BranchInfo;

import java.util.List;

/**
 * @describe：组织架构页面V-P-M的接口
 */
public interface IFrameworkContract {

    interface IBranchView extends IZnzbActivityContract.IZnzbActivityView<IBranchPresenter>{

        //刷新或者更新数据
        void updateList(List<BranchInfo> list);
        /**
         * Receives search results; the presenter calls it for every action other than the full
         * load.
         */
        void searchList(List<BranchInfo> list);
    }

    interface IBranchPresenter extends IZnzbActivityContract.IZnzbActivityPresenter<IBranchView, IBranchModule> {
        void loadData(Object... objects);
    }

    interface IBranchModule extends IZnzbActivityContract.IZnzbActivityModule {
    }
}
