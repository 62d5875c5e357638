/*
 * Stand-in for the JPush Android SDK (a push service, not rebuilt here). It keeps the state the app
 * sets and reads: started or stopped, the tags, and a registration id made once per install.
 * Nothing is delivered: no push server is reached.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

public class JPushInterface {
    private static final String PREFS = "jpush_stand_in";
    private static boolean debugMode;
    private static boolean stopped;
    private static Set<String> tags = Collections.emptySet();

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        getRegistrationID(context);
    }

    public static String getRegistrationID(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = sp.getString("registration_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("registration_id", id).apply();
        }
        return id;
    }

    public static void stopPush(Context context) {
        stopped = true;
    }

    public static void resumePush(Context context) {
        stopped = false;
    }

    public static boolean isPushStopped(Context context) {
        return stopped;
    }

    /** Keeps the tags and answers the callback with code 0 (success), as the service would. */
    public static void setTags(Context context, Set<String> newTags, TagAliasCallback callback) {
        tags = Collections.unmodifiableSet(new LinkedHashSet<>(newTags));
        if (callback != null) callback.gotResult(0, null, tags);
    }

    /** The tags last set (read by the tests and by nothing in the app). */
    public static Set<String> getTags() {
        return tags;
    }
}
