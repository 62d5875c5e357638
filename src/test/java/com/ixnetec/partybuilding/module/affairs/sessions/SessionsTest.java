/*
 * Covers the meetings screen and its four tabs. It also covers a meeting's detail with its agenda,
 * record page and attendees, an election's attendee button, and downloading an attachment through
 * the system download manager. Each tab's list is reached through the pager adapter's fragment,
 * and openFirstMeeting gives two tests the same detail to start from. The download test performs
 * the manager's work itself: it copies the requested file to the requested place and broadcasts
 * completion. The detail answers that broadcast with its share dialog. The last test makes the
 * attendee list span pages, so that the first page holds only an observer.
 */
package com.ixnetec.partybuilding.module.affairs.sessions;

import static com.ixnetec.partybuilding.Backend.await;
import static com.ixnetec.partybuilding.Backend.click;
import static com.ixnetec.partybuilding.Backend.page;
import static com.ixnetec.partybuilding.Backend.signIn;
import static com.ixnetec.partybuilding.module.affairs.Screens.layout;
import static com.ixnetec.partybuilding.module.affairs.Screens.next;
import static com.ixnetec.partybuilding.module.affairs.Screens.row;
import static com.ixnetec.partybuilding.module.affairs.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.ixnetec.partybuilding.AppTestRunner;
import com.ixnetec.partybuilding.Backend;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.module.affairs.election.ElectionActivity;
import com.ixnetec.partybuilding.module.affairs.sessions.detail.SessionsDetailActivity;
import com.ixnetec.partybuilding.module.affairs.sessions.meeting.MeetingActivity;
import com.ixnetec.partybuilding.module.affairs.sessions.person.SessionsPersonActivity;
import com.ixnetec.partybuilding.module.community.iamge.ImageShowActivity;
import com.ixnetec.partybuilding.module.index.InformationDetail.ShareFileDialog;
import com.ixnetec.partybuilding.module.index.pdf.PdfActivity;
import com.ixnetec.partybuilding.module.index.webview.WebViewActivity;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;

/** 三会一课: the four tabs, a meeting's detail, its attendees and its attachments. */
@RunWith(AppTestRunner.class)
public class SessionsTest {
    @Rule
    public final Backend backend = new Backend();

    /**
     * tab moves the pager to position and runs layout so that page's fragment has a view. It then
     * takes the list from the adapter's fragment at the same position. ViewPager builds a page's
     * fragment view only when it populates during layout.
     */
    private static RecyclerView tab(SessionsActivity activity, int position) {
        ViewPager pager = activity.findViewById(R.id.viewPager);
        pager.setCurrentItem(position);
        layout(activity);
        return ((SessionsActivity.LifeAdapter) pager.getAdapter()).getItem(position).getView()
                .findViewById(R.id.RecyclerView);
    }

    /**
     * openFirstMeeting opens row 0 of the first tab and returns the detail once its layout is
     * visible and ready to read.
     */
    private static SessionsDetailActivity openFirstMeeting() throws Exception {
        SessionsActivity sessions = Robolectric.buildActivity(SessionsActivity.class).setup().get();
        row(sessions, tab(sessions, 0), 0).performClick();
        SessionsDetailActivity detail = next(sessions, SessionsDetailActivity.class);
        await(() -> detail.findViewById(R.id.layout).getVisibility() == View.VISIBLE);
        return detail;
    }

    @Test
    public void eachTabListsItsOwnTypeOfMeetings() throws Exception {
        signIn("zhangwei", "zw123456");
        SessionsActivity activity = Robolectric.buildActivity(SessionsActivity.class).setup().get();
        // The array holds one expected first title per tab, in tab order. The loop stops at the
        // first tab whose row 0 differs.
        String[] firstTitles = {"2019年第一季度支部党员大会", "2019年4月支部委员会", "第一党小组2019年5月党小组会", "党课：学习新党章"};
        for (int i = 0; i < firstTitles.length; i++) {
            assertEquals(firstTitles[i], text(row(activity, tab(activity, i), 0), R.id.item_title));
        }
        RecyclerView meetings = tab(activity, 0);
        //not read yet: the dot; read before: 已查阅
        assertEquals(View.VISIBLE, row(activity, meetings, 1).findViewById(R.id.item_look).getVisibility());
        assertEquals(View.VISIBLE, row(activity, meetings, 0).findViewById(R.id.item_unlook).getVisibility());
        // The first tab holds exactly the two meetings checked above.
        assertEquals(2, meetings.getAdapter().getItemCount());
    }

