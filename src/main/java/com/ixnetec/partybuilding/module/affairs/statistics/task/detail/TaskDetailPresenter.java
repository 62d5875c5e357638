/*
 * Turns the task detail response into a view update. getDetail asks the module for data, using
 * request code 1 and this presenter as the listener. onSuccess unwraps the HttpResult and either
 * hands its data to the view as a TaskDetailBean or shows the server's message.
 */
package com.ixnetec.partybuilding.module.affairs.statistics.task.detail;

import com.ixnetec.partybuilding.base.ZnzbActivityPresenter;
import com.ixnetec.partybuilding.module.affairs.statistics.task.bean.TaskDetailBean;
import com.ixnetec.partybuilding.net.HttpResult;

public class TaskDetailPresenter extends ZnzbActivityPresenter<TaskDetailContract.ITaskDetailView,TaskDetailContract.ITaskDetailModule> implements TaskDetailContract.ITaskDetailPresenter{
    @Override
    public void onSuccess(int code, Object result) {
        HttpResult httpResult = (HttpResult)result;
        // A code of 1 means success. Any other code shows the result's message as a toast and
        // leaves the view unchanged.
        if(httpResult.getCode() == 1){
            // The data is cast straight to TaskDetailBean, so a payload of any other type throws
            // ClassCastException here.
            mView.updateDetail((TaskDetailBean) httpResult.getData());
        }else {
            showToast(httpResult.getMsg());
        }
    }

    @Override
    public void onError(int code, Throwable e) {
        super.onError(code, e);
    }

    @Override
    public void onStart(Object... args) {

    }

    @Override
    public void onCompleted(int request) {
        super.onCompleted(request);
    }

    @Override
    public void getDetail(Object... args) {
        // Request code 1 comes back to these callbacks as their code or request argument.
        mModule.requestData(1,this,args);
    }
}
