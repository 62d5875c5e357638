/*
 * Holds the Application and a Handler on the main looper in static fields, so any code can reach a
 * context, resources, screen size, package info and the UI thread without being passed a context.
 * init must run first; BaseApplication.onCreate does this, and every getter that goes through
 * getAppContext throws NullPointerException before that.
 */
package com.ixnetec.common.AppUtil;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.view.WindowManager;

/**
 * 功能：应用级工具：上下文、屏幕尺寸、版本、颜色、主线程Handler；BaseApplication启动时init
 */
public class AppUtil {
    private static Application sApplication;
    private static Handler sMainHandler;

    public static void init(Application application) {
        sApplication = application;
        // Bound to the main looper, so Runnables posted through getMainHandler from any thread run
        // on the UI thread.
        sMainHandler = new Handler(Looper.getMainLooper());
    }

    public static Application getApplication() {
        return sApplication;
    }

    public static Context getAppContext() {
        return sApplication.getApplicationContext();
    }

    public static Handler getMainHandler() {
        return sMainHandler;
    }

    public static int getColor(int colorResId) {
        return ContextCompat.getColor(getAppContext(), colorResId);
    }

    /**
     * Pixel size comes from the application resources' display metrics, not from a particular
     * window.
     */
    public static int getScreenW() {
        return getAppContext().getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenH() {
        return getAppContext().getResources().getDisplayMetrics().heightPixels;
    }

    public static String getVersionName() {
        try {
            return getAppContext().getPackageManager().getPackageInfo(getAppContext().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the app's own package is not found, the result is an empty string instead of an
            // exception.
            return "";
        }
    }

    //是否安装了某个应用
    public static boolean isInstalled(String packageName) {
        try {
            // Only whether the lookup succeeds matters; NameNotFoundException means the package is
            // not installed.
            getAppContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    //隐藏状态栏
    public static void setStatusHide(Activity activity) {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
