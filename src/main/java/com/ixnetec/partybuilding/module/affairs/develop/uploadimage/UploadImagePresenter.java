/*
 * Starts the upload screen's four requests on the module and turns their responses into view
 * updates. Each public method passes its arguments through unchanged with a fixed action code.
 * onSuccess switches on that code and treats a response code of 1 as success. Otherwise it shows
 * the server message as a toast, except for the two info lookups, which ignore failures silently.
 */
package com.ixnetec.partybuilding.module.affairs.develop.uploadimage;

import com.ixnetec.partybuilding.base.ZnzbActivityPresenter;
import com.ixnetec.partybuilding.net.HttpResult;

import java.util.List;

public class UploadImagePresenter extends ZnzbActivityPresenter<IUploadImageContract.IUploadImageView, IUploadImageContract.IUploadImageModule> implements IUploadImageContract.IUploadImagePresenter {

    /**
     * UploadImageModule.loadData also switches on these constants. The values must stay distinct,
     * because duplicates would not compile as case labels in either switch.
     */
    public static final int ACTION_SUBMIT = 14,ACTION_GET_STATE = 13,ACTION_GET_STATE_INFO = 15,
            ACTION_GET_STEP_INFO_LIST = 16;

    @Override
    public void submit(Object... objects) {
        // Only submit shows a progress dialog; the three lookups run without one.
        showProgressDialog("");
        mModule.requestData(ACTION_SUBMIT, this,objects);
    }

    @Override
    public void getState(Object... objects) {
        mModule.requestData(ACTION_GET_STATE, this,objects);
    }

    @Override
    public void getStateInfo(Object... objects) {
        mModule.requestData(ACTION_GET_STATE_INFO, this,objects);
    }

    @Override
    public void getStepInfoList(Object... objects) {
        mModule.requestData(ACTION_GET_STEP_INFO_LIST, this,objects);
    }

    @Override
    public void onStart(Object... objects) {

    }

    @Override
    public void onSuccess(int action, Object result) {
        switch (action) {
            case ACTION_SUBMIT:
                HttpResult<UploadInfoBean> submit = (HttpResult<UploadInfoBean>) result;
                if(submit.getCode()==1){
                    mView.success(submit.getData());
                }else{
                    showToast(submit.getMsg());
                }
                break;
            case ACTION_GET_STATE:
                HttpResult<List> list = (HttpResult<List>) result;
                if(list.getCode()==1){
                    mView.updateResult(list.getData());
                }else{
                    showToast(list.getMsg());
                }
                break;
            case ACTION_GET_STATE_INFO:
            // Both info actions share one branch and pass the action on, so the view can tell
            // which list arrived. A code other than 1 shows nothing.
            case ACTION_GET_STEP_INFO_LIST:
                HttpResult<List> listState = (HttpResult<List>) result;
                if(listState.getCode()==1){
                    mView.updateInfo(action,listState.getData());
                }
                break;

        }
    }

    @Override
    public void onError(int action, Throwable throwable) {
        super.onError(action, throwable);
    }

    @Override
    public void onCompleted(int action) {
        super.onCompleted(action);
    }
}
