/*
 * Groups the launcher's presenter, model and view interfaces on the shared activity contract. The
 * presenter adds a login call, and the view receives either a user result or an error.
 */
package com.ixnetec.partybuilding.module.laucher;

import com.ixnetec.partybuilding.base.IZnzbActivityContract;
import com.ixnetec.partybuilding.module.mine.login.bean.UserResult;

public interface ILauncherContract {

    interface ILauncherPresenter extends IZnzbActivityContract.IZnzbActivityPresenter<ILauncherView,ILauncherModule>{
        void login(Object...args);
    }

    interface ILauncherModule extends IZnzbActivityContract.IZnzbActivityModule{

    }

    interface ILauncherView extends IZnzbActivityContract.IZnzbActivityView<ILauncherPresenter>{

        void updateInfo(UserResult userResult);

        void error();

    }
}
