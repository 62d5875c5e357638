/*
 * Presenter for the password change: reset shows a progress dialog and asks the module for request
 * 1, and onSuccess reads the HttpResult, telling the view on code 1 or toasting the server's
 * message otherwise.
 */
package com.ixnetec.partybuilding.module.mine.reset;

import com.ixnetec.partybuilding.base.ZnzbActivityPresenter;
import com.ixnetec.partybuilding.net.HttpResult;

public class ResetPresenter extends ZnzbActivityPresenter<IResetContract.IResetView, IResetContract.IResetModule> implements IResetContract.IResetPresenter {

    @Override
    public void onStart(Object... params) {
    }

    @Override
    public void onSuccess(int requestCode, Object data) {
        HttpResult result = (HttpResult) data;
        // Any code other than 1 counts as a failure and leaves the screen open.
        if (result.getCode() == 1) {
            mView.success();
        } else {
            showToast(result.getMsg());
        }
    }

    @Override
    public void onError(int requestCode, Throwable e) {
        super.onError(requestCode, e);
    }

    @Override
    public void onCompleted(int requestCode) {
        super.onCompleted(requestCode);
    }

    @Override
    public void reset(Object... params) {
        showProgressDialog("");
        mModule.requestData(1, this, params);
    }
}
