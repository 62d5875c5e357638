/*
 * Presenter for marking a notification read. postRead sends the request; the callbacks leave the
 * reply unused and pass only errors and completion to the base presenter.
 */
package com.ixnetec.partybuilding.module.mine.notify.read;

import com.ixnetec.partybuilding.base.ZnzbActivityPresenter;

public class NotifyReadPresenter extends
        ZnzbActivityPresenter<
                INotifyReadContract.INotifyReadView,
                INotifyReadContract.INotifyReadModule>
        implements INotifyReadContract.INotifyReadPresenter{


    @Override
    public void onStart(Object... arg) {

    }

    @Override
    public void onSuccess(int querySeq, Object data) {

    }

    @Override
    public void onError(int querySeq, Throwable throwable) {
        super.onError(querySeq, throwable);
    }

    @Override
    public void onCompleted(int querySeq) {
        super.onCompleted(querySeq);
    }

    @Override
    public void postRead(Object... arg) {

        // Query sequence 1 tags this request in the callbacks, and this presenter receives them.
        mModule.requestData(1, this, arg);
    }
}
