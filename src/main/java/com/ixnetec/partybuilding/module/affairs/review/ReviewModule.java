/*
 * Turns getList's arguments into a review-list request and passes it to the base subscribe
 * together with the caller's action and listener.
 */
package com.ixnetec.partybuilding.module.affairs.review;

import com.ixnetec.common.rx.OnDataChangerListener;
import com.ixnetec.common.utils.StringUtils;
import com.ixnetec.partybuilding.base.ZnzbActivityModule;
import com.ixnetec.partybuilding.net.HttpUtils;

import java.util.HashMap;
import java.util.Map;

public class ReviewModule  extends ZnzbActivityModule implements ReviewContract.IReviewModule{
    @Override
    public void loadData(int action, OnDataChangerListener listener, Object... args) {
        Map<String, String> map = new HashMap<>();
        // Arguments are read by position and cast, so a different order or type fails with
        // ClassCastException.
        map.put("userId", (String) args[1]);
        map.put("token", (String) args[2]);
        // An empty org id sends no partyOrgId key at all.
        if (!StringUtils.isEmpty((String) args[3])) {
            map.put("partyOrgId", (String) args[3]);
        }
        subscribe(HttpUtils.getInstance().getApiService().getReviewList((Integer) args[0], map),action,listener,"民主评议");
    }
}
