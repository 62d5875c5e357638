/*
 * Drives the statistics screens through Robolectric against the Backend test rule. Each test signs
 * in, builds the hub activity, taps into a child screen, takes the started activity with next, and
 * uses await until the loaded lists reach their expected size before checking any text. The first
 * test follows meeting statistics down to one branch's monthly chart, its meeting list and its
 * remind and urge dialogs. The second follows a task to its completion list, the third checks the
 * review grades and branch rows, and the last opens a task detail for an id the server reports as
 * missing.
 */
package com.ixnetec.partybuilding.module.affairs.statistics;

import static com.ixnetec.partybuilding.Backend.await;
import static com.ixnetec.partybuilding.Backend.click;
import static com.ixnetec.partybuilding.Backend.signInAs;
import static com.ixnetec.partybuilding.module.affairs.Screens.clickRow;
import static com.ixnetec.partybuilding.module.affairs.Screens.count;
import static com.ixnetec.partybuilding.module.affairs.Screens.next;
import static com.ixnetec.partybuilding.module.affairs.Screens.row;
import static com.ixnetec.partybuilding.module.affairs.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixnetec.common.dialog.UrgeDialog;
import com.ixnetec.partybuilding.AppTestRunner;
import com.ixnetec.partybuilding.Backend;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.module.affairs.Screens;
import com.ixnetec.partybuilding.module.affairs.sessions.SessionsActivity;
import com.ixnetec.partybuilding.module.affairs.statistics.review.StatisticsReviewActivity;
import com.ixnetec.partybuilding.module.affairs.statistics.sanhuiyike.SanActivity;
import com.ixnetec.partybuilding.module.affairs.statistics.sanhuiyike.detail.SanBranchActivity;
import com.ixnetec.partybuilding.module.affairs.statistics.task.complete.TaskCompleteActivity;
import com.ixnetec.partybuilding.module.affairs.statistics.task.detail.TaskDetailActivity;
import com.ixnetec.partybuilding.module.life.branchpage.dialog.UpLoadDialog;
import com.ixnetec.partybuilding.view.LineView;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 党建考核: the hub, meeting statistics by organisation, one branch's year, tasks and the review statistics. */
@RunWith(AppTestRunner.class)
public class StatisticsTest {
    /**
     * JUnit 4 builds a new test-class instance for each test method, so each test gets its own
     * Backend rule instance.
     */
    @Rule
    public final Backend backend = new Backend();

    /**
     * Lays the activity out, then returns the view of the first fragment whose user-visible hint
     * is set and that already has a view. It returns null while no page qualifies, for example
     * before the fragments exist, so callers must check for null first.
     */
    private static View shown(SanActivity san) {
        Screens.layout(san);
        for (Fragment f : san.getSupportFragmentManager().getFragments()) {
            if (f.getUserVisibleHint() && f.getView() != null) return f.getView();
        }
        return null;
    }

    @Test
    public void meetingStatisticsOfSubordinateBranchesLeadToOneBranchsYear() throws Exception {
        signInAs("zhangwei", "zw123456");
        StatisticsActivity hub = Robolectric.buildActivity(StatisticsActivity.class).setup().visible().get();
        click(hub, R.id.statistics_sessions);
        SanActivity san = next(hub, SanActivity.class);
        // The null check comes first so that count is never called on a missing page, since &&
        // stops at the first false. The page is looked up again on each poll because it may not
        // exist yet on the early ones.
        await(() -> shown(san) != null && count(shown(san).findViewById(R.id.RecyclerView)) == 3);
        View page = shown(san);
        assertEquals("示例机关党委", text(page, R.id.orgName));
        assertEquals("2026", text(page, R.id.choose_year));
        assertEquals("全年", text(page, R.id.choose_month));
        // 29 of 36 meetings held in the three branches
        assertEquals("80.56%", text(page, R.id.tv_complete));
        RecyclerView branches = page.findViewById(R.id.RecyclerView);
        // Index 1 is the second of the three branch rows. Its 50.00% agrees with the twelve-month
        // chart checked below, where six months hold 1 out of twelve.
        assertEquals("示例机关第二党支部", text(row(san, branches, 1), R.id.branch_title));
        assertEquals("50.00%", text(row(san, branches, 1), R.id.branch_percentage));
        clickRow(san, branches, 1);

        SanBranchActivity branch = next(san, SanBranchActivity.class);
        LineView line = branch.findViewById(R.id.lineView);
        // The chart is filled after its data arrives, so the test waits for all twelve monthly
        // points before comparing them.
        await(() -> line.getData().size() == 12);
        assertEquals(Arrays.asList(1, 0, 1, 0, 1, 0, 1, 0, 1, 0, 1, 0), line.getData());
        assertEquals("2026年度完成情况", text(branch, R.id.tv_status));
        //a branch (type 2) offers its meeting lists
        assertEquals(View.VISIBLE, branch.findViewById(R.id.right_layout).getVisibility());
        click(branch, R.id.right_layout);
        // The meeting list is opened for the branch's organisation id, passed as a string extra.
        assertEquals("12", next(branch, SessionsActivity.class).getIntent().getStringExtra("partyOrgId"));

        // The remind button answers with an UpLoadDialog after its request, so that dialog is
        // awaited. The urge dialog is checked straight after its click and shows the branch
        // contact's name and phone.
        click(branch, R.id.tv_tixing);
        await(() -> ShadowDialog.getLatestDialog() instanceof UpLoadDialog);
        click(branch, R.id.tv_cuiban);
        Dialog urge = ShadowDialog.getLatestDialog();
        assertTrue(urge instanceof UrgeDialog);
        assertEquals("赵强", text(urge.getWindow().getDecorView(), R.id.urge_contacts));
        assertEquals("13800000003", text(urge.getWindow().getDecorView(), R.id.urge_phone));
    }

