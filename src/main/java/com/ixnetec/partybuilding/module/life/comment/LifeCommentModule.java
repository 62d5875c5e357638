/*
 * Turns each comment action type from LifeCommentPresenter into one API call. loadData picks a
 * private method by type, and that method casts the positional arguments to the types the
 * ApiService method takes. subscribe then runs the request and reports to the listener under the
 * same type, with a label. First-page and load-more types share an endpoint and differ only in the
 * page argument. A type missing from the switch sends no request.
 */
package com.ixnetec.partybuilding.module.life.comment;

import com.ixnetec.common.rx.OnDataChangerListener;
import com.ixnetec.partybuilding.base.ZnzbActivityModule;
import com.ixnetec.partybuilding.net.HttpUtils;

public class LifeCommentModule extends ZnzbActivityModule implements ILifeCommentContract.ILifeCommentModule {


    @Override
    public void loadData(int type, OnDataChangerListener listener, Object... objects) {
        // The type passes through unchanged, which is how the activity later tells first pages
        // from appended ones and which action succeeded.
        switch (type) {
            case LifeCommentPresenter.ACTION_GET_COMMENT:
            case LifeCommentPresenter.ACTION_GET_COMMENT_MORE:
                updateComment(type, listener, objects);
                break;
            case LifeCommentPresenter.ACTION_GET_USER_COMMENT:
            case LifeCommentPresenter.ACTION_GET_USER_COMMENT_MORE:
                updateUserComment(type, listener, objects);
                break;
            case LifeCommentPresenter.ACTION_ADD_COMMENT:
                addComment(type, listener, objects);
                break;
            case LifeCommentPresenter.ACTION_DELETE_COMMENT:
                deleteComment(type, listener, objects);
                break;
            case LifeCommentPresenter.ACTION_VISITOR_LIKE_COMMENT:
                visitorLike(type, listener, objects);
                break;
            case LifeCommentPresenter.ACTION_USER_LIKE_COMMENT:
                userLike(type, listener, objects);
                break;
            case LifeCommentPresenter.ACTION_INFORMATION_COMMEND:
                commend(type, listener, objects);
                break;
            case LifeCommentPresenter.ACTION_INFORMATION_UNCOMMEND:
                uncommend(type, listener, objects);
                break;
        }
    }

    /**
     * Commend and uncommend take the comment id as an int, followed by user id, token, nonce,
     * signature and role id as Strings; any other type fails the cast before a request is made.
     */
    private void commend(int type, OnDataChangerListener listener, Object[] objects) {
        subscribe(HttpUtils.getInstance().getApiService().commendComment((int) objects[0], (String) objects[1], (String) objects[2], (String) objects[3], (String) objects[4], (String) objects[5]),
                type, listener, "评论推荐");
    }

    private void uncommend(int type, OnDataChangerListener listener, Object[] objects) {
        subscribe(HttpUtils.getInstance().getApiService().uncommendComment((int) objects[0], (String) objects[1], (String) objects[2], (String) objects[3], (String) objects[4], (String) objects[5]),
                type, listener, "评论取消推荐");
    }

    private void deleteComment(int type, OnDataChangerListener listener, Object... objects) {
        // Expects a String array of comment ids first, then user id, token, nonce and signature as
        // Strings.
        subscribe(HttpUtils.getInstance().getApiService().delComment((String[]) objects[0], (String) objects[1], (String) objects[2], (String) objects[3], (String) objects[4]),
                type, listener, "删除评论");
    }

    private void addComment(int type, OnDataChangerListener listener, Object... objects) {
        // Takes the post id as an int, then user id, token, nonce, signature and comment content
        // as Strings.
        subscribe(HttpUtils.getInstance().getApiService().addLifeComment((int) objects[0], (String) objects[1], (String) objects[2], (String) objects[3], (String) objects[4], (String) objects[5]),
                type, listener, "添加评论（党建圈）");
    }

    private void updateComment(int type, OnDataChangerListener listener, Object... objects) {
        // Takes the post id and page number as ints, then the visitor uid; the logged-in variant
        // below takes the user id in that place.
        subscribe(HttpUtils.getInstance().getApiService().getCircleCommentList((int) objects[0], (int) objects[1], (String) objects[2]), type,
                listener, "未登录评论（党建圈）");
    }

    private void updateUserComment(int type, OnDataChangerListener listener, Object... objects) {
        subscribe(HttpUtils.getInstance().getApiService().getUserCircleCommentList((int) objects[0], (int) objects[1], (String) objects[2]), type,
                listener, "已登录评论（党建圈）");
    }

    private void visitorLike(int type, OnDataChangerListener listener, Object... objects) {
        // Takes the comment id as an int and the visitor uid; userLike below takes the comment id,
        // user id and token.
        subscribe(HttpUtils.getInstance().getApiService().visitorLikeComment((int) objects[0], (String) objects[1]), type,
                listener, "未登录点赞");
    }

    private void userLike(int type, OnDataChangerListener listener, Object... objects) {
        subscribe(HttpUtils.getInstance().getApiService().userLikeComment((int) objects[0], (String) objects[1], (String) objects[2]), type,
                listener, "登录后点赞");
    }


}
