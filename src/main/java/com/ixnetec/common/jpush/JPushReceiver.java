/*
 * Receives broadcasts from the JPush push SDK and logs what they carry. For a pass-through custom
 * message, it reads the text and the JSON extras and builds a local map. The map holds the extras'
 * type field, the message content and today's date. Received notifications are only logged. Opened
 * notifications log their message and extras. Registration broadcasts skip all branch handling,
 * and any other action is logged as unhandled.
 */
package com.ixnetec.common.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * 自定义接收器
 *
 */
public  class JPushReceiver extends BroadcastReceiver {
    private static String TAG = "pushreceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        Log.d(TAG, "onReceive - " + intent.getAction());

        // These are read before the action is checked, so they are printed for every broadcast,
        // registration included. Bundle.getString returns null when a key is absent.
        String message = bundle.getString("cn.jpush.android.MESSAGE");
        String jsonStringExtras = bundle.getString("cn.jpush.android.EXTRA");
        System.out.println("收到了自定义消息@@消息内容是:"+message);
        System.out.println("收到了自定义消息@@消息extra是:"+jsonStringExtras);

        if (!"cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            if("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())){
                // 透传消息
                message = bundle.getString("cn.jpush.android.MESSAGE");
                jsonStringExtras = bundle.getString("cn.jpush.android.EXTRA");
                System.out.println("收到了自定义消息@@消息内容是:"+message);
                System.out.println("收到了自定义消息@@消息extra是:"+jsonStringExtras);
                Map<String,Object> map = new HashMap<String, Object>();

                JSONObject jsonObject;
                try {
                    // JSONObject throws JSONException for malformed extras or a missing type
                    // field. The exception is printed and the map gets no type entry, but content
                    // and date are still added.
                    jsonObject = new JSONObject(jsonStringExtras);
                    map.put("type", jsonObject.getString("type"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                map.put("content", message);

                Calendar cal = Calendar.getInstance();
                // Uses the default locale and time zone, and gives day precision only: a
                // four-digit year, then a two-digit month and day.
                String timeStr = new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
                map.put("date", timeStr);
            } else if("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())){
                // 通知栏消息
                System.out.println("收到了通知");
            } else if("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                // 点击通知栏消息
                System.out.println("用户点击打开了通知");
                // An opened notification re-reads message and extras from the same bundle, only to
                // log them.
                message = bundle.getString("cn.jpush.android.MESSAGE");
                jsonStringExtras = bundle.getString("cn.jpush.android.EXTRA");
                Log.d(TAG, ">>>>" + message+">>"+jsonStringExtras);
            } else {
                Log.d(TAG, "Unhandled intent - " + intent.getAction());
            }
        }
    }
}
