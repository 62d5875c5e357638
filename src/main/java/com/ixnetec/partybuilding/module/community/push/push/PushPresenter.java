/*
 * Requests a push URL for PushActivity and hands the result back: getPushUrl shows a progress
 * dialog and asks the module for request 0 with this presenter as callback, and onSuccess turns
 * the response into either updateLive or a toast.
 */
package com.ixnetec.partybuilding.module.community.push.push;

import com.ixnetec.partybuilding.base.ZnzbActivityPresenter;
import com.ixnetec.partybuilding.module.community.bean.PlayInfo;
import com.ixnetec.partybuilding.net.HttpResult;

public class PushPresenter extends ZnzbActivityPresenter<IPushContract.IPushView,IPushContract.IPushModule> implements IPushContract.IPushPresenter {


    @Override
    public void onStart(Object... args) {

    }

    @Override
    public void onSuccess(int requestCode, Object response) {
        HttpResult result = (HttpResult) response;
        // A result code of 1 means success and its data must be a PlayInfo; any other code shows
        // the server message instead.
        if (result.getCode() == 1) {
            mView.updateLive((PlayInfo) result.getData());
        } else {
            mView.showToast(result.getMsg());
        }
    }

    @Override
    public void onError(int requestCode, Throwable throwable) {
        super.onError(requestCode, throwable);
    }

    @Override
    public void onCompleted(int requestCode) {
        super.onCompleted(requestCode);
    }

    @Override
    public void getPushUrl(Object... params) {
        showProgressDialog("");
        mModule.requestData(0, PushPresenter.this, params);
    }
}
