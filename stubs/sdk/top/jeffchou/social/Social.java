/*
 * Stand-in for the social sign-in library (top.jeffchou.social) over ShareSDK: a sign-in service,
 * not rebuilt here. init keeps the application context that SSO needs.
 */
package top.jeffchou.social;

import android.content.Context;

public class Social {
    private static Context context;

    public static void init(Context appContext, String appKey, String appSecret) {
        context = appContext.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
