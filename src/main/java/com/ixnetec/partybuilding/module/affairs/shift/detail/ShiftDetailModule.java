/*
 * Turns the presenter's two actions into API calls. loadData switches on ShiftDetailPresenter's
 * action constants and unpacks the positional argument array; any other action is ignored. Each
 * request goes to subscribe with the same action code and listener, so the response reaches the
 * presenter under the action that started it.
 */
package com.ixnetec.partybuilding.module.affairs.shift.detail;

import com.ixnetec.common.rx.OnDataChangerListener;
import com.ixnetec.partybuilding.base.ZnzbActivityModule;
import com.ixnetec.partybuilding.net.HttpUtils;

import java.util.HashMap;
import java.util.Map;

public class ShiftDetailModule extends ZnzbActivityModule implements ShiftDetailContract.IShiftDetailModule {

    @Override
    public void loadData(int action, OnDataChangerListener listener, Object... object) {
        switch (action) {
            case ShiftDetailPresenter.ACTION_GET_DETAIL://转入详情审核
                getDetail(action, listener, object);
                break;
            case ShiftDetailPresenter.ACTION_ADD_SHIFT://审核转移
                refuseShift(action, listener, object);
                break;
        }
    }

    /**
     * Expects five strings: member id, user id, token, opinion and status. The member id is passed
     * to the API call on its own, and the rest form its parameter map.
     */
    private void refuseShift(int action, OnDataChangerListener listener, Object[] object) {
        String shiftUserId = (String) object[0];
        String userId = (String) object[1];
        String token = (String) object[2];
        String descr = (String) object[3];
        String status = (String) object[4];
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("token", token);
        map.put("descr", descr);
        map.put("status", status);
        subscribe(HttpUtils.getInstance().getApiService().refuseShift(shiftUserId, map), action, listener, "管理员申请");
    }

    private void getDetail(int action, OnDataChangerListener listener, Object[] object) {
        // When the viewed member is the logged-in user, the self endpoint gets only the user id
        // and token; otherwise the admin endpoint also gets the member id.
        if(((String)object[0]).equals((String)object[1])) {
            subscribe(HttpUtils.getInstance().getApiService().getShiftDetail((String) object[1],
                    (String) object[2]), action, listener,
                    "自己组织关系转移详情");
        }else {
            subscribe(HttpUtils.getInstance().getApiService().getShiftDetailAdmin((String) object[0],(String) object[1],
                    (String) object[2]), action, listener,
                    "管理员组织关系转移详情");
        }
    }
}
