/*
 * Opens one study entry, by id and title, in both its list form and its grid form and checks the
 * same news items in each: their order and the article id a tap passes on. news waits until two
 * rows are laid out. title reads a row by child index, which matches adapter position only while
 * every row is on screen.
 */
package com.ixnetec.partybuilding.module.study.subitem;

import static com.ixnetec.partybuilding.Backend.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ixnetec.partybuilding.AppTestRunner;
import com.ixnetec.partybuilding.Backend;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.module.index.InformationDetail.InformationDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** A study entry's news, as a list (SubItemActivity) and as a grid (StudyItemActivity). */
@RunWith(AppTestRunner.class)
public class SubItemTest {
    @Rule
    public final Backend backend = new Backend();

    /**
     * Both activities use the same RecyclerView id, so this one wait serves either of them.
     */
    private static RecyclerView news(Activity activity) throws Exception {
        RecyclerView list = activity.findViewById(R.id.recyclerView_special);
        await(() -> list.getChildCount() == 2);
        return list;
    }

    private static String title(RecyclerView list, int position) {
        return ((TextView) list.getChildAt(position).findViewById(R.id.info_tv_title)).getText().toString();
    }

    @Test
    public void listsTheEntrysNewsNewestFirstAndOpensOne() throws Exception {
        Intent entry = new Intent().putExtra("id", "31").putExtra("title", "学习园地");
        SubItemActivity list = Robolectric.buildActivity(SubItemActivity.class, entry).setup().get();
        RecyclerView items = news(list);
        assertEquals("学习园地", ((TextView) list.findViewById(R.id.tv_two_title)).getText().toString());
        assertEquals("基层党组织建设经验交流", title(items, 0));
        assertEquals("学习贯彻党章的几点体会", title(items, 1));
        // Tapping the second row opens the detail screen with the article id as an int extra.
        // getIntExtra returns 0 when the extra is missing, so a missing id would fail the check.
        items.getChildAt(1).performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(InformationDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(101, detail.getIntExtra("id", 0));

        // The same entry intent opens the grid form. It must lay out two columns, and its first
        // cell must open article 102.
        StudyItemActivity grid = Robolectric.buildActivity(StudyItemActivity.class, entry).setup().get();
        RecyclerView cells = news(grid);
        assertEquals(2, ((GridLayoutManager) cells.getLayoutManager()).getSpanCount());
        cells.getChildAt(0).performClick();
        assertEquals(102, shadowOf(grid).getNextStartedActivity().getIntExtra("id", 0));
    }
}
