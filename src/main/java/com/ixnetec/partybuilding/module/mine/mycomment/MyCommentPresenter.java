/*
 * Turns module responses into view calls for the comment list. getComment picks ACTION_GET_COMMENT
 * for page 1 and ACTION_GET_COMMENT_MORE for any other page. deleteComment shows a progress dialog
 * and then sends ACTION_DELETE_COMMENT. onSuccess treats code 1 as success and any other code as a
 * failure, which it reports with a toast and error().
 */
package com.ixnetec.partybuilding.module.mine.mycomment;

import com.ixnetec.partybuilding.base.ZnzbActivityPresenter;
import com.ixnetec.partybuilding.net.HttpResult;

import java.util.List;

public class MyCommentPresenter extends ZnzbActivityPresenter<IMyCommentContract.IMyCommentView, IMyCommentContract.IMyCommentModule>
        implements IMyCommentContract.IMyCommentPresenter {

    /**
     * These codes are shared with MyCommentModule's switch and with MyCommentActivity.updateList,
     * which resets paging only for ACTION_GET_COMMENT.
     */
    public static final int ACTION_GET_COMMENT = 1;
    public static final int ACTION_GET_COMMENT_MORE = 2;
    public static final int ACTION_DELETE_COMMENT = 3;

    @Override
    public void onStart(Object... params) {

    }

    @Override
    public void onSuccess(int action, Object o) {
        if (action == ACTION_GET_COMMENT || action == ACTION_GET_COMMENT_MORE) {
            HttpResult httpResult = (HttpResult) o;
            if (httpResult.getCode() == 1) {
                // An empty first page becomes empty(). An empty later page still goes to
                // updateList, which is how the view learns to stop paging.
                if (httpResult.getData() == null || ((List) httpResult.getData()).size() <= 0) {
                    if (action == ACTION_GET_COMMENT_MORE) {
                        mView.updateList(action, (List) (httpResult.getData()));
                    } else {
                        mView.empty();
                    }
                } else {
                    mView.updateList(action, (List) (httpResult.getData()));
                }
            } else {
                showToast(httpResult.getMsg());
                mView.error();
            }
        } else if (action == ACTION_DELETE_COMMENT) {
            HttpResult httpResult = (HttpResult) o;
            if (httpResult.getCode() == 1) {
                mView.success();
            } else {
                showToast(httpResult.getMsg());
                mView.error();
            }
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
    public void getComment(Object... params) {
        // params[2] must be a boxed Integer page number. For example, page 3 is sent as
        // ACTION_GET_COMMENT_MORE.
        if ((Integer) params[2] == 1) {
            mModule.requestData(ACTION_GET_COMMENT, this, params);
        } else {
            mModule.requestData(ACTION_GET_COMMENT_MORE, this, params);
        }
    }

    @Override
    public void deleteComment(Object... params) {
        showProgressDialog("");
        mModule.requestData(ACTION_DELETE_COMMENT, this, params);
    }


}
