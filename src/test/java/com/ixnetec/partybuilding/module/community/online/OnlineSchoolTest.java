/*
 * Exercises OnlineActivity with its two tabs, course information and interaction. The first test
 * waits for the detail fragment and its three courses, and checks the series header and the hidden
 * start button while a class is live. It then flips the course order and checks that a course's
 * play button and the live layout start PlayAcitivity with the matching address, and that the
 * comment tab shows the school's comment. The second test reloads the school through
 * readyStartPresenter and checks that the tabs are rebuilt, not added to.
 */
package com.ixnetec.partybuilding.module.community.online;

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
import com.ixnetec.partybuilding.module.community.Rows;
import com.ixnetec.partybuilding.module.community.lifeDetail.content.DetailCommentFragment;
import com.ixnetec.partybuilding.module.community.online.content.OnlineDetailFragment;
import com.ixnetec.partybuilding.module.community.play.PlayAcitivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** The online party school (网上党校) against the stand-in backend. */
@RunWith(AppTestRunner.class)
public class OnlineSchoolTest {
    @Rule
    public final Backend backend = new Backend();

    /**
     * Returns null when no fragment of the type is attached, so callers can poll it with await
     * until the fragment shows up.
     */
    private static View page(OnlineActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        return null;
    }

    /**
     * Reads a course title from a laid-out child, so it is valid only for rows currently on
     * screen.
     */
    private static String title(RecyclerView list, int position) {
        return ((TextView) list.getChildAt(position).findViewById(R.id.course_title)).getText().toString();
    }

    @Test
    public void showsTheSeriesItsCoursesInEitherOrderAndItsComments() throws Exception {
        signInAs("zhangwei", "zw123456");
        OnlineActivity activity = Robolectric.buildActivity(OnlineActivity.class).setup().get();
        // The fragment is awaited first and its list next, because the courses arrive after the
        // page is attached.
        await(() -> page(activity, OnlineDetailFragment.class) != null);
        View course = page(activity, OnlineDetailFragment.class);
        RecyclerView courses = course.findViewById(R.id.RecyclerView);
        await(() -> courses.getChildCount() == 3);

        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertEquals("课程信息", tabs.getTabAt(0).getText());
        assertEquals("互动", tabs.getTabAt(1).getText());
        assertEquals("新时代党员教育系列课", ((TextView) course.findViewById(R.id.item_title)).getText().toString());
        assertEquals("3次", ((TextView) course.findViewById(R.id.online_count)).getText().toString());
        // a class is live now: the series shows and no second class may start
        assertEquals(View.VISIBLE, course.findViewById(R.id.item_layout).getVisibility());
        // right_layout is INVISIBLE, not GONE, so the title bar keeps its space while the start
        // entry cannot be used.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.right_layout).getVisibility());
        // In the initial order the third lecture leads.
        assertEquals("第三讲 党的组织制度", title(courses, 0));

        // detail_order flips the order. The count stays at three, so the wait is on the first
        // title, and the label then reads 顺序.
        course.findViewById(R.id.detail_order).performClick();
        await(() -> title(courses, 0).startsWith("第一讲"));
        assertEquals("顺序", ((TextView) course.findViewById(R.id.detail_order)).getText().toString());

        // The tap goes to the play control inside the second row, not to the row itself. After the
        // flip, that row holds the second course, whose mp4 address is expected.
        courses.getChildAt(1).findViewById(R.id.course_play).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayAcitivity.class.getName(), play.getComponent().getClassName());
        assertEquals("http://127.0.0.1/vod/course2.mp4", play.getStringExtra("videoPath"));

        // item_live_layout opens the current live class in the same player, with an rtmp address.
        click(activity, R.id.item_live_layout);
        Intent live = shadowOf(activity).getNextStartedActivity();
        assertEquals("rtmp://127.0.0.1:1935/live/school", live.getStringExtra("videoPath"));

        // the second tab holds the school's comments
        tabs.getTabAt(1).select();
        // The comment fragment may not be attached when its tab is selected, so it is awaited
        // before its first row is read.
        await(() -> page(activity, DetailCommentFragment.class) != null);
        RecyclerView comments = page(activity, DetailCommentFragment.class).findViewById(R.id.RecyclerView);
        assertEquals("课程内容很实用。", Rows.text(Rows.row(comments, 0), R.id.tv_text));
    }

    @Test
    public void loadingTheSchoolAgainKeepsItsTwoTabs() throws Exception {
        OnlineActivity activity = Robolectric.buildActivity(OnlineActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        await(() -> tabs.getTabCount() == 2);
        // The first fragment is remembered so the wait can tell when readyStartPresenter has
        // replaced it with a new instance.
        Fragment first = activity.fragments.get(0);
        activity.readyStartPresenter();
        await(() -> activity.fragments.get(0) != first);
        // Two tabs after the reload show that the tabs were replaced, not appended as a second
        // pair.
        assertEquals(2, tabs.getTabCount());
        assertEquals("互动", tabs.getTabAt(1).getText());
    }
}
