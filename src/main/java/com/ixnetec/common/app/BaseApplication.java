/*
 * Application base that, on startup, initialises AppUtil, sets the LogUtil debug flag from the
 * subclass and keeps the static netWorkStatus in step with connectivity. The status is computed
 * once in onCreate and again on every connectivity broadcast, so other code can read netWorkStatus
 * instead of querying the system.
 */
package com.ixnetec.common.app;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ixnetec.common.AppUtil.AppUtil;
import com.ixnetec.common.utils.LogUtil;

/**
 * 功能：应用基类：初始化AppUtil和日志开关，监听网络状态（netWorkStatus）
 */
public abstract class BaseApplication extends Application {
    //当前网络状态
    public static final NetWorkStatus netWorkStatus = new NetWorkStatus();

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs first so the rest of startup, and anything it triggers, can use AppUtil.
        AppUtil.init(this);
        LogUtil.isDebug = getLogDebug();
        updateNetWorkStatus();
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                updateNetWorkStatus();
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    private void updateNetWorkStatus() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        netWorkStatus.isNetworkAvailable = info != null && info.isConnected();
        // The tip is empty while connected and holds the error message otherwise.
        netWorkStatus.netWorkTip = netWorkStatus.isNetworkAvailable ? "" : "网络不可用，请检查网络设置";
    }

    //是否打印调试日志
    protected abstract boolean getLogDebug();

    public static class NetWorkStatus {
        /**
         * Starts as available with an empty tip until onCreate computes the real state.
         */
        public boolean isNetworkAvailable = true;
        public String netWorkTip = "";
    }
}
