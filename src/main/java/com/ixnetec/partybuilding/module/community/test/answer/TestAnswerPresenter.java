/*
 * Drives the answer submission: postResult shows a progress dialog and passes the request array to
 * the model under action 1, and onSuccess sends the reply to the view or shows its message.
 */
package com.ixnetec.partybuilding.module.community.test.answer;

import com.ixnetec.partybuilding.base.ZnzbActivityPresenter;
import com.ixnetec.partybuilding.module.community.test.result.bean.TestResultBean;
import com.ixnetec.partybuilding.net.HttpResult;

public class TestAnswerPresenter
        extends ZnzbActivityPresenter<TestAnswerContract.ITestAnswerView, TestAnswerContract.ITestAnswerModule>
        implements TestAnswerContract.ITestAnswerPresenter {
    @Override
    public void onStart(Object... request) {

    }

    @Override
    public void onSuccess(int action, Object result) {
        HttpResult<TestResultBean> data = (HttpResult<TestResultBean>) result;
        // Code 1 counts as success and the whole HttpResult goes to updateResult; any other code
        // only shows the server's message as a toast.
        if (data.getCode() == 1) {
            mView.updateResult(data);
        } else {
            mView.showToast(data.getMsg());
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
    public void postResult(Object... requests) {
        showProgressDialog("");
        mModule.requestData(1, this, requests);
    }
}
