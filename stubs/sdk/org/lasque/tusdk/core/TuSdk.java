/* Stand-in for the TuSDK image/video effects SDK (a device SDK, not rebuilt here): it only keeps its settings. */
package org.lasque.tusdk.core;

import android.content.Context;

public class TuSdk {
    private static boolean debugLog;
    private static String appKey;

    public static void enableDebugLog(boolean enable) {
        debugLog = enable;
    }

    public static void init(Context context, String key) {
        appKey = key;
    }
}
