/*
 * Turns presenter requests into the school-list HTTP call and subscribes to it with the given
 * action and listener.
 */
package com.ixnetec.partybuilding.module.community.online.content;

import com.ixnetec.common.rx.OnDataChangerListener;
import com.ixnetec.partybuilding.base.ZnzbFragmentModule;
import com.ixnetec.partybuilding.net.HttpUtils;

public class OnlineDetailModule extends ZnzbFragmentModule
        implements OnlineDetailContract.IOnlineDetailModule {
    @Override
    protected void loadData(int action, OnDataChangerListener listener, Object[] objects) {
        getList(action, listener, objects);
    }

    private void getList(int action, OnDataChangerListener listener, Object[] objects) {
        // objects[0] is the page and objects[1] the order; anything other than two Integers fails
        // at the cast.
        subscribe(HttpUtils.getInstance().getApiService().getSchoolList((Integer) objects[0], (Integer) objects[1]), action
                , listener, "课程列表");
    }
}
