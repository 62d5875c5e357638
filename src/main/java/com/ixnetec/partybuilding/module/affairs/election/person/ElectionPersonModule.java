/*
 * Sends the list request with the four positional options and passes the result, tagged with its
 * action, to the listener.
 */
package com.ixnetec.partybuilding.module.affairs.election.person;

import com.ixnetec.common.rx.OnDataChangerListener;
import com.ixnetec.partybuilding.base.ZnzbActivityModule;
import com.ixnetec.partybuilding.net.HttpUtils;

public class ElectionPersonModule extends ZnzbActivityModule implements ElectionPersonContract.IElectionPersonModule {
    @Override
    public void loadData(int action, OnDataChangerListener onDataChangerListener, Object... options) {
        // Each option is cast by position, so a different order or type throws ClassCastException.
        subscribe(HttpUtils.getInstance().getApiService().getElectionPersonList((int) options[0],(int) options[1],(String) options[2],(String) options[3]), action, onDataChangerListener, "‘换届选举’领导列表接口");
    }
}
