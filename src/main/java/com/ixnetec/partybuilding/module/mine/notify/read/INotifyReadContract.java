/*
 * Contract for the notification read screen, tying the view, model and presenter types together
 * through the shared Znzb base contracts.
 */
package com.ixnetec.partybuilding.module.mine.notify.read;

import com.ixnetec.partybuilding.base.IZnzbActivityContract;

public interface INotifyReadContract {

    interface INotifyReadView extends IZnzbActivityContract.IZnzbActivityView<INotifyReadPresenter>{

    }

    interface INotifyReadModule extends IZnzbActivityContract.IZnzbActivityModule{

    }

    interface INotifyReadPresenter extends IZnzbActivityContract.IZnzbActivityPresenter<INotifyReadView, INotifyReadModule>{
        /**
         * The arguments pass straight to the model request; NotifyReadActivity supplies ids, user
         * id, token, timestamp and sign in that order.
         */
        void postRead(Object... arg);
    }
}
