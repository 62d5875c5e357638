/*
 * Chooses a first-page or load-more action from the requested page number, shows a progress
 * dialog, and asks the module for data. On success, code 1 with a non-empty list goes to
 * updateList. An empty load-more also goes to updateList, so the view can turn load-more off, and
 * an empty first page goes to empty(). Any other code shows the message and calls errorList.
 * Errors and completion are left to the base class.
 */
package com.ixnetec.partybuilding.module.community.test;

import com.ixnetec.partybuilding.base.ZnzbActivityPresenter;
import com.ixnetec.partybuilding.module.community.test.bean.TestInfo;
import com.ixnetec.partybuilding.net.HttpResult;

import java.util.List;

/**
 *
 * 在线测试
 */
public class OnlineTestPresenter extends ZnzbActivityPresenter<OnlineTestContract.IOnlineTestView, OnlineTestContract.IOnlineTestModule> implements OnlineTestContract.IOnlineTestPresenter {
    /**
     * These action codes are passed with the request and come back in onSuccess, where they decide
     * replace versus append.
     */
    public static final int ACTION_GET_EXAM_LIST = 11;
    public static final int ACTION_GET_EXAM_LIST_MORE = 12;

    @Override
    public void onStart(Object... objects) {

    }

    @Override
    public void onSuccess(int action, Object object) {
        HttpResult result = (HttpResult) object;
        if (result.getCode() == 1) {
            // Null data counts as empty here, so the size check runs only on a non-null list.
            if (result.getData() != null && ((List) result.getData()).size()>0) {
                mView.updateList(action, (List<TestInfo>) result.getData());
            } else if (action == ACTION_GET_EXAM_LIST_MORE){
                mView.updateList(action, (List<TestInfo>) result.getData());
            } else{
                mView.empty();
            }
        } else {
            showToast(result.getMsg());
            mView.errorList();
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
    public void getList(Object... objects) {
        showProgressDialog("");
        // Only page 1 uses the first-page action; page 2 or higher uses the load-more action.
        if ((Integer) objects[0] == 1) {
            mModule.requestData(ACTION_GET_EXAM_LIST, this, objects);
        }else {
            mModule.requestData(ACTION_GET_EXAM_LIST_MORE, this, objects);
        }
    }
}
