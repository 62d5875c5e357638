/*
 * Covers the live-room list and the push screen. Rooms open a player or a detail page depending on
 * their status. A host account sees a demo entry that asks for camera permission before starting
 * PushActivity, and each room's push button either refuses an early start with a toast or fetches
 * a fresh address. Every PushActivity is built through open(), which records its controller so the
 * @After method can pause, stop and destroy it. A member account is checked to see neither
 * control.
 */
package com.ixnetec.partybuilding.module.community.live;

import static com.ixnetec.partybuilding.Backend.await;
import static com.ixnetec.partybuilding.Backend.click;
import static com.ixnetec.partybuilding.Backend.type;
import static com.ixnetec.partybuilding.module.community.Rows.row;
import static com.ixnetec.partybuilding.Backend.signInAs;
import static com.ixnetec.partybuilding.module.community.Rows.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ixnetec.partybuilding.AppTestRunner;
import com.ixnetec.partybuilding.Backend;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.module.community.lifeDetail.LifeDetailActivity;
import com.ixnetec.partybuilding.module.community.play.PlayAcitivity;
import com.ixnetec.partybuilding.module.community.push.push.PushActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The live rooms (直播间) and going live through the streaming stand-in. */
@RunWith(AppTestRunner.class)
public class LiveTest {
    @Rule
    public final Backend backend = new Backend();

    /**
     * Builds and resumes a fresh LiveActivity and waits until its adapter holds the given number
     * of rooms: four before a new broadcast, five after one.
     */
    private static LiveActivity openList(int rooms) throws Exception {
        LiveActivity live = Robolectric.buildActivity(LiveActivity.class).setup().get();
        RecyclerView list = live.findViewById(R.id.mRecyclerView);
        await(() -> list.getAdapter().getItemCount() == rooms);
        return live;
    }

    /**
     * Controllers of the PushActivity screens opened in the current test. JUnit makes a new test
     * instance for each method, so this list starts empty each time.
     */
    private final List<ActivityController<PushActivity>> pushes = new ArrayList<>();

    /**
     * Checks that the intent targets PushActivity, then builds the screen from that same intent so
     * its extras reach it. The controller is kept for teardown.
     */
    private PushActivity open(Intent intent) {
        assertEquals(PushActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<PushActivity> push = Robolectric.buildActivity(PushActivity.class, intent).setup();
        pushes.add(push);
        return push.get();
    }

    /** The push screen captures sound while resumed: it is closed as the system would close it. */
    @After
    public void closePushScreens() {
        // Each controller goes through pause, stop and destroy in that order, ending the lifecycle
        // that setup() started.
        for (ActivityController<PushActivity> push : pushes) push.pause().stop().destroy();
    }

    @Test
    public void roomsOpenByStatusAndTheDemoAsksForTheCameraThenGoesLiveWithATitle() throws Exception {
        signInAs("zhangwei", "zw123456");
        LiveActivity live = openList(4);
        RecyclerView list = live.findViewById(R.id.mRecyclerView);
        assertEquals("正在直播：主题党日现场直播", text(row(list, 0), R.id.item_live_title));

        // The first row is live, so a tap starts PlayAcitivity with the room's rtmp address. The
        // second row opens LifeDetailActivity instead, with id 202 as an int extra.
        row(list, 0).performClick();
        Intent play = shadowOf(live).getNextStartedActivity();
        assertEquals(PlayAcitivity.class.getName(), play.getComponent().getClassName());
        assertEquals("rtmp://127.0.0.1/live/201", play.getStringExtra("videoPath"));
        row(list, 1).performClick();
        Intent detail = shadowOf(live).getNextStartedActivity();
        assertEquals(LifeDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(202, detail.getExtras().getInt("id"));

        // For the host account right_layout is visible, and tapping right_text inside it triggers
        // the permission request.
        assertEquals(View.VISIBLE, live.findViewById(R.id.right_layout).getVisibility());
        click(live, R.id.right_text);
        ShadowActivity.PermissionsRequest asked = shadowOf(live).getLastRequestedPermission();
        assertTrue(java.util.Arrays.asList(asked.requestedPermissions).contains("android.permission.CAMERA"));
        // Robolectric leaves the request unanswered, so the test builds an all-granted result of
        // the same length. It feeds that to onRequestPermissionsResult with the same request code,
        // after which the next started activity is PushActivity.
        int[] granted = new int[asked.requestedPermissions.length];
        java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        live.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);

        PushActivity push = open(shadowOf(live).getNextStartedActivity());
        // Starting with no title is refused with a toast. After six characters are typed, the
        // counter reads 6/20.
        click(push, R.id.push_start);
        assertEquals("输入直播标题", ShadowToast.getTextOfLatestToast());
        type(push, R.id.push_edit, "支部学习直播");
        assertEquals("6/20", text(push.getWindow().getDecorView(), R.id.push_text));
        click(push, R.id.push_start);
        // Going live is asynchronous. The wait ends when the cancel controls become visible, with
        // the start controls hidden.
        await(() -> push.findViewById(R.id.cancel_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, push.findViewById(R.id.push_layout).getVisibility());

        // Cancelling asks for confirmation in a MaterialDialog, and its positive button finishes
        // the push screen.
        click(push, R.id.push_cancel);
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定退出直播？", confirm.getContentView().getText().toString());
        confirm.getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(push.isFinishing());

        //the new room is live in the list
        LiveActivity again = openList(5);
        assertEquals("正在直播：支部学习直播", text(row(again.findViewById(R.id.mRecyclerView), 4), R.id.item_live_title));
    }

    @Test
    public void aMemberSeesNeitherTheDemoNorThePushButtons() throws Exception {
        // A member account sees neither the right_layout demo entry nor the item_push_live button
        // in a row.
        signInAs("lina", "ln654321");
        LiveActivity member = openList(4);
        assertEquals(View.GONE, member.findViewById(R.id.right_layout).getVisibility());
        assertEquals(View.GONE, row(member.findViewById(R.id.mRecyclerView), 1).findViewById(R.id.item_push_live).getVisibility());
    }

    @Test
    public void anExpiredPreviewGetsANewAddressForItsHostWhoStreamsAtOnce() throws Exception {
        signInAs("zhangwei", "zw123456");
        LiveActivity host = openList(4);
        RecyclerView list = host.findViewById(R.id.mRecyclerView);
        // Before its start time, the fourth room's push button shows only a toast. The second room
        // first gets a new address from the server, so the test waits on peekNextStartedActivity
        // before taking the intent.
        row(list, 3).findViewById(R.id.item_push_live).performClick();
        assertEquals("亲，还开播未到时间！", ShadowToast.getTextOfLatestToast());
        row(list, 1).findViewById(R.id.item_push_live).performClick();
        await(() -> shadowOf(host).peekNextStartedActivity() != null);

        Intent started = shadowOf(host).getNextStartedActivity();
        // The intent flags push mode and carries the new address in INPUT_TEXT. Only its prefix is
        // compared.
        assertTrue(started.getBooleanExtra("isPush", false));
        assertTrue(started.getStringExtra("INPUT_TEXT").startsWith("rtmp://127.0.0.1/live/202"));
        PushActivity push = open(started);
        // The room already supplies the title, so the title input is hidden and the start button
        // goes straight to broadcasting.
        assertEquals(View.GONE, push.findViewById(R.id.title_layout).getVisibility());
        click(push, R.id.push_start);
        await(() -> push.findViewById(R.id.cancel_layout).getVisibility() == View.VISIBLE);
    }
}
