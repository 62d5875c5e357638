/*
 * Sends comment requests to the module and turns each reply into view updates, using one action
 * code for both. Each public method passes its action code and the caller's args to
 * mModule.requestData with this presenter as the callback, and the module later calls onSuccess
 * with the same code as what. List requests pick a first-page or load-more code from the page
 * number in args[1]. The single-item actions show a progress dialog before they send. A reply
 * counts as success only when its HttpResult code is 1; otherwise its message is shown as a toast.
 */
package com.ixnetec.partybuilding.module.index.comment;

import com.ixnetec.partybuilding.base.ZnzbActivityPresenter;
import com.ixnetec.partybuilding.module.index.comment.bean.Comment;
import com.ixnetec.partybuilding.net.HttpResult;

import java.util.List;

public class CommentPresenter extends ZnzbActivityPresenter<ICommentContract.ICommentView, ICommentContract.ICommentModule>
        implements ICommentContract.ICommentPresenter {

    /**
     * These codes come back as what in onSuccess and pick the switch branch there, so each must
     * stay distinct.
     */
    public static final int ACTION_GET_COMMENT = 1;
    public static final int ACTION_GET_COMMENT_MORE = 2;
    public static final int ACTION_GET_USER_COMMENT = 3;
    public static final int ACTION_GET_USER_COMMENT_MORE = 4;
    public static final int ACTION_EDIT_COMMENT = 5;
    public static final int ACTION_VISITOR_LIKE_COMMENT = 6;
    public static final int ACTION_USER_LIKE_COMMENT = 7;
    public static final int ACTION_DELETE_COMMENT = 10;
    public static final int ACTION_INFORMATION_COMMEND = 14;
    public static final int ACTION_INFORMATION_UNCOMMEND = 16;

    @Override
    public void onStart(Object... args) {

    }

    @Override
    public void onSuccess(int what, Object result) {
        switch (what) {
            case ACTION_GET_COMMENT:
            case ACTION_GET_COMMENT_MORE:
            case ACTION_GET_USER_COMMENT:
            case ACTION_GET_USER_COMMENT_MORE:
                // This unchecked cast relies on the module returning a list of comments for these
                // four codes; any other payload type fails with ClassCastException here.
                HttpResult<List<Comment>> commentResult = (HttpResult<List<Comment>>) result;
                if (commentResult.getCode() == 1) {
                    if (commentResult.getData() != null && commentResult.getData().size() > 0) {
                        // An empty or null page on load-more still goes to updateList, so
                        // updateList must accept null or empty data. Only an empty first page
                        // calls empty().
                        mView.updateList(what, commentResult.getData());
                    } else if (what==ACTION_GET_COMMENT_MORE||what==ACTION_GET_USER_COMMENT_MORE) {
                        mView.updateList(what, commentResult.getData());
                    }else {
                        // Only a first page can get here (ACTION_GET_COMMENT or
                        // ACTION_GET_USER_COMMENT), so an empty first page shows the empty state.
                        mView.empty();
                    }

                } else {
                    // A failed list load both toasts the server message and tells the view, so the
                    // list can stop its loading state.
                    showToast(commentResult.getMsg());
                    mView.errorList();
                }
                break;
            case ACTION_EDIT_COMMENT:
                HttpResult<Integer> editResult = (HttpResult<Integer>) result;
                if (editResult.getCode() == 1) {
                    mView.successComment(editResult);
                } else {
                    // A failed edit only toasts; the view gets no callback.
                    showToast(editResult.getMsg());
                }
                break;
            case ACTION_VISITOR_LIKE_COMMENT:
            case ACTION_USER_LIKE_COMMENT:
            case ACTION_DELETE_COMMENT:
            case ACTION_INFORMATION_COMMEND:
            case ACTION_INFORMATION_UNCOMMEND:
                // The reply data is not read; the view only learns which action succeeded through
                // the code passed to successLike.
                HttpResult<Object> result1 = (HttpResult<Object>) result;
                if (result1.getCode()==1) {
                    mView.successLike(what);
                } else {
                    showToast(result1.getMsg());
                }
                break;
        }
    }

    @Override
    public void onError(int what, Throwable e) {
        super.onError(what, e);
    }

    @Override
    public void onCompleted(int what) {
        super.onCompleted(what);
    }

    @Override
    public void getComment(Object... args) {

        // args[1] is the page number and must be an Integer, and args must hold at least two
        // items. Page 1 sends ACTION_GET_COMMENT; any other page, for example 2, sends
        // ACTION_GET_COMMENT_MORE.
        if ((int) args[1] == 1) {
            mModule.requestData(ACTION_GET_COMMENT, this, args);
        } else {
            mModule.requestData(ACTION_GET_COMMENT_MORE, this, args);
        }
    }

    @Override
    public void getUserComment(Object... args) {
        // Uses the same page rule as getComment but with the user-comment codes 3 and 4.
        if ((int) args[1] == 1) {
            mModule.requestData(ACTION_GET_USER_COMMENT, this, args);
        } else {
            mModule.requestData(ACTION_GET_USER_COMMENT_MORE, this, args);
        }
    }

    @Override
    public void editComment(Object... args) {
        // The dialog is shown before the request so the user sees a busy state while the edit is
        // sent.
        showProgressDialog("");
        mModule.requestData(ACTION_EDIT_COMMENT, this, args);
    }

    @Override
    public void visitorLike(Object... args) {
        showProgressDialog("");
        mModule.requestData(ACTION_VISITOR_LIKE_COMMENT, this, args);
    }

    @Override
    public void userLike(Object... args) {
        showProgressDialog("");
        mModule.requestData(ACTION_USER_LIKE_COMMENT, this, args);
    }

    @Override
    public void delete(Object... args) {
        showProgressDialog("");
        mModule.requestData(ACTION_DELETE_COMMENT, this, args);
    }

    @Override
    public void commend(Object... args) {
        showProgressDialog("");
        mModule.requestData(ACTION_INFORMATION_COMMEND, this, args);
    }

    @Override
    public void uncommend(Object... args) {
        showProgressDialog("");
        mModule.requestData(ACTION_INFORMATION_UNCOMMEND, this, args);
    }
}
