/*
 * Builds the network call for each comment action and passes it to subscribe from
 * ZnzbFragmentModule, along with the action, the listener and a label string. loadData switches on
 * the action codes defined in DetailCommentPresenter, and a code outside the switch issues no
 * request. Each helper casts params by position, so the order the fragment builds must match
 * exactly. A wrong type or too few params throws ClassCastException or
 * ArrayIndexOutOfBoundsException. The list helpers use the online endpoints when the first param
 * is -1 and the life endpoints otherwise.
 */
package com.ixnetec.partybuilding.module.community.lifeDetail.content;

import com.ixnetec.common.rx.OnDataChangerListener;
import com.ixnetec.partybuilding.base.ZnzbFragmentModule;
import com.ixnetec.partybuilding.net.HttpUtils;

public class DetailCommentModule extends ZnzbFragmentModule implements IDetailCommentContract.IDetailCommentModule {


    @Override
    public void loadData(int action, OnDataChangerListener onDataChangerListener, Object... params) {

        // First-page and MORE actions share one helper, so the page number inside params decides
        // which page is fetched. The action only travels on to the reply, where it decides between
        // replacing and appending.
        switch (action) {
            case DetailCommentPresenter.ACTION_GET_COMMENT:
            case DetailCommentPresenter.ACTION_GET_COMMENT_MORE:
                updateComment(action, onDataChangerListener, params);
                break;
            case DetailCommentPresenter.ACTION_GET_USER_COMMENT:
            case DetailCommentPresenter.ACTION_GET_USER_COMMENT_MORE:
                updateUserComment(action, onDataChangerListener, params);
                break;
            case DetailCommentPresenter.ACTION_DELETE_COMMENT:
                editComment(action, onDataChangerListener, params);
                break;
            case DetailCommentPresenter.ACTION_VISITOR_LIKE_COMMENT:
                visitorLike(action, onDataChangerListener, params);
                break;
            case DetailCommentPresenter.ACTION_USER_LIKE_COMMENT:
                userLike(action, onDataChangerListener, params);
                break;
            case DetailCommentPresenter.ACTION_USER_ADD_COMMENT:
                addComment(action, onDataChangerListener, params);
                break;
            case DetailCommentPresenter.ACTION_INFORMATION_COMMEND:
                commend(action, onDataChangerListener, params);
                break;
            case DetailCommentPresenter.ACTION_INFORMATION_UNCOMMEND:
                uncommend(action, onDataChangerListener, params);
                break;
        }
    }

    /**
     * Params are comment id, user id, token, timestamp, signature and role id, in the order
     * onMoreClick passes them; uncommend below reads the same layout.
     */
    private void commend(int action, OnDataChangerListener listener, Object[] params) {
        subscribe(HttpUtils.getInstance().getApiService()
                .commendComment((Integer) params[0], (String) params[1], (String) params[2], (String) params[3],
                        (String) params[4], (String) params[5]), action, listener, "评论推荐");
    }

    private void uncommend(int action, OnDataChangerListener listener, Object[] params) {
        subscribe(HttpUtils.getInstance().getApiService()
                .uncommendComment((Integer) params[0], (String) params[1], (String) params[2], (String) params[3],
                        (String) params[4], (String) params[5]), action, listener, "评论取消推荐");
    }

    private void updateComment(int action, OnDataChangerListener onDataChangerListener, Object... params) {
        // With id -1 the id itself is not sent, since getOnlineCommentList takes only page and
        // uid. For example, params (5, 2, uid) call getLifeCommentList(5, 2, uid), while (-1, 2,
        // uid) call getOnlineCommentList(2, uid).
        subscribe((int) params[0] == -1
                ? HttpUtils.getInstance().getApiService()
                        .getOnlineCommentList((int) params[1], (String) params[2])
                : HttpUtils.getInstance().getApiService()
                        .getLifeCommentList((int) params[0], (int) params[1], (String) params[2]),
                action, onDataChangerListener, "活动评论未登录");
    }

    /**
     * 登录状态HTTP请求
     */
    private void updateUserComment(int action, OnDataChangerListener onDataChangerListener, Object... params) {
        // Same choice as updateComment, for the logged-in endpoints, with the user id as the third
        // param.
        subscribe((int) params[0] == -1
                ? HttpUtils.getInstance().getApiService()
                        .getUserOnlineCommentList((int) params[1], (String) params[2])
                : HttpUtils.getInstance().getApiService()
                        .getUserLifeCommentList((int) params[0], (int) params[1], (String) params[2]),
                action, onDataChangerListener, "活动评论已登录");
    }

    /**
     * params[0] is the String array of comment ids built in onDeleteClick. It is followed by user
     * id, token, timestamp and signature.
     */
    private void editComment(int action, OnDataChangerListener onDataChangerListener, Object... params) {
        subscribe(HttpUtils.getInstance().getApiService()
                .delComment((String[]) params[0], (String) params[1], (String) params[2], (String) params[3], (String) params[4]),
                action, onDataChangerListener, "添加评论");
    }


    /**
     * Params are the comment id, boxed as Integer from the adapter item, and the visitor uid.
     */
    private void visitorLike(int action, OnDataChangerListener onDataChangerListener, Object... params) {
        subscribe(HttpUtils.getInstance().getApiService()
                .visitorLikeComment((Integer) params[0], (String) params[1]),
                action, onDataChangerListener, "未登录点赞");
    }

    /**
     * Params are the comment id, the user id and the token.
     */
    private void userLike(int action, OnDataChangerListener onDataChangerListener, Object... params) {
        subscribe(HttpUtils.getInstance().getApiService()
                .userLikeComment((Integer) params[0], (String) params[1], (String) params[2]),
                action, onDataChangerListener, "登录后点赞");
    }

    /**
     * All five params are Strings in the order uid, token, timestamp, signature, content.
     */
    private void addComment(int action, OnDataChangerListener onDataChangerListener, Object... params) {
        subscribe(HttpUtils.getInstance().getApiService()
                .addOnlineComment((String) params[0], (String) params[1], (String) params[2], (String) params[3], (String) params[4]),
                action, onDataChangerListener, "网上党校评论");
    }

}
