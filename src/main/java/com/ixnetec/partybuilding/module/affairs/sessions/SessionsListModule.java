/*
 * Builds the session-list request from the presenter's parameters and subscribes to it so that
 * results reach the presenter's listener. The parameters are read by position: page number, type,
 * user id, token and an optional party organisation id.
 */
package com.ixnetec.partybuilding.module.affairs.sessions;

import com.ixnetec.common.rx.OnDataChangerListener;
import com.ixnetec.common.utils.StringUtils;
import com.ixnetec.partybuilding.base.ZnzbFragmentModule;
import com.ixnetec.partybuilding.net.HttpUtils;

import java.util.HashMap;
import java.util.Map;

public class SessionsListModule extends ZnzbFragmentModule implements SessionsListContract.ISessionsListModule {

    @Override
    protected void loadData(int action, OnDataChangerListener listener, Object[] params) {
        Map<String, String> map = new HashMap<>();
        // Positions 1 to 4 are cast to String, so callers must pass strings there; the fragment
        // turns type into one by appending an empty string.
        map.put("type", (String) params[1]);
        map.put("userId", (String) params[2]);
        map.put("token", (String) params[3]);
        // partyOrgId is added only when it is non-empty, so the default empty value leaves it out
        // of the query.
        if (!StringUtils.isEmpty((String) params[4])) {
            map.put("partyOrgId", (String) params[4]);
        }
        // The page number at position 0 goes as its own argument, separate from the map, and is
        // cast to int, so it must be an Integer.
        subscribe(HttpUtils.getInstance().getApiService().getSessionsList((int) params[0],map),action,listener,"三会一课");
    }
}
