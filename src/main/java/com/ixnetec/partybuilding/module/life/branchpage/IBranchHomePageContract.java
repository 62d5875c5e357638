/*
 * Ties the branch home page's view, presenter and module types together so that the base
 * presenter's generics can reach updateInfo and the module.
 */
package com.ixnetec.partybuilding.module.life.branchpage;

import com.ixnetec.partybuilding.base.IZnzbActivityContract;

public interface IBranchHomePageContract {
    interface IBranchHomePageModule extends IZnzbActivityContract.IZnzbActivityModule {

    }

    interface IBranchHomePageView extends IZnzbActivityContract.IZnzbActivityView<IBranchHomePagePresenter> {
        /**
         * Receives the first image record from the list response, or null when that list is null
         * or empty.
         */
        void updateInfo(BranchPageInfo list);
    }

    interface IBranchHomePagePresenter extends IZnzbActivityContract.IZnzbActivityPresenter<IBranchHomePageView, IBranchHomePageModule> {
        void getOrgImage(Object... objects);
        void uploadImage(Object... objects);
    }
}
