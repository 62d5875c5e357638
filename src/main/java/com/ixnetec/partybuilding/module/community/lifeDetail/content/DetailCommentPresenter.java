/*
 * Turns view requests into module requests and module replies into view calls. Each request method
 * tags its params with an ACTION_ code and passes them to mModule.requestData with itself as the
 * listener. Write actions show a progress dialog first, while list loads don't. onSuccess counts
 * an HttpResult with code 1 as success and otherwise toasts its message. List replies are further
 * split into updateList or empty depending on the page and its content. onError and onCompleted
 * defer to ZnzbFragmentPresenter.
 */
package com.ixnetec.partybuilding.module.community.lifeDetail.content;

import com.ixnetec.partybuilding.base.ZnzbFragmentPresenter;
import com.ixnetec.partybuilding.net.HttpResult;

import java.util.List;

public class DetailCommentPresenter extends ZnzbFragmentPresenter<IDetailCommentContract.IDetailCommentView, IDetailCommentContract.IDetailCommentModule>
        implements IDetailCommentContract.IDetailCommentPresenter {
    //获取评论列表
    public static final int ACTION_GET_COMMENT = 1;
    //上拉加载评论
    public static final int ACTION_GET_COMMENT_MORE = 2;
    //登录状态获取评论列表
    public static final int ACTION_GET_USER_COMMENT = 3;
    //登录状态上拉加载评论
    public static final int ACTION_GET_USER_COMMENT_MORE = 4;

    /**
     * The action code is the only link between a request and its reply, so each value must stay
     * distinct. The fragment and the module switch on these same constants.
     */
    public static final int ACTION_DELETE_COMMENT = 5;

    public static final int ACTION_VISITOR_LIKE_COMMENT = 6;

    public static final int ACTION_USER_LIKE_COMMENT = 7;

    public static final int ACTION_USER_ADD_COMMENT = 8;

    public static final int ACTION_INFORMATION_COMMEND = 14;

    public static final int ACTION_INFORMATION_UNCOMMEND = 16;

    @Override
    public void onStart(Object... params) {

    }

    @Override
    public void onSuccess(int action, Object data) {
        switch (action) {
            case ACTION_USER_ADD_COMMENT:
            case ACTION_USER_LIKE_COMMENT:
            case ACTION_VISITOR_LIKE_COMMENT:
            case ACTION_INFORMATION_COMMEND:
            case ACTION_INFORMATION_UNCOMMEND:
                // Write actions other than delete report success with their own action code. On
                // failure only a toast is shown, and the view state is left unchanged.
                HttpResult addCommentResult = (HttpResult) data;
                if (addCommentResult.getCode() == 1) {
                    mView.success(action);
                } else {
                    showToast(addCommentResult.getMsg());
                }
                break;
            case ACTION_DELETE_COMMENT:
                // A failed delete also calls error(), which switches the whole list layout to the
                // error status.
                HttpResult deleteResult = (HttpResult) data;
                if (deleteResult.getCode() == 1) {
                    mView.success(ACTION_DELETE_COMMENT);
                } else {
                    showToast(deleteResult.getMsg());
                    mView.error();
                }
                break;
            case ACTION_GET_COMMENT:
            case ACTION_GET_COMMENT_MORE:
            case ACTION_GET_USER_COMMENT:
            case ACTION_GET_USER_COMMENT_MORE:
                //获取评论列表
                HttpResult commentResult = (HttpResult) data;
                if (commentResult.getCode() == 1) {
                    // A non-empty page goes to updateList. An empty or null page on a MORE action
                    // is still passed on so the fragment can stop paging; on a first-page action
                    // it means there are no comments, and empty() is called.
                    if (commentResult.getData() != null && ((List) commentResult.getData()).size() > 0) {
                        mView.updateList(action, (List) commentResult.getData());
                    } else {
                        if (action == ACTION_GET_COMMENT_MORE || action == ACTION_GET_USER_COMMENT_MORE) {
                            mView.updateList(action, (List) commentResult.getData());
                        } else {
                            mView.empty();
                        }
                    }
                } else {
                    showToast(commentResult.getMsg());
                    mView.error();
                }

                break;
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
        // params[1] is the page number. Page 1 is a fresh load that replaces the list, and any
        // other page appends. For example, page 3 gives ACTION_GET_COMMENT_MORE.
        if ((int) params[1] == 1) {
            mModule.requestData(ACTION_GET_COMMENT, this, params);
        } else {
            mModule.requestData(ACTION_GET_COMMENT_MORE, this, params);
        }
    }

    @Override
    public void getUserComment(Object... params) {
        // Same page test as getComment, with the logged-in action codes.
        if ((int) params[1] == 1) {
            mModule.requestData(ACTION_GET_USER_COMMENT, this, params);
        } else {
            mModule.requestData(ACTION_GET_USER_COMMENT_MORE, this, params);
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
    public void deleteComment(Object... params) {
        showProgressDialog("");
        mModule.requestData(ACTION_DELETE_COMMENT, this, params);
    }

    @Override
    public void addComment(Object... params) {
        showProgressDialog("");
        mModule.requestData(ACTION_USER_ADD_COMMENT, this, params);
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
