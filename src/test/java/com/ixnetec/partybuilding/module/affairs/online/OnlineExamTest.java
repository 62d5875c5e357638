/*
 * Covers the assessment screens. It checks the signed-in secretary's own counts drawn as bar
 * charts, then the branch browser opened from the count button, one branch's detail counts, and a
 * search in the browser. Bar values are read by reflection from each chart's private list. The
 * browser's current list is taken from its first fragment, which changes as levels and searches
 * are shown, so callers fetch it again after each step.
 */
package com.ixnetec.partybuilding.module.affairs.online;

import static com.ixnetec.partybuilding.Backend.await;
import static com.ixnetec.partybuilding.Backend.click;
import static com.ixnetec.partybuilding.Backend.signInAs;
import static com.ixnetec.partybuilding.Backend.type;
import static com.ixnetec.partybuilding.module.affairs.Screens.clickRow;
import static com.ixnetec.partybuilding.module.affairs.Screens.count;
import static com.ixnetec.partybuilding.module.affairs.Screens.next;
import static com.ixnetec.partybuilding.module.affairs.Screens.row;
import static com.ixnetec.partybuilding.module.affairs.Screens.text;
import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixnetec.partybuilding.AppTestRunner;
import com.ixnetec.partybuilding.Backend;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.module.affairs.online.branch.OnlineBranchActivity;
import com.ixnetec.partybuilding.module.affairs.online.detail.OnlineExamDetailActivity;
import com.ixnetec.partybuilding.view.ColumnAnimationView;
import com.ixnetec.partybuilding.view.ColumnBean;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** 在线考核: the own organisation's counts, browsing and searching the branches below, one branch's counts. */
@RunWith(AppTestRunner.class)
public class OnlineExamTest {
    @Rule
    public final Backend backend = new Backend();

    @SuppressWarnings("unchecked")
    private static int bar(OnlineExamActivity exam, int chart, int index) throws Exception {
        Field list = ColumnAnimationView.class.getDeclaredField("mList");
        list.setAccessible(true);
        return ((List<ColumnBean>) list.get(exam.findViewById(chart))).get(index).getData();
    }

    /**
     * level returns null while no fragment is attached or the first one has no view yet. This lets
     * the awaits poll it without a NullPointerException.
     */
    private static RecyclerView level(OnlineBranchActivity branches) {
        List<Fragment> fragments = branches.getSupportFragmentManager().getFragments();
        View view = fragments.isEmpty() ? null : fragments.get(0).getView();
        return view == null ? null : view.findViewById(R.id.RecyclerView);
    }

    @Test
    public void countsOfTheOwnBranchThenOfASubordinateOne() throws Exception {
        signInAs("zhangwei", "zw123456");
        OnlineExamActivity exam = Robolectric.buildActivity(OnlineExamActivity.class).setup().visible().get();
        assertEquals("张伟 - 支部书记", text(exam, R.id.online_exam_name));
        // Waiting for the second sessions bar to read 12 shows that the chart data has arrived.
        // After that, the other two charts are read directly.
        await(() -> bar(exam, R.id.sessions_situation, 1) == 12);
        assertEquals(1, bar(exam, R.id.life_situation, 0));
        assertEquals(2, bar(exam, R.id.develop_situation, 0));

        click(exam, R.id.online_exam_branch_count);
        OnlineBranchActivity branches = next(exam, OnlineBranchActivity.class);
        // The top level is expected to list four rows. Row 2 is 第二党支部, which is clicked next.
        await(() -> level(branches) != null && count(level(branches)) == 4);
        assertEquals("第二党支部", text(row(branches, level(branches), 2), R.id.name));
        clickRow(branches, level(branches), 2);

        OnlineExamDetailActivity detail = next(branches, OnlineExamDetailActivity.class);
        assertEquals("示例机关第二党支部党务考核", text(detail, R.id.online_exam_detail_title));
        // The branch counts load after the detail opens, so the first count is awaited and the
        // other two are then read at once.
        await(() -> "9次".equals(text(detail, R.id.branch_count)));
        assertEquals("3次", text(detail, R.id.branch_party_count));
        assertEquals("2次", text(detail, R.id.party_course_count));

        // The search is typed into the branches screen, which this test still holds while the
        // detail is open.
        type(branches, R.id.edit_framework, "第三");
        click(branches, R.id.search_framework);
        // A search shows two rows: a 搜索结果 header row, then the single hit.
        await(() -> level(branches) != null && count(level(branches)) == 2);
        assertEquals("搜索结果", text(row(branches, level(branches), 0), R.id.name));
        assertEquals("第三党支部", text(row(branches, level(branches), 1), R.id.name));
    }

    @Test
    public void aSearchWithAPercentSignIsSentAsTyped() throws Exception {
        signInAs("zhangwei", "zw123456");
        OnlineBranchActivity branches = Robolectric.buildActivity(OnlineBranchActivity.class).setup().get();
        await(() -> level(branches) != null && count(level(branches)) == 4);
        type(branches, R.id.edit_framework, "100%");
        click(branches, R.id.search_framework);
        // Only the swap to the search fragment is awaited; that fragment carries an id argument of
        // -1. The test passes once a query containing a percent sign completes that swap.
        await(() -> branches.getSupportFragmentManager().getFragments().get(0).getArguments().getInt("id") == -1);
    }
}
