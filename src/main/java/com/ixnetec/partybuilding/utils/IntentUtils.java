/*
 * Starts activities with optional extras; the three-argument overload never finishes the caller.
 */
package com.ixnetec.partybuilding.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class IntentUtils {
    public static void startActivity(Context context, Class<?> classes, Bundle extras, boolean isAnim, boolean isFinish) {
        Intent intent = new Intent(context, classes);
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.startActivity(intent);
        // Finishing casts context to Activity, so a non-Activity context throws ClassCastException
        // here.
        if (isFinish) {
            ((Activity) context).finish();
        }
    }

    public static void startActivity(Context context, Class<?> classes, Bundle extras) {
        startActivity(context, classes, extras, true, false);
    }

    /**
     * The result comes back to the calling Activity's onActivityResult with requestCode, so
     * context must be an Activity.
     */
    public static void startActivityForResult(Context context, Class<?> classes, Bundle extras, int requestCode) {
        Intent intent = new Intent(context, classes);
        if (extras != null) {
            intent.putExtras(extras);
        }
        ((Activity) context).startActivityForResult(intent, requestCode);
    }
}
