/*
 * Turns the getTasks arguments into a getTaskList call for StatisticsPresenter.
 */
package com.ixnetec.partybuilding.module.affairs.statistics;

import com.ixnetec.common.rx.OnDataChangerListener;
import com.ixnetec.partybuilding.base.ZnzbActivityModule;
import com.ixnetec.partybuilding.net.HttpUtils;

import java.util.HashMap;
import java.util.Map;

public class StatisticsModule extends ZnzbActivityModule implements StatisticsContract.IStatisticsModule {

    @Override
    public void loadData(int action, OnDataChangerListener listener, Object... args) {
        // args needs page (Integer), type and userId (String) at indexes 0, 1 and 2; fewer
        // arguments or other types throw. The action code is not used to choose the request.
        Map<String, String> map = new HashMap<>();
        map.put("type", (String) args[1]);
        map.put("userId", (String) args[2]);
        subscribe(HttpUtils.getInstance().getApiService().getTaskList((Integer) args[0], map), action, listener, "考核任务列表");
    }
}
