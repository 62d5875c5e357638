/*
 * Declares the view, presenter and module roles for the role-switch screen. The presenter's
 * postStatus takes untyped positional parameters, and a successful switch comes back to the view
 * through updateStatus with the server's role.
 */
package com.ixnetec.partybuilding.module.mine.change;

import com.ixnetec.partybuilding.base.IZnzbActivityContract;
import com.ixnetec.partybuilding.module.mine.login.bean.User;

public interface IdentityContract {
    interface IdentityModule extends IZnzbActivityContract.IZnzbActivityModule {

    }

    interface IdentityView extends IZnzbActivityContract.IZnzbActivityView<IdentityPresenter> {

        void updateStatus(User.Role role);
    }

    interface IdentityPresenter extends IZnzbActivityContract.IZnzbActivityPresenter<IdentityView, IdentityModule> {

        void postStatus(Object... params);

    }
}
