/*
 * Issues the person-list request for an id and a page through the API service, and passes it with
 * the action and listener to the inherited subscribe.
 */
package com.ixnetec.partybuilding.module.affairs.sessions.person;

import com.ixnetec.common.rx.OnDataChangerListener;
import com.ixnetec.partybuilding.base.ZnzbActivityModule;
import com.ixnetec.partybuilding.net.HttpUtils;

/**
 * Description :接口实现
 */

public class SessionsPersonModule extends ZnzbActivityModule implements SessionsPersonContract.ISessionsPersonModule {

    @Override
    public void loadData(int action, OnDataChangerListener listener, Object... params) {
        // params[0] and params[1] are cast to int, so a non-Integer value throws
        // ClassCastException.
        subscribe(HttpUtils.getInstance().getApiService()
                .getSessionsPersonList((int) params[0],(int) params[1]), action, listener, "‘三会一课’参会人员");
    }
}
