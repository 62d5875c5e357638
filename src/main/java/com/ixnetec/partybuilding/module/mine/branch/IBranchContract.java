/*
 * Groups the three roles of the organisation picker. The view shows a list, an empty state or an
 * error. The presenter exposes loadData, and the module adds nothing to its base interface.
 */
package com.ixnetec.partybuilding.module.mine.branch;

import com.ixnetec.partybuilding.base.IZnzbActivityContract;
import com.ixnetec.partybuilding.module.mine.branch.bean.BranchInfo;

import java.util.List;

/**
 * 组织选择 Contract
 */
public interface IBranchContract {

    /**
     * 组织选择 View
     */
    interface IBranchView extends IZnzbActivityContract.IZnzbActivityView<IBranchPresenter> {
        /**
         * 更新列表
         */
        void updateList(List<BranchInfo> list);


        /**
         * Called when the server reports success but the list is null or has no items.
         */
        void empty();

        /**
         * Called when the server answers with a code other than 1.
         */
        void error();

    }

    /**
     * 组织选择 Presenter
     */
    interface IBranchPresenter extends IZnzbActivityContract.IZnzbActivityPresenter<IBranchView, IBranchModule> {

        /**
         * The params go straight to the module: none, or a single String that selects the
         * one-argument endpoint.
         */
        void loadData(Object... params);
    }

    /**
     * 组织选择 Module
     */
    interface IBranchModule extends IZnzbActivityContract.IZnzbActivityModule {

    }
}
