/*
 * Fetches the full to-do list from the API service and passes that request, the request type, the
 * listener and a label to the base class's subscribe. The extra object arguments are ignored.
 */
package com.ixnetec.partybuilding.module.mine.need;

import com.ixnetec.common.rx.OnDataChangerListener;
import com.ixnetec.partybuilding.base.ZnzbFragmentModule;
import com.ixnetec.partybuilding.net.HttpUtils;

public class NeedModule extends ZnzbFragmentModule implements NeedContract.INeedModule {

    @Override
    public void loadData(int requestType, OnDataChangerListener listeners, Object... object) {
        subscribe(HttpUtils.getInstance().getApiService().getTodoAllList(), requestType, listeners, "待办事件");
    }

}
