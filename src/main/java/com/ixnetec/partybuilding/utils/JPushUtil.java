/*
 * Sends this device's push registration id, with the signed-in user id and token, to the bind API
 * call without waiting for or reading the reply.
 */
package com.ixnetec.partybuilding.utils;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.ixnetec.partybuilding.cons.Constant;
import com.ixnetec.partybuilding.net.HttpResult;
import com.ixnetec.partybuilding.net.HttpUtils;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 推送：把本机的推送id绑定到登录用户（ApiService.bind）
 */
public class JPushUtil {

    /**
     * Reads the user id and token from Constant at call time, so both must already be set when
     * this runs.
     */
    public static void bindID(Context context) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", Constant.getUserId());
        map.put("token", Constant.getToken());
        map.put("registrationId", JPushInterface.getRegistrationID(context));
        // subscribeOn moves the request to the io scheduler and no observeOn follows, so both
        // callbacks run off the main thread and must not touch views.
        HttpUtils.getInstance().getApiService().bind(map)
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<HttpResult>() {
                    // Success is ignored; the reply is neither checked nor stored.
                    @Override
                    public void accept(HttpResult result) {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Failures are only printed, so a failed bind is neither retried nor
                        // reported.
                        throwable.printStackTrace();
                    }
                });
    }
}
