/*
 * Supplies the network call for the task detail screen. It subscribes the API's task detail
 * request so that the outcome reaches the given listener under the given request code.
 */
package com.ixnetec.partybuilding.module.affairs.statistics.task.detail;

import com.ixnetec.common.rx.OnDataChangerListener;
import com.ixnetec.partybuilding.base.ZnzbActivityModule;
import com.ixnetec.partybuilding.net.HttpUtils;

public class TaskDetailModule extends ZnzbActivityModule implements TaskDetailContract.ITaskDetailModule {

    @Override
    public void loadData(int request, OnDataChangerListener listener, Object... args) {
       // args must hold at least two Strings, the task id and then the user id; anything else
       // fails here on the cast or the index. The last argument is a text label for the request.
       subscribe(HttpUtils.getInstance().getApiService().getTaskDetail((String)args[0],(String)args[1]) , request, listener, "党建任务考核’详情接口");
    }
}
