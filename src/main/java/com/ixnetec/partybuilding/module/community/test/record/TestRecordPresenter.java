/*
 * Requests record pages and turns each response into a call on the view. getList picks the action
 * from the page number: page 1 means a fresh list, and any other page means rows to append. On a
 * result code of 1, rows go to updateList and an empty first page goes to empty. An empty later
 * page still goes to updateList so the view can stop paging. Any other code shows the server
 * message as a toast.
 */
package com.ixnetec.partybuilding.module.community.test.record;

import com.ixnetec.partybuilding.base.ZnzbActivityPresenter;
import com.ixnetec.partybuilding.module.community.test.result.bean.TestResultBean;
import com.ixnetec.partybuilding.net.HttpResult;

import java.util.List;

public class TestRecordPresenter extends ZnzbActivityPresenter<TestRecordContract.ITestRecordView, TestRecordContract.ITestRecordModule> implements TestRecordContract.ITestRecordPresenter {

    /**
     * These two codes tell onSuccess and the view whether a response replaces the list or extends
     * it.
     */
    public static final int ACTION_GET_EXAM_LIST = 11;
    public static final int ACTION_GET_EXAM_LIST_MORE = 12;

    @Override
    public void onStart(Object... params) {

    }

    @Override
    public void onSuccess(int action, Object data) {
        HttpResult<List<TestResultBean>> httpResult = (HttpResult<List<TestResultBean>>) data;
        if (httpResult.getCode() == 1) {
            if (httpResult.getData() == null || httpResult.getData().size() <= 0) {
                if (action == ACTION_GET_EXAM_LIST_MORE) {
                    mView.updateList(action, httpResult);
                } else {
                    mView.empty();
                }
            } else {
                mView.updateList(action, httpResult);
            }
        } else {
            mView.showToast(httpResult.getMsg());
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
    public void getList(Object... params) {
        showProgressDialog("");
        int page = (Integer) params[1];
        // Example: page 1 sends ACTION_GET_EXAM_LIST, while page 4 sends
        // ACTION_GET_EXAM_LIST_MORE.
        if (page == 1) {
            mModule.requestData(ACTION_GET_EXAM_LIST, this, params);
        } else {
            mModule.requestData(ACTION_GET_EXAM_LIST_MORE, this, params);
        }
    }
}
