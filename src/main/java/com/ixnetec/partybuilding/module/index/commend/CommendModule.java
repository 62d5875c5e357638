/*
 * Sends each comment-screen request to its API call, chosen by request type. Each private method
 * casts the loose arguments to the types its endpoint needs and subscribes with the same request
 * type and listener, so the reply is passed back as the action that started it. First-page and
 * next-page requests share one endpoint; only the request type tells the view whether to replace
 * or append.
 */
package com.ixnetec.partybuilding.module.index.commend;

import com.ixnetec.common.rx.OnDataChangerListener;
import com.ixnetec.partybuilding.base.ZnzbActivityModule;
import com.ixnetec.partybuilding.net.HttpUtils;

public class CommendModule extends ZnzbActivityModule implements CommendContract.ICommendModule {

  /**
   * Any other type sends no request, so the listener is never called.
   */
  @Override
  public void loadData(int requestType, OnDataChangerListener listener, Object... objects) {
    switch (requestType) {
      case CommendPresenter.ACTION_GET_LIST:
      case CommendPresenter.ACTION_GET_MORE_LIST:
        getList(requestType, listener, objects);
        break;
      case CommendPresenter.ACTION_INFORMATION_COMMEND:
        commend(requestType, listener, objects);
        break;
      case CommendPresenter.ACTION_INFORMATION_UNCOMMEND:
        uncommend(requestType, listener, objects);
        break;
      case CommendPresenter.ACTION_DELETE_COMMENT:
        deleteComment(requestType, listener, objects);
        break;
      case CommendPresenter.ACTION_VISITOR_LIKE_COMMENT:
        visitorLike(requestType, listener, objects);
        break;
      case CommendPresenter.ACTION_USER_LIKE_COMMENT:
        userLike(requestType, listener, objects);
        break;

      default:
        break;
    }
  }

  /**
   * The argument order is comment id as an Integer, then user id, token, timestamp, sign and
   * community id. CommendActivity's int id is boxed to Integer, so the cast holds.
   */
  private void commend(int requestType, OnDataChangerListener listener, Object[] objects) {
    subscribe(HttpUtils.getInstance().getApiService().commendComment(
            (Integer) objects[0], (String) objects[1], (String) objects[2], (String) objects[3], (String) objects[4], ((String) objects[5])),
            requestType, listener, "评论推荐");
  }

  /**
   * Takes exactly the same arguments as commend, because onMoreClick builds both calls from the
   * same values.
   */
  private void uncommend(int requestType, OnDataChangerListener listener, Object[] objects) {
    subscribe(HttpUtils.getInstance().getApiService().uncommendComment(
            (Integer) objects[0], (String) objects[1], (String) objects[2], (String) objects[3], (String) objects[4], ((String) objects[5])),
            requestType, listener, "评论取消推荐");
  }


  /**
   * 删除评论
   */
  private void deleteComment(int requestType, OnDataChangerListener listener, Object... objects) {
    // The first argument must be a String array of comment ids. It is followed by the user id,
    // token, timestamp and sign.
    subscribe(HttpUtils.getInstance().getApiService().delComment((String[]) objects[0],
            (String) objects[1], (String) objects[2], (String) objects[3], (String) objects[4]),
            requestType, listener, "删除评论");
  }

  /**
   * Used when nobody is logged in. It takes the comment id and the visitor uid.
   */
  private void visitorLike(int requestType, OnDataChangerListener listener, Object... objects) {
    subscribe(HttpUtils.getInstance().getApiService().visitorLikeComment((Integer) objects[0], (String) objects[1]),
            requestType, listener, "未登录点赞");
  }

  /**
   * Takes the comment id, the user id and the token. A wrong type or order fails at the cast
   * before any request is sent.
   */
  private void userLike(int requestType, OnDataChangerListener listener, Object... objects) {
    subscribe(HttpUtils.getInstance().getApiService().userLikeComment((Integer) objects[0], (String) objects[1], (String) objects[2]),
            requestType, listener, "登录后点赞");
  }

  /**
   * 获取评论推荐列表
   */
  private void getList(int requestType, OnDataChangerListener listener, Object[] objects) {
    // Expects the page number as an Integer and the user id as a String.
    subscribe(HttpUtils.getInstance().getApiService().getCommendList((Integer) objects[0], (String) objects[1]),
            requestType, listener, "评论推荐列表接口");
  }

}
