/*
 * Sends the review detail request through the shared API service and passes the caller's action
 * and listener to the base class's subscribe, together with a label.
 */
package com.ixnetec.partybuilding.module.affairs.review.detail;

import com.ixnetec.common.rx.OnDataChangerListener;
import com.ixnetec.partybuilding.base.ZnzbActivityModule;
import com.ixnetec.partybuilding.net.HttpUtils;

public class ReviewDetailModule extends ZnzbActivityModule implements ReviewDetailContract.IReviewDetailModule {

    @Override
    public void loadData(int action, OnDataChangerListener listener, Object... args) {
        // args must hold an int and then two Strings; fewer entries or other types fail here
        // before any request is sent.
        subscribe(HttpUtils.getInstance().getApiService().getReviewDetail((int) args[0], (String) args[1], (String) args[2]), action, listener, "民主评议详情");
    }
}
