/*
 * Sends the comment-list and comment-delete requests through the shared API service. loadData
 * dispatches on the presenter's action codes. Both list actions use the same request, because the
 * page number in the arguments already tells them apart, and any other code is ignored. The
 * arguments are positional Object values cast to fixed types, so passing them in another order or
 * type fails with ClassCastException.
 */
package com.ixnetec.partybuilding.module.mine.mycomment;

import com.ixnetec.common.rx.OnDataChangerListener;
import com.ixnetec.partybuilding.base.ZnzbActivityModule;
import com.ixnetec.partybuilding.net.HttpUtils;

public class MyCommentModule extends ZnzbActivityModule implements IMyCommentContract.IMyCommentModule {

    @Override
    public void loadData(int action, OnDataChangerListener listener, Object... params) {
        switch (action) {
            case MyCommentPresenter.ACTION_GET_COMMENT:
            case MyCommentPresenter.ACTION_GET_COMMENT_MORE:
                updateComment(action, listener, params);
                break;
            case MyCommentPresenter.ACTION_DELETE_COMMENT:
                editComment(action, listener, params);
                break;
        }
    }

    private void updateComment(int action, OnDataChangerListener listener, Object... params) {
        // Expects user id, token and page number as a boxed Integer, in that order.
        subscribe(HttpUtils.getInstance().getApiService()
                        .getUserCommentList(
                                (String) params[0],
                                (String) params[1],
                                (Integer) params[2]
                        )
                ,
                action, listener,
                "我的评论");
    }


    private void editComment(int action, OnDataChangerListener listener, Object... params) {
        // Expects an array of comment ids, then user id, token, timestamp string and signature,
        // all as Strings.
        subscribe(HttpUtils.getInstance().getApiService()
                        .delComment(
                                (String[]) params[0],
                                (String) params[1],
                                (String) params[2],
                                (String) params[3],
                                (String) params[4]
                        )
                ,
                action, listener,
                "添加评论");
    }


}
