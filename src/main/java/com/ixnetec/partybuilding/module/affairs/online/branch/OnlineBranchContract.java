/*
 * Declares the presenter, module and view interfaces that tie the branch screen together. The
 * presenter's varargs loadData is implemented to choose the request by argument count, and the
 * view receives either the full list or the search hits.
 */
package com.ixnetec.partybuilding.module.affairs.online.branch;

import com.ixnetec.partybuilding.base.IZnzbActivityContract;
import com.ixnetec.partybuilding.module.mine.branch.bean.BranchInfo;

import java.util.List;

public interface OnlineBranchContract {
    interface IOnlineBranchPresenter extends IZnzbActivityContract.IZnzbActivityPresenter<IOnlineBranchView, IOnlineBranchModule> {
        void loadData(Object...params);
    }

    interface IOnlineBranchModule extends IZnzbActivityContract.IZnzbActivityModule {
    }

    interface IOnlineBranchView extends IZnzbActivityContract.IZnzbActivityView<IOnlineBranchPresenter> {
        /**
         * 搜索结果返回列表
         * @param branchList : 返回列表
         */
        void searchList(List<BranchInfo> branchList);

        /**
         * 第一次加载机构返回列表
         * @param branchList
         */
        void updateList(List<BranchInfo> branchList);
    }

}