    @Test
    public void aTaskShowsWhichBranchesCompletedItAndRemindsTheOthers() throws Exception {
        signInAs("zhangwei", "zw123456");
        StatisticsActivity hub = Robolectric.buildActivity(StatisticsActivity.class).setup().visible().get();
        RecyclerView tasks = hub.findViewById(R.id.recyclerView);
        // The hub itself lists the tasks, and this account is expected to have exactly one.
        await(() -> count(tasks) == 1);
        assertEquals("党建工作五年考核", text(row(hub, tasks, 0), R.id.tv_title));
        clickRow(hub, tasks, 0);

        TaskDetailActivity detail = next(hub, TaskDetailActivity.class);
        await(() -> "党建工作五年考核".equals(text(detail, R.id.tv_title)));
        assertEquals("考核时间：2026年01月", text(detail, R.id.tv_assessDate));
        // Waiting for the title first means the completion button is used only after the detail
        // has loaded.
        click(detail, R.id.task_complete);

        TaskCompleteActivity complete = next(detail, TaskCompleteActivity.class);
        RecyclerView missions = complete.findViewById(R.id.RecyclerView);
        await(() -> count(missions) == 3);
        assertEquals("已完成", text(row(complete, missions, 0), R.id.branch_percentage));
        // A completed branch hides its remind button. Row 1, not completed, shows it, and its
        // remind and urge buttons open the same dialogs as on the branch screen, with the urge
        // dialog naming the branch's organisation.
        assertEquals(View.GONE, row(complete, missions, 0).findViewById(R.id.complete_tixing).getVisibility());
        assertEquals("未完成", text(row(complete, missions, 1), R.id.branch_percentage));
        row(complete, missions, 1).findViewById(R.id.complete_tixing).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof UpLoadDialog);
        row(complete, missions, 1).findViewById(R.id.complete_cuiban).performClick();
        Dialog urge = ShadowDialog.getLatestDialog();
        assertTrue(urge instanceof UrgeDialog);
        assertEquals("示例机关第二党支部", text(urge.getWindow().getDecorView(), R.id.urge_org));
    }

    @Test
    public void reviewStatisticsCountEachGradeAndRemindAnUnfinishedBranch() throws Exception {
        signInAs("zhangwei", "zw123456");
        StatisticsActivity hub = Robolectric.buildActivity(StatisticsActivity.class).setup().visible().get();
        click(hub, R.id.statistics_review);
        StatisticsReviewActivity review = next(hub, StatisticsReviewActivity.class);
        RecyclerView levels = review.findViewById(R.id.recyclerView);
        // Five grade rows are expected; the first shows 5 people for its grade.
        await(() -> count(levels) == 5);
        assertEquals("5人", text(row(review, levels, 0), R.id.tv_complete));
        assertEquals("优秀", text(row(review, levels, 0), R.id.tv_text));
        RecyclerView branches = review.findViewById(R.id.RecyclerView);
        // The branch list is counted without await, so the test relies on it being filled by the
        // time the grade list is.
        assertEquals(2, count(branches));
        assertEquals("92%", text(row(review, branches, 0), R.id.branch_percentage));
        // The second branch hides its reminder dot. The first, at 92%, still shows it, and tapping
        // the dot opens the remind dialog.
        assertEquals(View.GONE, row(review, branches, 1).findViewById(R.id.iv_point).getVisibility());
        row(review, branches, 0).findViewById(R.id.iv_point).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof UpLoadDialog);
    }

    @Test
    public void completingATaskThatIsGoneOpensNothing() throws Exception {
        signInAs("zhangwei", "zw123456");
        // Opens the detail directly with an intent carrying id 3, for which the server answers
        // with the task-does-not-exist toast.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskDetailActivity.class).putExtra("id", "3");
        TaskDetailActivity detail = Robolectric.buildActivity(TaskDetailActivity.class, intent).setup().get();
        await(() -> "任务不存在".equals(ShadowToast.getTextOfLatestToast()));
        click(detail, R.id.task_complete);
        // After the failed load, the completion button starts no activity at all.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }
}
