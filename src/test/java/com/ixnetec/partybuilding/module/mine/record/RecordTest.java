/*
 * Opens a user's points record screen by user id and checks four things: the profile header, the
 * first page of records, a second page loaded by pulling up past the end, and the link to the
 * points rules. Everything comes from the Backend rule asynchronously, so counts and text are
 * awaited before they are asserted.
 */
package com.ixnetec.partybuilding.module.mine.record;

import static com.ixnetec.partybuilding.Backend.await;
import static com.ixnetec.partybuilding.Backend.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.ixnetec.partybuilding.AppTestRunner;
import com.ixnetec.partybuilding.Backend;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.module.index.webview.WebViewActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** A user's points record (RecordActivity) against the stand-in backend. */
@RunWith(AppTestRunner.class)
public class RecordTest {
    @Rule
    public final Backend backend = new Backend();

    /**
     * Reads the text of a TextView under any parent view. The cast fails if the id names some
     * other kind of view.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void showsAUsersProfileAndPointsPageByPageAndOpensTheRules() throws Exception {
        // as CommentActivity does on a tap on lina's avatar
        RecordActivity activity = Robolectric.buildActivity(RecordActivity.class,
                new Intent().putExtra("id", "2")).setup().get();
        View root = activity.getWindow().getDecorView();
        RecyclerView list = activity.findViewById(R.id.mRecyclerView);
        // The first page holds ten records. The name check waits as well, because the profile can
        // arrive separately from the list.
        await(() -> list.getAdapter().getItemCount() == 10 && !text(root, R.id.record_name).isEmpty());
        assertEquals("李娜", text(root, R.id.record_name));
        assertEquals("15", text(root, R.id.record_total));
        assertEquals("示例机关第一党支部", text(root, R.id.record_branch));

        // the newest record first
        await(() -> list.findViewHolderForAdapterPosition(0) != null);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("发表心得", text(first, R.id.item_record_content));
        assertEquals("+1", text(first, R.id.item_record_score));

        // scrolled to its end and pulled up, the list loads the last two records
        list.scrollToPosition(9);
        // Pulling up only loads more once the list is at its end, so the test waits until it can
        // no longer scroll down.
        await(() -> !list.canScrollVertically(1));
        View refresh = activity.findViewById(R.id.refreshLayout);
        long t = SystemClock.uptimeMillis();
        // A synthetic drag from y=400 to y=50, all at one timestamp, pulls the content up by 350
        // pixels. The extra page then lifts the item count from 10 to 12.
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, 300, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, 50, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 50, 0));
        await(() -> list.getAdapter().getItemCount() == 12);

        // The right-hand header button opens the rules in the web view, and page checks that the
        // backend serves their text at that URL.
        activity.findViewById(R.id.right_layout).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("积分规则", started.getStringExtra("title"));
        assertTrue(page(started.getStringExtra("url")).contains("每项每日有次数上限"));
    }
}
