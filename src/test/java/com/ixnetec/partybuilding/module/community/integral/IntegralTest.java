/*
 * Drives the points-ranking screen from end to end against the Backend rule's server. After
 * signing in, it finds the branch and people fragments hosted by IntegralActivity and waits for
 * their lists to fill. It then switches each list's ranking mode with its toggle. Finally it
 * checks that tapping rows and the rule button starts the expected activities with the right
 * extras. The helpers read views from the fragment manager and from the lists' laid-out children,
 * so each assertion holds only once the awaited child counts have been reached.
 */
package com.ixnetec.partybuilding.module.community.integral;

import static com.ixnetec.partybuilding.Backend.await;
import static com.ixnetec.partybuilding.Backend.click;
import static com.ixnetec.partybuilding.Backend.signInAs;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixnetec.partybuilding.AppTestRunner;
import com.ixnetec.partybuilding.Backend;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.module.community.integral.branch.IntegralBranchFragment;
import com.ixnetec.partybuilding.module.community.integral.content.IntegralFragment;
import com.ixnetec.partybuilding.module.index.webview.WebViewActivity;
import com.ixnetec.partybuilding.module.life.branchpage.BranchHomePageActivity;
import com.ixnetec.partybuilding.module.mine.record.RecordActivity;
import com.ixnetec.partybuilding.net.HttpUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Points ranking (积分排行): branches by average or participation, people by period. */
@RunWith(AppTestRunner.class)
public class IntegralTest {
    /**
     * As a JUnit rule, Backend wraps each test method, and signInAs and the list loads below run
     * against it.
     */
    @Rule
    public final Backend backend = new Backend();

    /**
     * Returns the view of the first attached fragment of the given type. When none is attached it
     * fails the test with an AssertionError instead of returning null, so a missing page is
     * reported at the lookup and not as a later NullPointerException.
     */
    private static View page(IntegralActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError(type + " not shown");
    }

    /**
     * Reads the text of a TextView inside the list's child at the given position. getChildAt
     * counts laid-out children, not adapter positions, so this works only for rows already on
     * screen, after the awaits below have seen them.
     */
    private static String row(RecyclerView list, int position, int id) {
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    @Test
    public void ranksBranchesAndPeopleAndOpensTheirPages() throws Exception {
        signInAs("zhangwei", "zw123456");
        // setup() runs the activity through create, start, resume and visible, so both fragments
        // exist before page() looks for them.
        IntegralActivity activity = Robolectric.buildActivity(IntegralActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertEquals("支部排行榜", tabs.getTabAt(0).getText());

        View branches = page(activity, IntegralBranchFragment.class);
        RecyclerView branchList = branches.findViewById(R.id.RecyclerView);
        // The list loads asynchronously, so the test waits for two bound rows before reading any
        // text.
        await(() -> branchList.getChildCount() == 2);
        // December's average points per member
        assertEquals("示例机关第一党支部", row(branchList, 0, R.id.integral_name));
        assertEquals("5分", row(branchList, 0, R.id.integral_score));
        assertEquals("0分", row(branchList, 1, R.id.integral_score));

        // integral_join switches the branch ranking from average points to participation and
        // reloads the list. The row count stays at two, so the wait keys on the new "50%" text
        // instead.
        branches.findViewById(R.id.integral_join).performClick();
        // one of its two members earned points that week
        await(() -> row(branchList, 0, R.id.integral_score).equals("50%"));
        // The participation view's period label reads 周 after the switch.
        assertEquals("周", ((TextView) branches.findViewById(R.id.join_week)).getText().toString());
        // Tapping the first branch row opens BranchHomePageActivity, with orgAdId passed as the
        // string "11" and not as an int.
        branchList.getChildAt(0).performClick();
        Intent branch = shadowOf(activity).getNextStartedActivity();
        assertEquals(BranchHomePageActivity.class.getName(), branch.getComponent().getClassName());
        assertEquals("11", branch.getStringExtra("orgAdId"));

        // The people ranking lives in a second fragment of the same activity and loads on its own,
        // hence a separate wait.
        View people = page(activity, IntegralFragment.class);
        RecyclerView peopleList = people.findViewById(R.id.RecyclerView);
        await(() -> peopleList.getChildCount() == 2);
        assertEquals("张伟", row(peopleList, 0, R.id.integral_name));
        assertEquals("10分", row(peopleList, 0, R.id.integral_score));
        // over all time lina leads
        people.findViewById(R.id.integral_total).performClick();
        // integral_total reorders the people without changing the count, so the wait is on the
        // first name changing. The scores then read 15 and 13.
        await(() -> row(peopleList, 0, R.id.integral_name).equals("李娜"));
        assertEquals("15分", row(peopleList, 0, R.id.integral_score));
        assertEquals("13分", row(peopleList, 1, R.id.integral_score));
        // The leading person's row opens RecordActivity, with the id passed as the string "2".
        peopleList.getChildAt(0).performClick();
        Intent record = shadowOf(activity).getNextStartedActivity();
        assertEquals(RecordActivity.class.getName(), record.getComponent().getClassName());
        assertEquals("2", record.getStringExtra("id"));

        // right_layout opens the ranking rules in WebViewActivity. The url is HttpUtils.getHost()
        // plus a fixed path, so it follows whatever host the app is pointed at.
        click(activity, R.id.right_layout);
        Intent rule = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), rule.getComponent().getClassName());
        assertEquals("排行规则", rule.getStringExtra("title"));
        assertEquals(HttpUtils.getHost() + "info/html/sys/rank_rule", rule.getStringExtra("url"));
    }
}
