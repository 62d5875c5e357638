/*
 * Turns presenter action codes into network requests for live-stream data. loadData picks a
 * request builder by action. Each builder unpacks its positional params and casts them to the
 * types the API call expects. It then hands the resulting Observable, the action, the listener and
 * a label string to the inherited subscribe. The action codes come from LivePresenter, so a new
 * action there needs a matching case here; an unknown action matches no case and sends nothing.
 */
package com.ixnetec.partybuilding.module.community.live;

import com.ixnetec.common.rx.OnDataChangerListener;
import com.ixnetec.partybuilding.base.ZnzbActivityModule;
import com.ixnetec.partybuilding.module.community.bean.PlayPushInfo;
import com.ixnetec.partybuilding.net.HttpResult;
import com.ixnetec.partybuilding.net.HttpUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class LiveModule extends ZnzbActivityModule implements ILiveContract.ILiveModule {

    @Override
    public void loadData(int action, OnDataChangerListener listener, Object... params) {
        // First-page and more-page actions share one builder; only the action value passed along
        // lets the presenter tell the two results apart.
        switch (action) {
            case LivePresenter.ACTION_GET_LIVE:
            case LivePresenter.ACTION_GET_LIVE_MORE:
                getList(action, listener, params);
                break;
            case LivePresenter.ACTION_GET_USER_LIVE:
            case LivePresenter.ACTION_GET_USER_LIVE_MORE:
                getUserList(action, listener, params);
                break;
            case LivePresenter.ACTION_GET_LIVE_STATUS:
                getLive(action, listener, params);
                break;
            case LivePresenter.ACTION_ADD_LIVE:
                addLive(action, listener, params);
                break;
        }
    }

    private void getList(int action, OnDataChangerListener listener, Object... params) {
        // params[0] must be an Integer because the presenter pages by it; any other type throws
        // ClassCastException at this cast.
        subscribe(HttpUtils.getInstance().getApiService().getLiveList((int) params[0]), action, listener, "直播间");
    }

    private void getUserList(int action, OnDataChangerListener listener, Object... params) {
        // Five params are required in this order: an Integer, then four Strings, all passed
        // straight through to the logged-in list call.
        subscribe(HttpUtils.getInstance().getApiService().getUserLiveList(
                (int) params[0], (String) params[1], (String) params[2], (String) params[3], (String) params[4]), action, listener, "直播间(登录)");
    }

    private void getLive(int action, OnDataChangerListener listener, Object[] params) {
        Map<String, String> map = new HashMap<>();
        Observable<HttpResult<PlayPushInfo>> observable;
        // Exactly two params (app, eventId) select the anonymous status call. Any other count must
        // be six, adding userId, token, time and sign, and then selects the logged-in status call.
        if (params.length == 2) {
            map.put("app", (String) params[0]);
            map.put("eventId", (String) params[1]);
            observable = HttpUtils.getInstance().getApiService().getLiveStatus(map);
        } else {
            map.put("app", (String) params[0]);
            map.put("eventId", (String) params[1]);
            map.put("userId", (String) params[2]);
            map.put("token", (String) params[3]);
            map.put("time", (String) params[4]);
            map.put("sign", (String) params[5]);
            observable = HttpUtils.getInstance().getApiService().getUserLiveStatus(map);
        }
        subscribe(observable, action, listener, "直播实时信息");
    }

    private void addLive(int action, OnDataChangerListener listener, Object[] params) {
        subscribe(HttpUtils.getInstance().getApiService().userLiveDetail(
                (int) params[0], (String) params[1], (String) params[2], (String) params[3], (String) params[4], (String) params[5]), action, listener, "发起直播");
    }
}
