/*
 * Makes the status bar see-through according to API level; below KitKat every method leaves the
 * window unchanged.
 */
package com.ixnetec.common.app;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 功能：状态栏：全透明或沉浸式
 */
public class ImmersionUtil {

    //全透明状态栏，内容延伸到状态栏下
    public static void initTranslucentStatus(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) return;
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets the layout extend under the status bar while keeping the insets stable.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            // Required for setStatusBarColor to take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            // KitKat has no status bar color API, so the translucent flag gives a semi-transparent
            // bar instead.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    //4.4的半透明状态栏
    public static void initImmersionSmallApi19(Activity activity) {
        // Acts only on exactly API 19; newer versions are left alone.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    //沉浸式：内容在状态栏下，状态栏透明
    public static void initImmersion(Activity activity) {
        // Behaves exactly like initTranslucentStatus.
        initTranslucentStatus(activity);
    }
}
