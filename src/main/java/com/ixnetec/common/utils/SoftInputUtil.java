/*
 * Shows the soft keyboard for a view or hides it through the system InputMethodManager, doing
 * nothing if that service is unavailable.
 */
package com.ixnetec.common.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 功能：软键盘显示和隐藏
 */
public class SoftInputUtil {

    public static void showSoftInput(Context context, View view) {
        // The view takes focus first so the keyboard has a focused target.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void closeSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        // With nothing focused there is no window token to use, so nothing is hidden.
        if (view != null) closeKeybord(view, activity);
    }

    public static void closeKeybord(View view, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
