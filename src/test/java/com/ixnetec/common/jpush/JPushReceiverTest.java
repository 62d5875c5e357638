/*
 * Sends the push service's message-received and notification-opened broadcasts, each carrying a
 * message and a JSON extra, to the manifest-declared receiver. It then checks what that receiver
 * logged under the "pushreceiver" tag.
 */
package com.ixnetec.common.jpush;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.ixnetec.partybuilding.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The push receiver that the manifest declares, as the push service's broadcasts reach it. */
@RunWith(AppTestRunner.class)
public class JPushReceiverTest {
    private static String receive(String action) {
        // The log is cleared first so each call returns only what this broadcast logged, and the
        // second assertion cannot match the first broadcast's lines.
        ShadowLog.clear();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(action)
                .putExtra("cn.jpush.android.MESSAGE", "支部会议通知")
                .putExtra("cn.jpush.android.EXTRA", "{\"type\":\"meeting\"}"));
        // The receiver handles the broadcast on the main looper, so the looper is idled before the
        // log is read.
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder log = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("pushreceiver")) log.append(item.msg).append('\n');
        return log.toString();
    }

    @Test
    public void messagesAndNotificationsReachTheReceiver() {
        assertTrue(receive("cn.jpush.android.intent.MESSAGE_RECEIVED").contains("onReceive - cn.jpush.android.intent.MESSAGE_RECEIVED"));
        // For an opened notification the receiver is expected to log the message and the extra
        // joined as ">>>>message>>extra".
        assertTrue(receive("cn.jpush.android.intent.NOTIFICATION_OPENED").contains(">>>>支部会议通知>>{\"type\":\"meeting\"}"));
    }
}
