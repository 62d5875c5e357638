/*
 * Fetches branch statistics by casting the first four request arguments to String and passing them
 * to the API's getStatistics call. The resulting stream goes to subscribe together with the
 * caller's type and listener.
 */
package com.ixnetec.partybuilding.module.life.branchpage.statistics;

import com.ixnetec.common.rx.OnDataChangerListener;
import com.ixnetec.partybuilding.base.ZnzbFragmentModule;
import com.ixnetec.partybuilding.net.HttpUtils;

public class StatisticsModule extends ZnzbFragmentModule implements StatisticsContract.INumberModule {

    @Override
    protected void loadData(int type, OnDataChangerListener listener, Object[] objects) {
        subscribe(HttpUtils.getInstance().getApiService().getStatistics((String) objects[0], (String) objects[1], (String) objects[2], (String) objects[3]),
                type, listener, "支部领导及成员");
    }
}
