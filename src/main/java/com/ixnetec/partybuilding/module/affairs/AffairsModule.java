/*
 * Turns the presenter's request into a network call. loadData forwards to getList, which casts the
 * first two arguments to strings and subscribes to the branch detail request, reporting results
 * under requestId to the listener.
 */
package com.ixnetec.partybuilding.module.affairs;

import com.ixnetec.common.rx.OnDataChangerListener;
import com.ixnetec.partybuilding.base.ZnzbFragmentModule;
import com.ixnetec.partybuilding.net.HttpUtils;

public class AffairsModule extends ZnzbFragmentModule implements AffairsContract.IAffairsModule {
    @Override
    protected void loadData(int requestId, OnDataChangerListener listener, Object[] args) {
        getList(requestId,listener,args);
    }

    private void getList(int requestId, OnDataChangerListener listener, Object[] args) {
        subscribe(HttpUtils.getInstance().getApiService().getMyBranchDetail((String)args[0],(String)args[1]), requestId, listener,"下属党组织统计数据");
    }
}
