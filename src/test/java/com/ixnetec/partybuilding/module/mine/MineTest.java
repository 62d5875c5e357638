/*
 * Exercises the "my account" screens (profile, favourites, comments, sign-in calendar, points
 * guides, organisation browser, messages and to-dos) under AppTestRunner against the Backend
 * rule's server. Each test signs in where needed, opens a screen with Robolectric, waits with
 * Backend.await for its asynchronous lists, then clicks rows and dialog buttons. It checks the
 * intents started, the results returned, and the server's stored state, read back through
 * Backend.login or the app's own API service. The static helpers lay out RecyclerViews and read
 * started intents, and are package-visible so other tests can use them.
 */
package com.ixnetec.partybuilding.module.mine;

import static com.ixnetec.partybuilding.Backend.await;
import static com.ixnetec.partybuilding.Backend.click;
import static com.ixnetec.partybuilding.Backend.login;
import static com.ixnetec.partybuilding.Backend.page;
import static com.ixnetec.partybuilding.Backend.signIn;
import static com.ixnetec.partybuilding.Backend.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ixnetec.common.dialog.HtmlDialog;
import com.ixnetec.partybuilding.AppTestRunner;
import com.ixnetec.partybuilding.Backend;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.cons.Constant;
import com.ixnetec.partybuilding.module.community.online.OnlineActivity;
import com.ixnetec.partybuilding.module.index.InformationDetail.InformationDetailActivity;
import com.ixnetec.partybuilding.module.mine.branch.BranchActivity;
import com.ixnetec.partybuilding.module.mine.calendar.CalendarActivity;
import com.ixnetec.partybuilding.module.mine.calendar.CalendarDetailActivity;
import com.ixnetec.partybuilding.module.mine.framework.FrameworkActivity;
import com.ixnetec.partybuilding.module.mine.info.InfoActivity;
import com.ixnetec.partybuilding.module.mine.integral.IntegralGuideActivity;
import com.ixnetec.partybuilding.module.mine.login.bean.User;
import com.ixnetec.partybuilding.module.mine.mycollect.MyCollectActivity;
import com.ixnetec.partybuilding.module.mine.mycomment.MyCommentActivity;
import com.ixnetec.partybuilding.module.mine.need.NeedFragment;
import com.ixnetec.partybuilding.module.mine.notify.NotifyActivity;
import com.ixnetec.partybuilding.module.mine.notify.NotifyFragment;
import com.ixnetec.partybuilding.module.mine.notify.read.NotifyReadActivity;
import com.ixnetec.partybuilding.module.mine.record.RecordActivity;
import com.ixnetec.partybuilding.module.mine.score.ScoreGuideActivity;
import com.ixnetec.partybuilding.net.HttpUtils;
import com.ixnetec.partybuilding.utils.TimeUtils;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The "my account" screens against the stand-in backend, as a signed-in user uses them. */
@RunWith(AppTestRunner.class)
public class MineTest {
    /**
     * A fresh server per test, so edits such as profile changes or deletions do not carry over
     * between tests.
     */
    @Rule
    public final Backend backend = new Backend();

