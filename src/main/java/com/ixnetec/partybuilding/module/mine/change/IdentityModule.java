/*
 * Sends the role-switch request. loadData copies five positional String parameters into a form map
 * keyed roleId, userId, token, time and sign. It then subscribes the listener to the roleSwitch
 * call.
 */
package com.ixnetec.partybuilding.module.mine.change;

import com.ixnetec.common.rx.OnDataChangerListener;
import com.ixnetec.partybuilding.base.ZnzbActivityModule;
import com.ixnetec.partybuilding.net.HttpUtils;

import java.util.HashMap;
import java.util.Map;

public class IdentityModule extends ZnzbActivityModule implements IdentityContract.IdentityModule {
    @Override
    public void loadData(int action, OnDataChangerListener onDataChangerListener, Object... params) {
        Map<String, String> map = new HashMap<>();
        // The casts require every parameter to be a String, and at least five must be passed. The
        // action value is never inspected, so every action sends this same request.
        map.put("roleId", (String) params[0]);
        map.put("userId", (String) params[1]);
        map.put("token", (String) params[2]);
        map.put("time", (String) params[3]);
        map.put("sign", (String) params[4]);
        subscribe(HttpUtils.getInstance().getApiService().roleSwitch(map), action, onDataChangerListener, "切换角色接口");
    }
}
