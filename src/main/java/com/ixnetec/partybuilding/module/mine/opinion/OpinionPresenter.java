/*
 * Presenter for feedback. opinion shows a progress dialog and sends the arguments through the
 * module. onSuccess reads the reply and either closes the screen or shows the server's message.
 */
package com.ixnetec.partybuilding.module.mine.opinion;

import com.ixnetec.partybuilding.base.ZnzbActivityPresenter;
import com.ixnetec.partybuilding.net.HttpResult;

public class OpinionPresenter extends
        ZnzbActivityPresenter<IOpinionContract.IOpinionView, IOpinionContract.IOpinionModule>
        implements IOpinionContract.IOpinionPresenter{
    @Override
    public void onSuccess(int querySeq, Object data) {
        // The reply must be an HttpResult; any other type throws ClassCastException here.
        HttpResult result = (HttpResult) data;
        // Code 1 counts as accepted and calls the view's success, which finishes the activity. Any
        // other code leaves the screen open and shows result.getMsg().
        if (result.getCode() == 1){
            mView.success();
        }else {
            showToast(result.getMsg());
        }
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
    public void opinion(Object... arg) {
        showProgressDialog("");
        mModule.requestData(1,this, arg);
    }

    @Override
    public void onStart(Object... arg) {

    }
}
