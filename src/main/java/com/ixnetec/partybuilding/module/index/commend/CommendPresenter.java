/*
 * Turns the module's replies for a recommended-comment list into view calls: list loads go to
 * updateList, emptyList or errorList, and delete, like and recommend replies go to successLike or
 * to a toast with the server message. Each request method passes its action code to
 * mModule.requestData with this presenter as the listener. The same code comes back as the type in
 * onSuccess, so the constants tie each request to how its reply is handled. The like, delete and
 * recommend requests open a progress dialog first; the list requests do not.
 */
package com.ixnetec.partybuilding.module.index.commend;

import com.ixnetec.partybuilding.base.ZnzbActivityPresenter;
import com.ixnetec.partybuilding.net.HttpResult;

import java.util.List;

public class CommendPresenter extends ZnzbActivityPresenter<CommendContract.ICommendView,CommendContract.ICommendModule> implements CommendContract.ICommendPresenter {

    public static final int ACTION_VISITOR_LIKE_COMMENT = 6;
    public static final int ACTION_USER_LIKE_COMMENT  = 7;
    public static final int ACTION_DELETE_COMMENT  = 10;

    public static final int ACTION_GET_LIST = 13;
    public static final int ACTION_GET_MORE_LIST = 14;
    public static final int ACTION_INFORMATION_COMMEND = 15;
    public static final int ACTION_INFORMATION_UNCOMMEND = 16;

    @Override
    public void onSuccess(int type, Object data) {
        HttpResult httpResult;
        switch (type) {
            case ACTION_GET_LIST:
            case ACTION_GET_MORE_LIST:
                httpResult = (HttpResult) data;
                // A code of 1 counts as success. Any other code on a list reply shows the error
                // state, whatever the data holds.
                if (httpResult.getCode() == 1) {
                    // A non-empty page is handed on. For an empty or null page, a load-more still
                    // reaches updateList with that list so the view can stop paging, while a
                    // first-page load shows the empty state instead.
                    if (httpResult.getData() != null && ((List) httpResult.getData()).size() > 0) {
                        mView.updateList(type, (List) httpResult.getData());
                    } else {
                        if (type == ACTION_GET_MORE_LIST) {
                            mView.updateList(type, (List) httpResult.getData());
                        } else {
                            mView.emptyList();
                        }
                    }
                } else {
                    mView.errorList();
                }
                break;
            case ACTION_DELETE_COMMENT:
            case ACTION_VISITOR_LIKE_COMMENT:
            case ACTION_USER_LIKE_COMMENT:
            case ACTION_INFORMATION_COMMEND:
            case ACTION_INFORMATION_UNCOMMEND:
                httpResult = (HttpResult) data;
                // On failure the server's message is shown as a toast and the view is not told.
                if (httpResult.getCode() == 1) {
                    //成功
                    mView.successLike(type);
                } else {
                    showToast(httpResult.getMsg());
                }
                break;
        }
    }

    @Override
    public void onStart(Object... objects) {
    }

    @Override
    public void onError(int type, Throwable e) {
        super.onError(type,e);
    }

    @Override
    public void onCompleted(int type) {
        super.onCompleted(type);
    }

    @Override
    public void getList(Object... params) {
        // params[0] is the page number and must be an Integer, or the cast fails. Page 1 is a
        // fresh load; any other page, e.g. 3, is a load-more whose results are appended.
        if (((int) params[0])==1){
            mModule.requestData(ACTION_GET_LIST, this, params);
        }else {
            mModule.requestData(ACTION_GET_MORE_LIST, this, params);
        }
    }

    @Override
    public void visitorLike(Object... params) {
        showProgressDialog("");
        mModule.requestData(ACTION_VISITOR_LIKE_COMMENT, this, params);
    }

    @Override
    public void userLike(Object... params) {
        showProgressDialog("");
        mModule.requestData(ACTION_USER_LIKE_COMMENT, this, params);
    }

    @Override
    public void delete(Object... params) {
        showProgressDialog("");
        mModule.requestData(ACTION_DELETE_COMMENT, this, params);
    }

    @Override
    public void commend(Object... params) {
        showProgressDialog("");
        mModule.requestData(ACTION_INFORMATION_COMMEND, this, params);
    }

    @Override
    public void uncommend(Object... params) {
        showProgressDialog("");
        mModule.requestData(ACTION_INFORMATION_UNCOMMEND, this, params);
    }

}
