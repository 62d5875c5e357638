/*
 * Runs the online exam data request for the affairs screen. loadData shows a progress dialog and
 * asks the module for request 1. onSuccess then hands the response's list to the view's updateList
 * or shows the response message as a toast.
 */
package com.ixnetec.partybuilding.module.affairs;

import com.ixnetec.partybuilding.base.ZnzbFragmentPresenter;
import com.ixnetec.partybuilding.net.HttpResult;

import java.util.List;

public class AffairsPresenter extends ZnzbFragmentPresenter<AffairsContract.IAffairsView, AffairsContract.IAffairsModule> implements AffairsContract.IAffairsPresenter {
    @Override
    public void onSuccess(int requestId, Object data) {
        HttpResult result= (HttpResult) data;
        // Only code 1 counts as success here. Any other code shows the server's message, and the
        // list is never passed on.
        if(result.getCode() == 1){
            mView.updateList((List<OnlineExamBean>) result.getData());
        }else{
            showToast(result.getMsg());
        }
    }

    @Override
    public void onError(int requestId, Throwable e) {
        super.onError(requestId, e);
    }

    @Override
    public void onCompleted(int requestId) {
        super.onCompleted(requestId);
    }

    @Override
    public void loadData(Object... objects) {
        showProgressDialog("");
        mModule.requestData(1,this,objects);
    }

    @Override
    public void onStart(Object... objects) {

    }
}
