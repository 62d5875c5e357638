/*
 * Turns each action code from CommentPresenter into an API call. loadData picks a private method
 * by code, and that method unpacks the positional parameters, builds the request through
 * HttpUtils' API service, and passes it to subscribe with the code, the listener and a short
 * label. The code travels with the request so the listener can tell which reply it got. The casts
 * fix the order and types the presenter must send. A wrong type or a short array fails with
 * ClassCastException or ArrayIndexOutOfBoundsException before any request is built.
 */
package com.ixnetec.partybuilding.module.index.comment;

import com.ixnetec.common.rx.OnDataChangerListener;
import com.ixnetec.partybuilding.base.ZnzbActivityModule;
import com.ixnetec.partybuilding.net.HttpUtils;

public class CommentModule extends ZnzbActivityModule implements ICommentContract.ICommentModule {


    @Override
    public void loadData(int type, OnDataChangerListener listener, Object... paramses) {
        // Any code not listed here sends no request.
        switch (type){
            // First-page and load-more visitor lists share one request. Only the code differs, and
            // it decides whether the reply replaces or extends the list.
            case CommentPresenter.ACTION_GET_COMMENT:
            case CommentPresenter.ACTION_GET_COMMENT_MORE:
                updateComment(type,listener,paramses);
                break;
            case CommentPresenter.ACTION_GET_USER_COMMENT:
            case CommentPresenter.ACTION_GET_USER_COMMENT_MORE:
                updateUserComment(type,listener,paramses);
                break;
            case CommentPresenter.ACTION_EDIT_COMMENT:
                editComment(type,listener,paramses);
                break;
            case CommentPresenter.ACTION_DELETE_COMMENT:
                deleteComment(type,listener,paramses);
                break;
            case CommentPresenter.ACTION_VISITOR_LIKE_COMMENT:
                visitorLike(type,listener,paramses);
                break;
            case CommentPresenter.ACTION_USER_LIKE_COMMENT:
                userLike(type,listener,paramses);
                break;
            case CommentPresenter.ACTION_INFORMATION_COMMEND:
                commend(type,listener,paramses);
                break;
            case CommentPresenter.ACTION_INFORMATION_UNCOMMEND:
                uncommend(type,listener,paramses);
                break;

        }
    }

    /**
     * Parameters: comment id as an int, then user id, token, time, sign and role id as Strings,
     * matching what the activity's onMoreClick sends.
     */
    private void uncommend(final int type, OnDataChangerListener listener, Object[] paramses) {
        subscribe(HttpUtils.getInstance().getApiService().uncommendComment((int)paramses[0],(String)paramses[1],(String)paramses[2],
                (String)paramses[3],(String)paramses[4],(String)paramses[5]),type,listener,"评论取消推荐");
    }

    private void commend(final int type, OnDataChangerListener listener, Object[] paramses) {
        subscribe(HttpUtils.getInstance().getApiService().commendComment((int)paramses[0],(String)paramses[1],(String)paramses[2],
                (String)paramses[3],(String)paramses[4],(String)paramses[5]),type,listener,"评论推荐");
    }


    private void updateComment(final int type, OnDataChangerListener listener, Object... paramses) {
        // Parameters: item id and page number as ints, then the visitor uid as a String.
        subscribe(HttpUtils.getInstance().getApiService().getInfoCommentList((int) paramses[0], (int) paramses[1],(String)paramses[2]), type, listener, "未登录评论");
    }



    private void updateUserComment(final int type, OnDataChangerListener listener, Object... paramses) {
        // Same shape as the visitor list, but with the user id as the third parameter.
        subscribe(HttpUtils.getInstance().getApiService().getUserInfoCommentList((int) paramses[0], (int) paramses[1],(String)paramses[2]), type, listener, "已登录评论");
    }

    private void editComment(final int type, OnDataChangerListener listener, Object... paramses) {
        // Parameters: item id, user id, token, time, sign and comment text, in the order
        // onViewClicked sends them.
        subscribe(HttpUtils.getInstance().getApiService().addComment((int) paramses[0], (String) paramses[1],(String)paramses[2],
                (String)paramses[3],(String)paramses[4],(String)paramses[5]), type, listener, "添加评论");
    }

    private void deleteComment(final int type, OnDataChangerListener listener, Object... paramses) {
        // The first parameter is an array of comment ids as Strings, so one request can name
        // several comments. It is followed by user id, token, time and sign.
        subscribe(HttpUtils.getInstance().getApiService().delComment((String[]) paramses[0], (String) paramses[1],(String)paramses[2],
                (String)paramses[3],(String)paramses[4]), type, listener, "删除评论");
    }

    private void visitorLike(final int type, OnDataChangerListener listener, Object... paramses) {
        // Visitor likes need only the comment id and uid; the user like below adds the token.
        subscribe(HttpUtils.getInstance().getApiService().visitorLikeComment((int) paramses[0], (String) paramses[1]), type, listener, "未登录点赞");
    }

    private void userLike(final int type, OnDataChangerListener listener, Object... paramses) {
        subscribe(HttpUtils.getInstance().getApiService().userLikeComment((int) paramses[0], (String) paramses[1],(String)paramses[2]), type, listener, "登录后点赞");
    }



}
