/*
 * Turns the action codes from HomePresenter into API requests for the home screen. loadData
 * chooses a request method by action code. Each method reads its arguments by position from
 * params, builds one call on the shared API service and passes it to subscribe with the same
 * action, the listener and a text label. Results reach the listener, which is the presenter,
 * through that subscription.
 */
package com.ixnetec.partybuilding.module.index;

import android.os.Build;

import com.ixnetec.common.AppUtil.AppUtil;
import com.ixnetec.common.rx.OnDataChangerListener;
import com.ixnetec.partybuilding.base.ZnzbFragmentModule;
import com.ixnetec.partybuilding.net.HttpUtils;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Makes no request of its own: each request is driven through the loadData switch.
 */
public class HomeModule extends ZnzbFragmentModule implements HomeContract.IHomeModule {
    @Override
    protected void loadData(int action, OnDataChangerListener listener, Object... params) {
        // An action code with no case here starts no request, so the listener is never called for
        // it.
        switch (action) {
            case HomePresenter.ACTION_GET_VERSION_UPDATE:
                getVersion(action, listener, params);
                break;
            case HomePresenter.ACTION_UPDATE_ERROR:
                updateError(action, listener, params);
                break;
            case HomePresenter.ACTION_GET_NOTELIST:
                getNodeList(action, listener);
                break;
            case HomePresenter.ACTION_GET_RELEATIVE:
                getRelative(action, listener, params);
                break;
            case HomePresenter.ACTION_GET_BANNER:
                getBanner(action, listener, params);
                break;
            case HomePresenter.ACTION_GET_COMMEND:
                getCommend(action, listener, params);
                break;
            case HomePresenter.ACTION_GET_COLUMN:
                getColumn(action, listener, params);
                break;
            case HomePresenter.ACTION_SCORE_COLUMN:
                getScore(action, listener, params);
                break;
            case HomePresenter.ACTION_NOTIFY_COLUMN:
                getNotify(action, listener, params);
                break;
        }
    }

    private void getScore(int action, OnDataChangerListener listener, Object[] params) {
        // Expects two Strings at params[0] and params[1]; a missing index or another type throws
        // before any request is made.
        subscribe(HttpUtils.getInstance().getApiService().getCalendarAllList((String) params[0], (String) params[1]), action, listener, "积分规则分类说明");
    }

    private void getNotify(int action, OnDataChangerListener listener, Object[] params) {
        // params[0] must be an Integer (boxed int) and params[1] a String, unlike the other
        // methods, which take only Strings.
        subscribe(HttpUtils.getInstance().getApiService().getNotifyList((Integer) params[0], (String) params[1]), action, listener, "消息通知");
    }

    private void getColumn(int action, OnDataChangerListener listener, Object[] params) {
        // params is ignored and the node argument is always "column"; the label is the same one
        // getCommend passes.
        subscribe(HttpUtils.getInstance().getApiService().getColumnNode("column"), action, listener, "推荐");
    }

    private void getCommend(int action, OnDataChangerListener listener, Object[] params) {
        subscribe(HttpUtils.getInstance().getApiService().getHomeCommend(), action, listener, "推荐");
    }

    private void getRelative(int action, OnDataChangerListener listener, Object[] params) {
        // Only params[0] is read; the second argument is always "1".
        subscribe(HttpUtils.getInstance().getApiService().getHomeRelative((String) params[0], "1"), action, listener, "排行榜");
    }

    private void getBanner(int action, OnDataChangerListener listener, Object[] params) {
        // Takes no arguments, so any params are ignored.
        subscribe(HttpUtils.getInstance().getApiService().getAdList(), action, listener, "Banner列表");
    }

    private void updateError(int action, OnDataChangerListener listener, Object[] params) {
        Map<String, String> map = new HashMap<>();
        // Model and OS release are joined with a comma, e.g. model "M1" and release "9" give
        // "M1,9"; this text is sent as deviceDescr, while the deviceOS key gets the fixed value
        // "1".
        String deviceOS = Build.MODEL + "," + Build.VERSION.RELEASE;
        String deviceDescr = deviceOS;

        // The version name gets a "V" prefix, so "1.2.0" is sent as "V1.2.0".
        String appDescr = AppUtil.getVersionName();
        map.put("deviceOS", "1");
        map.put("deviceDescr", deviceDescr);
        map.put("appDescr", "V" + appDescr);
        // params must hold five Strings in this order: network type, text, time, sign, user id.
        map.put("networkType", (String) params[0]);
        map.put("text", (String) params[1]);
        map.put("time", (String) params[2]);
        map.put("sign", (String) params[3]);
        map.put("userId", (String) params[4]);
        subscribe(HttpUtils.getInstance().getApiService().feedback(map), action, listener, "错误日志");
    }

    private void getNodeList(int action, OnDataChangerListener listener) {
        // Unlike the other request methods, this one is not passed params.
        subscribe(HttpUtils.getInstance().getApiService().getNodeList(), action, listener, "资讯栏目列表");
    }

    private void getVersion(int action, OnDataChangerListener listener, Object[] params) {
        // params is ignored; the request takes no arguments.
        subscribe(HttpUtils.getInstance().getApiService().ver(), action, listener, "获取版本信息");
    }


}
