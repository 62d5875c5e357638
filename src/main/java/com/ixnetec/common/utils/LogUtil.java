/*
 * Wraps android.util.Log with a per-class tag; info output needs both isDebug and a level at or
 * below Log.INFO, while e always logs.
 */
package com.ixnetec.common.utils;

import android.util.Log;

/**
 * 功能：日志工具，每个类一个实例，以类名为tag；level 1打印全部，errors总是打印
 */
public class LogUtil {
    //日志总开关，由BaseApplication.getLogDebug()设置
    public static boolean isDebug = true;
    private final String tag;
    private final int level;

    private LogUtil(String tag, int level) {
        this.tag = tag;
        this.level = level;
    }

    public static LogUtil getLogUtil(Class<?> clazz, int level) {
        return new LogUtil(clazz.getSimpleName(), level);
    }

    public void i(String msg) {
        // With level 4 (Log.INFO) or lower, i prints; level 5 or higher silences it.
        // String.valueOf turns a null message into "null".
        if (isDebug && level <= Log.INFO) Log.i(tag, String.valueOf(msg));
    }

    public void e(String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public void e(String msg, Throwable throwable) {
        Log.e(tag, String.valueOf(msg), throwable);
    }
}
