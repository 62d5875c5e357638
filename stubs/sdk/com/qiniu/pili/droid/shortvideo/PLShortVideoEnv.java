/* Stand-in for Qiniu's short-video SDK environment (a device-level SDK, not rebuilt here). */
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

public class PLShortVideoEnv {
    private static Context context;

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }
}