    @Test
    public void meetingDetailOpensItsAgendaRecordAndAttendees() throws Exception {
        signIn("zhangwei", "zw123456");
        SessionsDetailActivity detail = openFirstMeeting();

        assertEquals("支部党员大会", text(detail, R.id.tool_title));
        assertEquals("2019年第一季度支部党员大会", text(detail, R.id.title));
        assertEquals("会议地点：党员活动室", text(detail, R.id.place));
        // The fact count of two matches the two attendees listed further down.
        assertEquals("实到人数：2人", text(detail, R.id.factCount));
        click(detail, R.id.agenda);
        MeetingActivity agenda = next(detail, MeetingActivity.class);
        // The agenda text keeps its two full-width leading spaces, so the expected string includes
        // them too.
        assertEquals("　　一、传达上级会议精神；二、讨论发展党员事宜；三、部署下季度工作。", text(agenda, R.id.descr));
        click(detail, R.id.meeting_record);
        // The record opens in the web view screen. Its url must end with the meeting's html path,
        // and the page at that url must contain the meeting heading.
        Intent record = shadowOf(detail).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), record.getComponent().getClassName());
        assertTrue(record.getStringExtra("url").endsWith("/api/info/html/meeting/1"));
        assertTrue(page(record.getStringExtra("url")).contains("<h3>2019年第一季度支部党员大会</h3><p>一、传达上级会议精神"));
        click(detail, R.id.meeting_person);
        SessionsPersonActivity people = next(detail, SessionsPersonActivity.class);
        RecyclerView list = people.findViewById(R.id.mRecyclerView);
        assertEquals("张伟", text(row(people, list, 0), R.id.name));
        // Attendees are listed in the order 张伟 then 李娜.
        assertEquals("李娜", text(row(people, list, 1), R.id.name));
    }

    @Test
    public void anElectionsAttendeesAreItsElections() throws Exception {
        signIn("zhangwei", "zw123456");
        // Type 6 with id 1 makes the detail an election. Its people button then opens the election
        // screen instead of the attendee list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SessionsDetailActivity.class)
                .putExtra("id", 1).putExtra("type", 6).putExtra("title", "换届选举");
        SessionsDetailActivity detail = Robolectric.buildActivity(SessionsDetailActivity.class, intent).setup().get();
        await(() -> detail.findViewById(R.id.layout).getVisibility() == View.VISIBLE);

        click(detail, R.id.meeting_person);
        // The call to next is the only check in this test.
        next(detail, ElectionActivity.class);
    }

    @Test
    public void attachmentIsDownloadedAndReadThroughTheShareDialog() throws Exception {
        signIn("zhangwei", "zw123456");
        // Both storage permissions are granted up front because the download writes to external
        // storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        //as on a device, the public folders lie in the external storage
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        SessionsDetailActivity detail = openFirstMeeting();
        LinearLayout files = detail.findViewById(R.id.file_layout);
        // Child 1 is an image attachment and opens the image viewer. Child 0 is the PDF, clicked
        // next.
        files.getChildAt(1).performClick();
        assertEquals(ImageShowActivity.class.getName(),
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        files.getChildAt(0).performClick();
        //the device's download manager: it fetches the file to where it was asked, then says so
        DownloadManager downloads = (DownloadManager) detail.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager shadow = shadowOf(downloads);
        // Exactly one download request must have been made.
        assertEquals(1, shadow.getRequestCount());
        // The request id is not known in advance, so ids are scanned upward from 0 until one has a
        // request. With one request made, the scan finds that request.
        long id = 0;
        while (shadow.getRequest(id) == null) id++;
        DownloadManager.Request request = shadow.getRequest(id);
        // The request must point at the meeting's minutes.pdf under the upload path.
        assertTrue(shadowOf(request).getUri().toString().endsWith("/api/upload/meeting/1/minutes.pdf"));
        File target = new File(shadowOf(request).getDestination().getPath());
        // The parent folder is created and the file is copied from the request's URI to its
        // destination, as the manager would do, before completion is announced.
        target.getParentFile().mkdirs();
        try (InputStream in = new URL(shadowOf(request).getUri().toString()).openStream()) {
            Files.copy(in, target.toPath());
        }
        // The completion broadcast carries the found id so the detail can match it to its own
        // request.
        detail.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        await(() -> ShadowDialog.getLatestDialog() instanceof ShareFileDialog);
        // After completion no receiver for the action remains, which shows the detail unregistered
        // once its download finished.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)).isEmpty());

        ShadowDialog.getLatestDialog().findViewById(R.id.read).performClick();
        Intent read = shadowOf(detail).getNextStartedActivity();
        assertEquals(PdfActivity.class.getName(), read.getComponent().getClassName());
        // The reader is given the same path the download was written to.
        assertEquals(target.getPath(), read.getStringExtra("filePath"));
        // The bytes are decoded as ISO-8859-1, so every byte maps to one char and the PDF's text
        // string can be searched.
        assertTrue(new String(Files.readAllBytes(target.toPath()), StandardCharsets.ISO_8859_1).contains("(Minutes of the branch meeting, first quarter 2019)"));
    }

    @Test
    public void attendeesOnALaterPageAreListedWhenTheFirstPageHoldsOnlyObservers() throws Exception {
        // A page size of 1, together with the first attendee marked isAudit, leaves the first page
        // holding only that observer. To list anyone, the screen has to go on to the next page.
        backend.server().store.settings().addProperty("pageSize", 1);
        backend.server().store.find("meetings", "1").getAsJsonArray("attendees").get(0).getAsJsonObject().addProperty("isAudit", 1);
        signIn("zhangwei", "zw123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SessionsPersonActivity.class).putExtra("id", 1);
        SessionsPersonActivity people = Robolectric.buildActivity(SessionsPersonActivity.class, intent).setup().get();
        // 李娜 in row 0 shows that the observer was left out and the later page was fetched.
        assertEquals("李娜", text(row(people, people.findViewById(R.id.mRecyclerView), 0), R.id.name));
    }
}
