/*
 * Groups the presenter, view and module interfaces of the password change screen; the presenter
 * sends the reset request and the view is told once it succeeds.
 */
package com.ixnetec.partybuilding.module.mine.reset;

import com.ixnetec.partybuilding.base.IZnzbActivityContract;

public interface IResetContract {
    //P层初始化，绑定了m实例，v实例
    interface IResetPresenter extends IZnzbActivityContract.IZnzbActivityPresenter<IResetView, IResetModule> {
        /**
         * ResetActivity passes the username, encoded old and new passwords, timestamp and
         * signature, in that order.
         */
        void reset(Object... params);
    }

    //v层
    interface IResetView extends IZnzbActivityContract.IZnzbActivityView<IResetPresenter> {
        //修改成功后通知界面
        void success();
    }

    //m层
    interface IResetModule extends IZnzbActivityContract.IZnzbActivityModule {
    }
}
