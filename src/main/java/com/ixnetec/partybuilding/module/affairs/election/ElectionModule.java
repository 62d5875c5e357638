/*
 * Turns a list request into a call to the election list API with the page number, user id and
 * token taken from the arguments. It hands the response, tagged with the action, to the listener
 * through the inherited subscribe.
 */
package com.ixnetec.partybuilding.module.affairs.election;

import com.ixnetec.common.rx.OnDataChangerListener;
import com.ixnetec.partybuilding.base.ZnzbActivityModule;
import com.ixnetec.partybuilding.net.HttpUtils;

/**
 * 描述： 换届选举列表
 * 包名： com.ixnetec.partybuilding.module.affairs.election
 */

public class ElectionModule extends ZnzbActivityModule implements ElectionContract.IElectionModule {
    @Override
    public void loadData(int action, OnDataChangerListener listener, Object... objects) {
            // The arguments must be an Integer followed by two Strings. Any other types make these
            // casts throw ClassCastException.
            subscribe(HttpUtils.getInstance().getApiService().getElectionList((Integer) objects[0],(String)objects[1],(String)objects[2]), action, listener,"‘换届选举’列表接口");

    }
}
