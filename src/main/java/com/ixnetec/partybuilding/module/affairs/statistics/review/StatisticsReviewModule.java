/*
 * Turns presenter requests for the review statistics screen into network calls. loadData switches
 * on the action codes defined in StatisticsReviewPresenter and unpacks the positional string
 * arguments. It then hands the resulting API call to subscribe, together with the request code,
 * the listener and a descriptive label. Each branch fixes its own argument order, so callers must
 * pass the strings in exactly that sequence.
 */
package com.ixnetec.partybuilding.module.affairs.statistics.review;

import com.ixnetec.common.rx.OnDataChangerListener;
import com.ixnetec.partybuilding.base.ZnzbActivityModule;
import com.ixnetec.partybuilding.net.HttpUtils;

import java.util.HashMap;
import java.util.Map;

public class StatisticsReviewModule extends ZnzbActivityModule implements StatisticsReviewContract.IStatisticsReviewModule {
    @Override
    public void loadData(int requestCode, OnDataChangerListener listener, Object... args) {
        // A request code that matches none of the four cases starts no request.
        switch (requestCode) {
            case StatisticsReviewPresenter.ACTION_GET_ORG:
                getData(requestCode, listener, args);
                break;
            case StatisticsReviewPresenter.ACTION_GET_MENU:
                getMenu(requestCode, listener, args);
                break;
            case StatisticsReviewPresenter.ACTION_SEND_TIP:
                sendTip(requestCode, listener, args);
                break;
            case StatisticsReviewPresenter.ACTION_GET_BRANCH:
                getBranch(requestCode, listener, args);
        }
    }

    /**
     * 请求发送提示
     */
    private void sendTip(int requestCode, OnDataChangerListener listener, Object... args) {
        // Needs at least six String arguments: args[0] goes to the call as its own parameter, and
        // args[1] to args[5] fill the map. Fewer arguments throw ArrayIndexOutOfBoundsException,
        // and a non-String argument throws ClassCastException.
        Map<String, String> map = new HashMap<>();
        map.put("eType", (String) args[1]);
        map.put("userId", (String) args[2]);
        map.put("token", (String) args[3]);
        map.put("time", (String) args[4]);
        map.put("sign", (String) args[5]);

        subscribe(HttpUtils.getInstance().getApiService().statisSendTip((String) args[0], map), requestCode, listener, "‘党建考核’发送提醒接口");

    }

    private void getMenu(int requestCode, OnDataChangerListener listener, Object... args) {
        // Both strings are passed positionally with args[0] first, so at least two are required.
        subscribe(HttpUtils.getInstance().getApiService().getMenu((String) args[0], (String) args[1]), requestCode, listener, "党建考核’数据筛选菜单");
    }

    /**
     * 请求民主评议统计数据列表
     */
    private void getData(int requestCode, OnDataChangerListener listener, Object... args) {
        subscribe(HttpUtils.getInstance().getApiService().getDemocraticData((String) args[0], (String) args[1]), requestCode, listener, "民主评议’统计数据列表");
    }


    private void getBranch(int requestCode, OnDataChangerListener listener, Object... args) {
        // Reads args[0] to args[4] as userId, token, roleId, time and sign, in that order;
        // reqContacts is always sent as "1" whatever the caller passes.
        Map<String, String> map = new HashMap<>();
        map.put("userId", (String) args[0]);
        map.put("token", (String) args[1]);
        map.put("roleId", (String) args[2]);
        map.put("time", (String) args[3]);
        map.put("sign", (String) args[4]);
        map.put("reqContacts", "1");
        subscribe(HttpUtils.getInstance().getApiService().getPowerBranchList(map), requestCode, listener, "党组织架构");
    }

}
