/*
 * Contract for the password reset screen: the presenter's modify request ends, on success, in the
 * view's success callback.
 */
package com.ixnetec.partybuilding.module.mine.modify;

import com.ixnetec.partybuilding.base.IZnzbActivityContract;

public interface IModifyContract {

    /** View */
    interface IModifyView extends IZnzbActivityContract.IZnzbActivityView<IModifyPresenter> {
        void success();
    }

    /** Presenter */
    interface IModifyPresenter extends IZnzbActivityContract.IZnzbActivityPresenter<IModifyView,IModifyModule> {
        /**
         * Arguments are positional; ModifyModule casts them in order as phone, encrypted password,
         * timestamp and signature strings.
         */
        void modify(Object... objects);
    }

    /** Module */
    interface IModifyModule extends IZnzbActivityContract.IZnzbActivityModule {

    }

}
