/*
 * Starts a comment submission with a progress dialog and request id 1, then reads the server's
 * HttpResult. Code 1 calls the view's success(); any other code shows the server's message as a
 * toast. Errors and completion are left to the base presenter.
 */
package com.ixnetec.partybuilding.module.community.lifecomment;

import com.ixnetec.partybuilding.base.ZnzbActivityPresenter;
import com.ixnetec.partybuilding.net.HttpResult;

/**
 * 党建生活评论
 */
public class LifeCommentPresenter extends ZnzbActivityPresenter<ILifeCommentContract.ILifeCommentView, ILifeCommentContract.ILifeCommentModule> implements ILifeCommentContract.ILifeCommentPresenter {


    @Override
    public void onStart(Object... params) {

    }

    @Override
    public void onSuccess(int requestId, Object mData) {
        HttpResult mHttpResult = (HttpResult) mData;
        // Only result code 1 counts as success.
        if (mHttpResult.getCode() == 1) {
            mView.success();
        } else {
            showToast(mHttpResult.getMsg());
        }

    }

    @Override
    public void onError(int requestId, Throwable e) {
        super.onError(requestId, e);
    }

    @Override
    public void onCompleted(int requestId) {
        super.onCompleted(requestId);
    }


    @Override
    public void submitComment(Object... params) {
        showProgressDialog("");
        // Request id 1 is passed on, and this presenter is the listener that receives onSuccess or
        // onError.
        mModule.requestData(1, this, params);
    }
}
