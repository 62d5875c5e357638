/*
 * Turns the presenter's action codes into HTTP calls. loadData picks getData or sendTip by action.
 * Each builds a string map from positional args and hands the API call to subscribe, together with
 * the action, the listener and a label.
 */
package com.ixnetec.partybuilding.module.affairs.statistics.sanhuiyike.detail;

import com.ixnetec.common.rx.OnDataChangerListener;
import com.ixnetec.partybuilding.base.ZnzbActivityModule;
import com.ixnetec.partybuilding.net.HttpUtils;

import java.util.HashMap;
import java.util.Map;

public class SanBranchModule extends ZnzbActivityModule implements SanBranchContract.ISanBranchModule {
    @Override
    public void loadData(int action, OnDataChangerListener listener, Object... args) {
        // Action codes other than the two presenter constants do nothing.
        switch (action) {
            case SanBranchPresenter.ACTION_GET_DATA:
                getData(action, listener, args);
                break;
            case SanBranchPresenter.ACTION_SEND_TIP:
                sendTip(action, listener, args);
                break;
        }
    }

    /**
     * ‘党建考核’发送提醒接口
     */
    private void sendTip(int action, OnDataChangerListener listener, Object... args) {
        Map<String, String> params = new HashMap<>();
        // Every arg is cast to String, so a non-string argument throws ClassCastException and
        // fewer than six args throw ArrayIndexOutOfBoundsException. args[0] is passed outside the
        // map.
        params.put("eType", (String) args[1]);
        params.put("userId", (String) args[2]);
        params.put("token", (String) args[3]);
        params.put("time", (String) args[4]);
        params.put("sign", (String) args[5]);
        subscribe(HttpUtils.getInstance().getApiService().statisSendTip((String) args[0],params), action, listener, "‘党建考核’发送提醒接口");

    }

    /**
     * ‘党组织’统计详情数据
     */
    private void getData(int action, OnDataChangerListener listener, Object... args) {
        Map<String, String> params = new HashMap<>();
        // Needs three args: orgId, eType and year.
        params.put("eType", (String) args[1]);
        params.put("year", (String) args[2]);
        subscribe(HttpUtils.getInstance().getApiService().getStatisDetail((String) args[0],params), action, listener, "‘党组织’统计详情数据");

    }
}
