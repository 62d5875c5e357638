/*
 * Turns the presenter's two actions into network calls. loadData switches on the action code, and
 * each branch builds one API request and hands it to subscribe together with the same action and
 * listener. Any other action code does nothing.
 */
package com.ixnetec.partybuilding.module.affairs.partyday.detail;

import com.ixnetec.common.rx.OnDataChangerListener;
import com.ixnetec.partybuilding.base.ZnzbActivityModule;
import com.ixnetec.partybuilding.net.HttpUtils;

import java.util.HashMap;
import java.util.Map;

public class PartyDayDetailModule extends ZnzbActivityModule implements PartyDayDetailContract.ISessionsDetailModule {

    @Override
    public void loadData(int action, OnDataChangerListener mListener, Object... params) {
        switch (action) {
            case PartyDayDetailPresenter.ACTION_SEND_JOIN:
                send(action, mListener, params);
                break;
            case PartyDayDetailPresenter.ACTION_GET_DETAIL:
                getDetail(action,mListener,params);
                break;
        }

    }

    private void getDetail(int action, OnDataChangerListener mListener, Object[] params) {
        // params[0] must be an Integer and params[1] a String, matching getDetail(id, userId) from
        // the activity; other types throw ClassCastException.
        subscribe(HttpUtils.getInstance().getApiService().getPartyDayDetail((Integer) params[0], (String) params[1]), action, mListener, "详情接口");
    }

    private void send(int action, OnDataChangerListener mListener, Object[] params) {
        Map<String, String> map = new HashMap<>();
        // The order is id, status, reason, userId, token, and each must already be a String, which
        // is why the activity appends "" to the numeric id.
        map.put("id", (String) params[0]);
        map.put("status", (String) params[1]);
        map.put("absentReason", (String) params[2]);
        map.put("userId", (String) params[3]);
        map.put("token", (String) params[4]);
        subscribe(HttpUtils.getInstance().getApiService().sendJoin(map), action, mListener, "更新参与状态");
    }
}
