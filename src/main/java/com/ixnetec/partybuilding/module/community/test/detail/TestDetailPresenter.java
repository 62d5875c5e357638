/*
 * Loads a test detail: getDetail shows a progress dialog and passes the request to the model under
 * action 1, and onSuccess hands the reply's data to the view.
 */
package com.ixnetec.partybuilding.module.community.test.detail;

import com.ixnetec.partybuilding.base.ZnzbActivityPresenter;
import com.ixnetec.partybuilding.module.community.test.detail.bean.TestDetailBean;
import com.ixnetec.partybuilding.net.HttpResult;

public class TestDetailPresenter
        extends ZnzbActivityPresenter<TestDetailContract.ITestDetailView, TestDetailContract.ITestDetailModule>
        implements TestDetailContract.ITestDetailPresenter {
    public static final int ACTION_GET_EXAM_LIST = 11;
    public static final int ACTION_GET_EXAM_LIST_MORE = 12;

    @Override
    public void onStart(Object... request) {

    }

    @Override
    public void onSuccess(int action, Object result) {
        HttpResult<TestDetailBean> list = (HttpResult<TestDetailBean>) result;
        // Only code 1 passes getData to updateDetail; any other code shows the server message as a
        // toast, and the screen keeps whatever detail it had.
        if (list.getCode() == 1) {
            mView.updateDetail(list.getData());
        } else {
            mView.showToast(list.getMsg());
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
    public void getDetail(Object... request) {
        showProgressDialog("");
        mModule.requestData(1, this, request);
    }
}
