/*
 * Turns a presenter request into the transfer list API call. Every action goes to getList, which
 * copies the four positional params into a string map and subscribes to getShiftList, reporting to
 * the listener under the same action.
 */
package com.ixnetec.partybuilding.module.affairs.shift;

import com.ixnetec.common.rx.OnDataChangerListener;
import com.ixnetec.partybuilding.base.ZnzbFragmentModule;
import com.ixnetec.partybuilding.net.HttpUtils;

import java.util.HashMap;
import java.util.Map;

public class ShiftModule extends ZnzbFragmentModule implements ShiftContract.IShiftModule {
    @Override
    protected void loadData(int action, OnDataChangerListener listener, Object[] params) {
        getList(action, listener, params);
    }

    private void getList(int action, OnDataChangerListener listener, Object[] params) {
        Map<String, String> param = new HashMap<>();
        // params must hold four Strings in the order userId, token, type, isAudit. Fewer than four
        // throws ArrayIndexOutOfBoundsException, and a non-String throws ClassCastException.
        param.put("userId", (String) params[0]);
        param.put("token", (String) params[1]);
        param.put("type", (String) params[2]);
        param.put("isAudit", (String) params[3]);
        subscribe(HttpUtils.getInstance().getApiService().getShiftList(param), action, listener, "组织关系成员列表");
    }
}
