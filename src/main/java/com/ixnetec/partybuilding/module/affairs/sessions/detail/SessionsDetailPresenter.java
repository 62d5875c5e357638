/*
 * Sends both detail requests through the module under their action codes and handles either answer
 * the same way. A result with code 1 goes to the view's updateList; anything else shows the server
 * message as a toast.
 */
package com.ixnetec.partybuilding.module.affairs.sessions.detail;

import com.ixnetec.partybuilding.base.ZnzbActivityPresenter;
import com.ixnetec.partybuilding.net.HttpResult;

public class SessionsDetailPresenter extends ZnzbActivityPresenter<
        SessionsDetailContract.ISessionsDetailView,
        SessionsDetailContract.ISessionsDetailModule>
        implements SessionsDetailContract.ISessionsDetailPresenter {

    public static final int ACTION_GET_MODEL_DETAIL = 11;
    public static final int ACTION_GET_DETAIL = 12;

    @Override
    public void onStart(Object... params) {
    }

    @Override
    public void onSuccess(int action, Object data) {
        // The cast assumes an HttpResult whose data is a SessionsDetailBean; null data still
        // reaches updateList, which skips it.
        HttpResult msg = (HttpResult) data;
        if(msg.getCode() == 1){

            mView.updateList((SessionsDetailBean)msg.getData());


        }else{
            showToast(msg.getMsg());
        }
    }

    @Override
    public void onError(int action, Throwable e) {
        super.onError(action, e);
    }

    @Override
    public void onCompleted(int action) {
        super.onCompleted(action);
    }


    @Override
    public void getDetail(Object... params) {
        showProgressDialog("");
        mModule.requestData(ACTION_GET_DETAIL, this, params);
    }

    @Override
    public void getModelDetail(Object... params) {
        showProgressDialog("");
        mModule.requestData(ACTION_GET_MODEL_DETAIL,this,params);
    }


}
