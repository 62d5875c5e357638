/* Stand-in for Qiniu's live-streaming SDK environment (a device-level SDK, not rebuilt here). */
package com.qiniu.pili.droid.streaming;

import android.content.Context;

public class StreamingEnv {
    private static Context context;

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }
}