    /** The intent of the next activity of that type the screen started (earlier ones are skipped). */
    static Intent started(Activity from, Class<?> type) {
        // Each call consumes intents from the queue until one matches; intents without a component
        // are skipped. Non-matching ones are lost, and if the queue runs dry an AssertionError
        // names the missing type.
        for (Intent intent; (intent = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName())) return intent;
        }
        throw new AssertionError(type.getSimpleName() + " not started");
    }

    static <T extends Activity> T open(Class<T> type) {
        // setup() takes the activity through create, start and resume, with the default intent and
        // no extras.
        return Robolectric.buildActivity(type).setup().get();
    }

    /** Lays the list out and returns the row at position (null if the list has no such row). */
    static View row(RecyclerView list, int position) {
        // A 480 by 4000 layout is tall enough to bind every row these tests use; rows that do not
        // fit get no holder, and row returns null for them.
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static int rows(RecyclerView list) {
        // Counts 0 while no adapter is set, so await can poll a list that has not been filled yet.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static void confirm() {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
    }

    private static String textOf(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void profileShowsTheUserAndSavesTheEditedFields() throws Exception {
        signIn("lina", "ln654321");
        InfoActivity info = open(InfoActivity.class);
        assertEquals("李娜", textOf(info, R.id.info_name));
        assertEquals("女", textOf(info, R.id.info_gender));
        assertEquals("第一党支部", textOf(info, R.id.info_branch));

        click(info, R.id.info_phone_layout);
        MaterialDialog phone = (MaterialDialog) ShadowDialog.getLatestDialog();
        phone.getInputEditText().setText("13900000008");
        // Each edit dialog is confirmed with its positive button; the fields are only sent to the
        // server when right_text is clicked further down.
        phone.getActionButton(DialogAction.POSITIVE).performClick();
        click(info, R.id.info_gender_layout);
        // The first entry in the gender list is the one that ends up saved as "M".
        row(((MaterialDialog) ShadowDialog.getLatestDialog()).getRecyclerView(), 0).performClick();
        click(info, R.id.info_birthDate_layout);
        // The date picker is added as a fragment; pending transactions must run before
        // findFragmentByTag can see it.
        info.getFragmentManager().executePendingTransactions();
        DatePickerDialog date = (DatePickerDialog) info.getFragmentManager().findFragmentByTag("Datepickerdialog");
        // Months are zero-based here: 1990, 2, 5 is shown as 1990年03月05日, the fifth of March.
        date.onDayOfMonthSelected(1990, 2, 5);
        date.getView().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
        assertEquals("1990年03月05日", textOf(info, R.id.info_birthDate));
        click(info, R.id.info_companyPost_layout);
        MaterialDialog post = (MaterialDialog) ShadowDialog.getLatestDialog();
        post.getInputEditText().setText("主任");
        post.getActionButton(DialogAction.POSITIVE).performClick();

        click(info, R.id.right_text);
        // Saving finishes the activity only once the server has replied.
        await(info::isFinishing);

        User saved = login("lina", "ln654321").getData();
        assertEquals("13900000008", saved.getMobile());
        assertEquals("M", saved.getGender());
        assertEquals("主任", saved.getCompanyPost());
        // The server keeps the birth date as the long that TimeUtils.StringToLong gives for the
        // displayed string.
        assertEquals(TimeUtils.StringToLong("1990年03月05日"), saved.getBirthDate());
        assertEquals("M", Constant.getUser().getGender());
    }

    @Test
    public void aProbationaryMemberKeepsTheBranchOnSaving() throws Exception {
        signIn("lina", "ln654321");
        // Reflection sets politicalStatus to 8 on the session user, the status the test name calls
        // probationary, before the profile screen reads it.
        java.lang.reflect.Field status = User.class.getDeclaredField("politicalStatus");
        status.setAccessible(true);
        status.setInt(Constant.getUser(), 8);
        InfoActivity info = open(InfoActivity.class);
        click(info, R.id.right_text);
        await(info::isFinishing);

        // After saving, the session user must still hold its branch.
        assertEquals("第一党支部", Constant.getUser().getPartyOrg().getName());
    }

    @Test
    public void pickedAvatarIsUploadedAndKept() throws Exception {
        signIn("zhangwei", "zw123456");
        InfoActivity info = open(InfoActivity.class);
        click(info, R.id.info_avatar_layout);
        // The avatar click must have started the image grid; its intent is reused below so the
        // result matches the request.
        Intent pick = started(info, ImageGridActivity.class);
        File photo = new File(info.getCacheDir(), "me.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // 2048 zero bytes make a file whose size can be compared after the round trip.
            out.write(new byte[2048]);
        }
        ImageItem item = new ImageItem();
        item.path = photo.getPath();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        // The picked image goes back under "extra_result_items", as a list holding one ImageItem.
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("extra_result_items", items));
        // The upload is asynchronous; the session avatar becomes non-empty when the server has
        // answered.
        await(() -> !Constant.getUser().getAvatar().isEmpty());

        String avatar = login("zhangwei", "zw123456").getData().getAvatar();
        assertEquals(avatar, Constant.getUser().getAvatar());
        // Downloading the URL the server stored and getting 2048 bytes shows the file's content
        // was uploaded in full.
        assertEquals(2048, download(avatar));
    }

    private static int download(String url) throws Exception {
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            // readAllBytes reads the stream to its end, so the returned length is the whole body
            // size.
            return in.readAllBytes().length;
        }
    }

    @Test
    public void branchIsPickedFromTheListAndReturnedToTheProfile() throws Exception {
        signIn("zhangwei", "zw123456");
        InfoActivity info = open(InfoActivity.class);
        click(info, R.id.info_branch_layout);
        Intent pick = started(info, BranchActivity.class);
        BranchActivity branch = Robolectric.buildActivity(BranchActivity.class, pick).setup().get();
        RecyclerView list = branch.findViewById(R.id.mRecyclerView);
        // The branch list loads asynchronously with four rows.
        await(() -> rows(list) == 4);

        row(list, 2).performClick();
        assertTrue(branch.isFinishing());
        // Feeds the branch screen's result code and intent back into the profile with the original
        // request intent, as the system would.
        shadowOf(info).receiveResult(pick, shadowOf(branch).getResultCode(), shadowOf(branch).getResultIntent());

        assertEquals("第二党支部", textOf(info, R.id.info_branch));
    }

    @Test
    public void favouritesAreListedOpenedAndRemovedAfterAConfirm() throws Exception {
        signIn("lina", "ln654321");
        MyCollectActivity collect = open(MyCollectActivity.class);
        RecyclerView list = collect.findViewById(R.id.mRecyclerView);
        await(() -> rows(list) == 2);
        String newest = text(row(list, 0), R.id.info_tv_title);

        row(list, 0).performClick();
        // Favourites are listed newest first; the first row opens the detail screen with integer
        // id 2.
        assertEquals(2, started(collect, InformationDetailActivity.class).getExtras().getInt("id"));
        row(list, 0).findViewById(R.id.my_comment_delete).performClick();
        confirm();
        // The row is removed only after the dialog is confirmed and the server delete returns,
        // which leaves one row.
        await(() -> rows(list) == 1);

        assertEquals("已删除", ShadowToast.getTextOfLatestToast());
        // The remaining row is a different favourite from the one deleted.
        assertFalse(newest.equals(text(row(list, 0), R.id.info_tv_title)));
    }

    @Test
    public void myCommentsOpenTheirSourcesAndOneIsDeleted() throws Exception {
        signIn("lina", "ln654321");
        MyCommentActivity comments = open(MyCommentActivity.class);
        RecyclerView list = comments.findViewById(R.id.mRecyclerView);
        await(() -> rows(list) == 5);

        // The rows are in a fixed order; each of the first four opens a different source screen,
        // and two of them are distinct LifeDetailActivity classes in different packages.
        Class<?>[] sources = {com.ixnetec.partybuilding.module.life.detail.LifeDetailActivity.class, InformationDetailActivity.class,
                OnlineActivity.class, com.ixnetec.partybuilding.module.community.lifeDetail.LifeDetailActivity.class};
        for (int i = 0; i < sources.length; i++) {
            row(list, i).performClick();
            started(comments, sources[i]);
        }
        // The fifth comment's source is gone; its row shows the deleted label and can still be
        // removed.
        View gone = row(list, 4);
        assertEquals("该文章已被删除", text(gone, R.id.item_tv_delete));
        gone.findViewById(R.id.my_comment_delete).performClick();
        confirm();
        await(() -> rows(list) == 4);
        assertEquals("已删除", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void calendarShowsTodaysSignInAndTheRunThenTheRules() throws Exception {
        signIn("zhangwei", "zw123456");
        // CalendarActivity reads the string extra "id".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CalendarActivity.class).putExtra("id", "1");
        CalendarActivity calendar = Robolectric.buildActivity(CalendarActivity.class, intent).setup().get();
        await(() -> textOf(calendar, R.id.punch_tv_day_sum).length() > 0);

        // The run count is separated by tab characters in this label.
        assertEquals("本期连续登录\t1\t天", textOf(calendar, R.id.punch_tv_day_sum));
        // Today's cell is activated because signing in counted as today's sign-in.
        assertTrue(dayCell(calendar, Calendar.getInstance().get(Calendar.DAY_OF_MONTH)).isActivated());

        click(calendar, R.id.right_layout);
        CalendarDetailActivity rules = Robolectric.buildActivity(CalendarDetailActivity.class,
                started(calendar, CalendarDetailActivity.class)).setup().get();
        RecyclerView list = rules.findViewById(R.id.recyclerView);
        await(() -> rows(list) == 8);
        assertEquals("阅读资讯", text(row(list, 1), R.id.integral_name));
        click(rules, R.id.right_layout);
        // The rules screen passes the same "1" on to RecordActivity.
        assertEquals("1", started(rules, RecordActivity.class).getStringExtra("id"));
    }

    //the cell of that day in the SignView (rows of seven after the week-day row)
    private static View dayCell(Activity activity, int day) {
        // Row 0 of the SignView is the weekday header, so the search starts at 1; the first cell
        // whose text equals the day number is returned, and an AssertionError is thrown if none
        // matches.
        ViewGroup sign = activity.findViewById(R.id.punch_cv_calendar);
        for (int r = 1; r < sign.getChildCount(); r++) {
            LinearLayout week = (LinearLayout) sign.getChildAt(r);
            for (int c = 0; c < week.getChildCount(); c++) {
                TextView cell = (TextView) week.getChildAt(c);
                if (cell.getText().toString().equals(String.valueOf(day))) return cell;
            }
        }
        throw new AssertionError("no cell for day " + day);
    }

    @Test
    public void pointsGuideShowsProgressAndATaskClosesItWithItsTab() throws Exception {
        signIn("lina", "ln654321");
        //four shares in a day (article 3 was shared before): the rule gives 2 points three times a day
        for (int article : new int[]{1, 2, 4, 5}) {
            Map<String, String> share = new HashMap<>();
            share.put("actionId", "5");
            share.put("userId", "2");
            share.put("targetId", String.valueOf(article));
            // The first three shares each earn 2; the fourth earns 0, giving 6 for the day.
            assertEquals(article < 5 ? 2 : 0, HttpUtils.getInstance().getApiService().addPoint(share).blockingFirst().getPoint());
        }
        IntegralGuideActivity guide = open(IntegralGuideActivity.class);
        RecyclerView list = guide.findViewById(R.id.recyclerView);
        await(() -> rows(list) == 8);
        // The today total reflects the 3 × 2 share points just earned.
        assertEquals("6", textOf(guide, R.id.integral_today));
        assertEquals("26", textOf(guide, R.id.integral_total));
        assertEquals("6", text(row(list, 4), R.id.integral_get));

        // Rows 4 and 0 leave the guide open; row 3 finishes it with RESULT_OK and the tab index 2
        // in "index".
        row(list, 4).performClick();
        row(list, 0).performClick();
        assertFalse(guide.isFinishing());
        row(list, 3).performClick();

        assertTrue(guide.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(guide).getResultCode());
        assertEquals(2, shadowOf(guide).getResultIntent().getIntExtra("index", -1));
    }

    @Test
    public void scoreGuideShowsEachRulesScoreAndTheMonthsSignIns() throws Exception {
        signIn("zhangwei", "zw123456");
        ScoreGuideActivity score = open(ScoreGuideActivity.class);
        RecyclerView list = score.findViewById(R.id.recyclerView);
        await(() -> rows(list) == 8);

        // Row 1's branch text states the rule's score and daily cap as the server returned them.
        assertEquals("1分/每篇,每日上限5", text(row(list, 1), R.id.integral_branch));
        // The sign-in summary loads separately from the rule list, so it is awaited on its own.
        await(() -> textOf(score, R.id.score_sign).length() > 0);
        assertEquals("本期连续登录1天", textOf(score, R.id.score_sign));
    }

    @Test
    public void organisationIsBrowsedWithABreadcrumbAndSearched() throws Exception {
        // Opened without signing in; the organisation tree still loads.
        FrameworkActivity framework = open(FrameworkActivity.class);
        ViewGroup crumbs = framework.findViewById(R.id.title_layout);
        // list returns null until the fragment's view is attached, so the wait checks for that
        // before counting rows.
        await(() -> list(framework) != null && rows(list(framework)) == 4);
        assertEquals("机关党委", ((TextView) crumbs.getChildAt(0)).getText().toString());
        assertEquals("下属机构", text(row(list(framework), 0), R.id.name));

        row(list(framework), 1).performClick();
        // Opening row 1 adds to the breadcrumb, giving three children, and swaps the list for that
        // branch's six entries.
        await(() -> crumbs.getChildCount() == 3 && rows(list(framework)) == 6);
        assertEquals("第一党支部", ((TextView) crumbs.getChildAt(2)).getText().toString());
        assertEquals("张伟", text(row(list(framework), 0), R.id.name));
        assertEquals("支部书记", text(row(list(framework), 0), R.id.post));
        assertEquals("李娜", text(row(list(framework), 3), R.id.name));

        type(framework, R.id.edit_framework, "第二");
        click(framework, R.id.search_framework);
        // Search results begin with a header row, followed by the matching branch.
        await(() -> rows(list(framework)) == 2 && "搜索结果".equals(text(row(list(framework), 0), R.id.name)));
        assertEquals("第二党支部", text(row(list(framework), 1), R.id.name));
    }

    @Test
    public void aSearchWithAPercentSignIsSent() throws Exception {
        FrameworkActivity framework = open(FrameworkActivity.class);
        await(() -> list(framework) != null && rows(list(framework)) == 4);
        type(framework, R.id.edit_framework, "第二%");
        click(framework, R.id.search_framework);
        // A query containing "%" is sent and the list settles at zero rows instead of the screen
        // failing.
        await(() -> rows(list(framework)) == 0);
    }

    private static RecyclerView list(FrameworkActivity framework) {
        // Runs pending fragment transactions so the content fragment's view exists before it is
        // searched.
        framework.getSupportFragmentManager().executePendingTransactions();
        View content = framework.findViewById(R.id.frame_layout);
        // Returns null while frame_layout is missing; the RecyclerView is looked up inside the
        // content fragment.
        return content == null ? null : content.findViewById(R.id.RecyclerView);
    }

    @Test
    public void messageIsReadAndLosesItsUnreadMark() throws Exception {
        signIn("zhangwei", "zw123456");
        NotifyActivity notify = open(NotifyActivity.class);
        RecyclerView list = fragmentList(notify, NotifyFragment.class);
        await(() -> rows(list) == 2);
        // The red point marks the first message as unread before it is opened.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.item_red_point).getVisibility());

        row(list, 0).performClick();
        NotifyReadActivity read = Robolectric.buildActivity(NotifyReadActivity.class,
                started(notify, NotifyReadActivity.class)).setup().get();
        assertEquals("关于召开支部党员大会的通知", textOf(read, R.id.read_title));
        // Polls the server through the app's own API until the first message's first detail
        // reports readStatus 1.
        await(() -> HttpUtils.getInstance().getApiService().getNotifyList(1, "1").blockingFirst()
                .getData().get(0).getDetails().get(0).getReadStatus() == 1);

        // A new NotifyActivity reloads the list from the server, so the mark must now be
        // INVISIBLE.
        RecyclerView again = fragmentList(open(NotifyActivity.class), NotifyFragment.class);
        await(() -> rows(again) == 2);
        assertEquals(View.INVISIBLE, row(again, 0).findViewById(R.id.item_red_point).getVisibility());
    }

    @Test
    public void toDoShowsItsGuideInADialog() throws Exception {
        signIn("zhangwei", "zw123456");
        NotifyActivity notify = open(NotifyActivity.class);
        ((ViewPager) notify.findViewById(R.id.viewPager)).setCurrentItem(1);
        RecyclerView list = fragmentList(notify, NeedFragment.class);
        await(() -> rows(list) == 2);
        assertEquals("三会一课--支部党员会", text(row(list, 0), R.id.title));

        row(list, 0).performClick();

        HtmlDialog guide = (HtmlDialog) ShadowDialog.getLatestDialog();
        assertTrue(guide.isShowing());
        // The guide's WebView is the first child of html_container; page() fetches the same URL to
        // check its text.
        WebView page = (WebView) ((ViewGroup) guide.findViewById(R.id.html_container)).getChildAt(0);
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("info/html/guide/3m1c"));
        assertTrue(page(shadowOf(page).getLastLoadedUrl()).contains("支部党员大会每季度召开一次"));
    }

    /**
     * Polls until a fragment of the given type has a view; if several match, the last one found is
     * used. The one-element array lets the lambda record the result.
     */
    private static RecyclerView fragmentList(NotifyActivity activity, Class<? extends Fragment> type) throws Exception {
        Fragment[] found = new Fragment[1];
        await(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) found[0] = f;
            }
            return found[0] != null;
        });
        return found[0].getView().findViewById(R.id.RecyclerView);
    }
}
