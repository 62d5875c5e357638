/*
 * Checks the micro-lesson screen. LectureActivity keeps one fragment per tab in its fragments
 * list, and each tab's list is read once it holds three lessons. The test checks the order of
 * titles on both tabs, then taps a lesson on the second tab and checks that it starts
 * InformationDetailActivity with the lesson's id.
 */
package com.ixnetec.partybuilding.module.community.lecture;

import static com.ixnetec.partybuilding.Backend.await;
import static com.ixnetec.partybuilding.module.community.Rows.row;
import static com.ixnetec.partybuilding.module.community.Rows.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.ixnetec.partybuilding.AppTestRunner;
import com.ixnetec.partybuilding.Backend;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.module.index.InformationDetail.InformationDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Micro lessons (微党课): the hottest and newest tabs, a lesson opens as an article. */
@RunWith(AppTestRunner.class)
public class LectureTest {
    @Rule
    public final Backend backend = new Backend();

    /**
     * A tab's fragment may not have a view yet, so the wait checks for a null view before reaching
     * into the RecyclerView's adapter. It returns once three items are bound.
     */
    private static RecyclerView lessons(LectureActivity activity, int tab) throws Exception {
        Fragment page = activity.fragments.get(tab);
        await(() -> page.getView() != null
                && ((RecyclerView) page.getView().findViewById(R.id.RecyclerView)).getAdapter().getItemCount() == 3);
        return page.getView().findViewById(R.id.RecyclerView);
    }

    @Test
    public void theHottestComeFirstTheNewestOnTheSecondTabAndALessonOpensItsArticle() throws Exception {
        LectureActivity activity = Robolectric.buildActivity(LectureActivity.class).setup().get();
        // The first tab is read as soon as its three items arrive, with no tap needed.
        RecyclerView hottest = lessons(activity, 0);
        assertEquals("微党课：初心与使命", text(row(hottest, 0), R.id.info_tv_title));
        assertEquals("微党课：身边的榜样", text(row(hottest, 1), R.id.info_tv_title));

        ((ViewGroup) activity.findViewById(R.id.tabLayout)).getChildAt(1).performClick();
        RecyclerView newest = lessons(activity, 1);
        assertEquals("微党课：党章学习要点", text(row(newest, 0), R.id.info_tv_title));
        row(newest, 0).performClick();
        Intent article = shadowOf(activity).getNextStartedActivity();
        assertEquals(InformationDetailActivity.class.getName(), article.getComponent().getClassName());
        // The lesson id travels as an int extra and is read with getInt, not as a string.
        assertEquals(102, article.getExtras().getInt("id"));
    }
}
