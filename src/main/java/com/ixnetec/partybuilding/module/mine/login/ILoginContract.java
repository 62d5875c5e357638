/*
 * Declares the login screen's contract: the view gets a successful UserResult through updateInfo,
 * and the presenter starts a password login or a third-party login from untyped argument lists.
 */
package com.ixnetec.partybuilding.module.mine.login;

import com.ixnetec.partybuilding.base.IZnzbActivityContract;
import com.ixnetec.partybuilding.module.mine.login.bean.UserResult;

public interface ILoginContract {
    interface ILoginModule extends IZnzbActivityContract.IZnzbActivityModule {
    }

    interface ILoginView extends IZnzbActivityContract.IZnzbActivityView<ILoginPresenter> {
        void updateInfo(UserResult userResult );
    }

    interface ILoginPresenter extends IZnzbActivityContract.IZnzbActivityPresenter<ILoginView, ILoginModule> {
        /**
         * LoginActivity passes the name, the encrypted password, a millisecond timestamp and a
         * signature, in that order.
         */
        void login(Object... objects);
        void loginThird(Object... objects);
    }
}
