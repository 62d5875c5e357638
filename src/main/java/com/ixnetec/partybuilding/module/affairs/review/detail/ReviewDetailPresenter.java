/*
 * Requests the review detail through the module and turns the returned HttpResult into either a
 * view update or a toast. getDetail always sends action code 1, and onSuccess does not look at the
 * action.
 */
package com.ixnetec.partybuilding.module.affairs.review.detail;

import com.ixnetec.partybuilding.base.ZnzbActivityPresenter;
import com.ixnetec.partybuilding.module.affairs.review.bean.ReviewBean;
import com.ixnetec.partybuilding.net.HttpResult;

public class ReviewDetailPresenter extends ZnzbActivityPresenter<ReviewDetailContract.IReviewDetailView, ReviewDetailContract.IReviewDetailModule> implements ReviewDetailContract.IReviewDetailPresenter {

    @Override
    public void onSuccess(int action, Object obj) {
        HttpResult result = (HttpResult) obj;
        // Code 1 marks success, and the data is then cast to ReviewBean; any other code shows the
        // server's message instead.
        if (result.getCode() == 1) {
            mView.updateInfo((ReviewBean)result.getData());
        } else {
            showToast(result.getMsg());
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
    public void onStart(Object... a) {

    }

    @Override
    public void getDetail(Object... args) {
        mModule.requestData(1, this, args);
    }
}
