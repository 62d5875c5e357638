/*
 * Presenter for the comment screens. Each public request method passes its params to the module
 * under an action code, and onSuccess routes the HttpResult back to the view by that same code. A
 * result counts as success only when its code is 1; any other code shows its message as a toast.
 * The list requests pick a first-page or a later-page action from params[1], and every action that
 * changes data opens a progress dialog first. List failures also call errorList, while other
 * failures only show the toast.
 */
package com.ixnetec.partybuilding.module.life.comment;

import com.ixnetec.partybuilding.base.ZnzbActivityPresenter;
import com.ixnetec.partybuilding.net.HttpResult;

import java.util.List;

public class LifeCommentPresenter extends ZnzbActivityPresenter<ILifeCommentContract.ILifeCommentView, ILifeCommentContract.ILifeCommentModule>
        implements ILifeCommentContract.ILifeCommentPresenter {

    /**
     * For like, commend, uncommend and delete, a code-1 result goes to success. Add comment
     * follows the same rule in its own case below.
     */
    @Override
    public void onSuccess(int action, Object t) {
        switch (action) {
            case ACTION_VISITOR_LIKE_COMMENT:
            case ACTION_USER_LIKE_COMMENT:
            case ACTION_INFORMATION_COMMEND:
            case ACTION_INFORMATION_UNCOMMEND:
            case ACTION_DELETE_COMMENT:
                HttpResult result = (HttpResult) t;
                if (result.getCode() == 1) {
                    mView.success(action, result);
                } else
                    showToast(result.getMsg());
                break;
            case ACTION_GET_COMMENT:
            case ACTION_GET_COMMENT_MORE:
            case ACTION_GET_USER_COMMENT:
            case ACTION_GET_USER_COMMENT_MORE:
                HttpResult httpResult = (HttpResult) t;
                if (httpResult.getCode() == 1) {
                    // Non-empty data goes to updateList for all four list actions. The data is
                    // cast to a raw List, so the module must deliver a list for these actions.
                    if (httpResult.getData() != null && ((List) httpResult.getData()).size() > 0) {
                        mView.updateList(action, (List) httpResult.getData());
                    } else {
                        // An empty page is handled by page kind. A later page still hands the null
                        // or empty data to updateList, while a first page switches the view to
                        // empty().
                        if (action == ACTION_GET_COMMENT_MORE || action == ACTION_GET_USER_COMMENT_MORE) {
                            mView.updateList(action, (List) httpResult.getData());
                        } else {
                            mView.empty();
                        }
                    }
                } else {
                    showToast(httpResult.getMsg());
                    mView.errorList();
                }
                break;
            case ACTION_ADD_COMMENT:
                HttpResult httpResult1 = (HttpResult) t;
                if (httpResult1.getCode() == 1) {
                    mView.success(action, httpResult1);
                } else {
                    showToast(httpResult1.getMsg());
                }
                break;
        }
    }

    @Override
    public void onError(int action, Throwable t) {
        super.onError(action, t);
    }

    @Override
    public void onCompleted(int action) {
        super.onCompleted(action);
    }

    /**
     * Nothing is requested on start; loading begins only when the view calls one of the methods
     * below.
     */
    @Override
    public void onStart(Object... params) {
    }

    @Override
    public void getLifeComment(Object... params) {
        // params[1] is the page number and must be an Integer, so params needs at least two
        // entries. Example: (id, 1) sends ACTION_GET_COMMENT, and (id, 3) sends
        // ACTION_GET_COMMENT_MORE.
        if ((int) params[1] == 1) {
            mModule.requestData(ACTION_GET_COMMENT, this, params);
        } else {
            mModule.requestData(ACTION_GET_COMMENT_MORE, this, params);
        }
    }

    @Override
    public void getUserLifeComment(Object... params) {
        if ((int) params[1] == 1) {
            mModule.requestData(ACTION_GET_USER_COMMENT, this, params);
        } else {
            mModule.requestData(ACTION_GET_USER_COMMENT_MORE, this, params);
        }
    }

    @Override
    public void editLifeComment(Object... params) {
        showProgressDialog("");
        mModule.requestData(ACTION_ADD_COMMENT, this, params);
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

    /**
     * These action codes key both requestData and the switch in onSuccess, so each value must stay
     * distinct.
     */
    public static final int ACTION_GET_COMMENT = 1;
    public static final int ACTION_GET_COMMENT_MORE = 2;
    public static final int ACTION_GET_USER_COMMENT = 3;
    public static final int ACTION_GET_USER_COMMENT_MORE = 4;
    public static final int ACTION_ADD_COMMENT = 5;
    public static final int ACTION_DELETE_COMMENT = 6;
    public static final int ACTION_VISITOR_LIKE_COMMENT = 11;
    public static final int ACTION_USER_LIKE_COMMENT = 12;
    public static final int ACTION_INFORMATION_COMMEND = 14;//信息推荐
    public static final int ACTION_INFORMATION_UNCOMMEND = 16;//信息取消推荐
}
