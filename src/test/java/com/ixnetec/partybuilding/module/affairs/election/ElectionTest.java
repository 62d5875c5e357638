/*
 * Checks the election list and one election's detail, with its labelled counts, two attachments
 * and the opinion, report and leader screens it opens. It also checks that the download-complete
 * receiver registered by a download is gone once the detail is destroyed, and that a signed-out
 * user opening the list is sent to LoginActivity.
 */
package com.ixnetec.partybuilding.module.affairs.election;

import static com.ixnetec.partybuilding.Backend.await;
import static com.ixnetec.partybuilding.Backend.click;
import static com.ixnetec.partybuilding.Backend.page;
import static com.ixnetec.partybuilding.Backend.signIn;
import static com.ixnetec.partybuilding.module.affairs.Screens.next;
import static com.ixnetec.partybuilding.module.affairs.Screens.row;
import static com.ixnetec.partybuilding.module.affairs.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ixnetec.partybuilding.AppTestRunner;
import com.ixnetec.partybuilding.Backend;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.module.affairs.election.detail.ElectionDetailActivity;
import com.ixnetec.partybuilding.module.affairs.election.person.ElectionPersonActivity;
import com.ixnetec.partybuilding.module.affairs.sessions.meeting.MeetingActivity;
import com.ixnetec.partybuilding.module.index.webview.WebViewActivity;
import com.ixnetec.partybuilding.module.mine.login.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** 换届选举: the list, an election's detail and the leaders it elected. */
@RunWith(AppTestRunner.class)
public class ElectionTest {
    @Rule
    public final Backend backend = new Backend();

    @Test
    public void electionDetailOpensTheOpinionTheReportAndTheLeaders() throws Exception {
        signIn("zhangwei", "zw123456");
        ElectionActivity activity = Robolectric.buildActivity(ElectionActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.mRecyclerView);
        // row() waits for the list request and layout, so the first election's title can be read
        // at once.
        assertEquals("第一党支部换届选举", text(row(activity, list, 0), R.id.item_title));
        row(activity, list, 0).performClick();
        ElectionDetailActivity detail = next(activity, ElectionDetailActivity.class);
        // The detail's layout is hidden until its data has arrived.
        await(() -> detail.findViewById(R.id.layout).getVisibility() == View.VISIBLE);

        assertEquals("换届数：第3届", text(detail, R.id.startTime));
        assertEquals("任期年限：3年", text(detail, R.id.place));
        assertEquals("实到人数：2人", text(detail, R.id.factCount));
        // Two attachment views are added to the file layout.
        assertEquals(2, ((LinearLayout) detail.findViewById(R.id.file_layout)).getChildCount());
        // The meeting-record button opens a MeetingActivity showing the higher organisation's
        // opinion.
        click(detail, R.id.meeting_record);
        MeetingActivity opinion = next(detail, MeetingActivity.class);
        assertEquals("上级党组织意见", text(opinion, R.id.tool_title));
        assertEquals("　　经研究，同意第一党支部换届选举结果。", text(opinion, R.id.descr));
        // The agenda button starts WebViewActivity; the intent is taken as it is rather than
        // opened, and its URL is fetched over HTTP to check the report HTML that the server sends.
        click(detail, R.id.agenda);
        Intent report = shadowOf(detail).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), report.getComponent().getClassName());
        assertTrue(report.getStringExtra("url").endsWith("/api/info/html/election/1"));
        assertTrue(page(report.getStringExtra("url")).contains("<h3>第一党支部换届选举</h3><p>经研究，同意第一党支部换届选举结果。"));
        // The leaders button opens a list of two; the first row shows the secretary's post and how
        // the post was filled.
        click(detail, R.id.meeting_person);
        ElectionPersonActivity leaders = next(detail, ElectionPersonActivity.class);
        RecyclerView people = leaders.findViewById(R.id.mRecyclerView);
        View first = row(leaders, people, 0);
        assertEquals("张伟", text(first, R.id.item_name));
        assertEquals("党内职务：支部书记", text(first, R.id.item_title));
        assertEquals("任职方式：选举", text(first, R.id.item_status));
        assertEquals(2, people.getAdapter().getItemCount());
    }

    @Test
    public void aDownloadUnderWayIsNoLongerWaitedForOnceTheDetailIsLeft() throws Exception {
        signIn("zhangwei", "zw123456");
        // The detail is started straight from an intent with id 1, skipping the list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ElectionDetailActivity.class).putExtra("id", 1);
        ActivityController<ElectionDetailActivity> controller = Robolectric.buildActivity(ElectionDetailActivity.class, intent).setup();
        LinearLayout files = controller.get().findViewById(R.id.file_layout);
        await(() -> files.getChildCount() == 2);
        // Tapping the second file brings up a confirm dialog; its positive button starts the
        // download, which registers one receiver for ACTION_DOWNLOAD_COMPLETE.
        files.getChildAt(1).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        Intent done = new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(done).size());

        // Taking the screen through pause, stop and destroy must leave no receiver registered for
        // that action.
        controller.pause().stop().destroy();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(done).isEmpty());
    }

    @Test
    public void signedOutUserIsSentToSignIn() throws Exception {
        // Backend starts every test signed out, so opening the list here leads to the sign-in
        // screen.
        ElectionActivity activity = Robolectric.buildActivity(ElectionActivity.class).setup().get();
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);

        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
