/*
 * Checks CommendActivity for a signed-in member: the list is counted against the comments in the
 * Backend rule's store, then the first row is liked and tapped to open its article.
 */
package com.ixnetec.partybuilding.module.index;

import static com.ixnetec.partybuilding.Backend.await;
import static com.ixnetec.partybuilding.Backend.signInAs;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixnetec.partybuilding.AppTestRunner;
import com.ixnetec.partybuilding.Backend;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.module.affairs.Screens;
import com.ixnetec.partybuilding.module.index.InformationDetail.InformationDetailActivity;
import com.ixnetec.partybuilding.module.index.commend.CommendActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** The selected comments (心得精选): each opens its source and can be liked. */
@RunWith(AppTestRunner.class)
public class CommendTest {
    /**
     * JUnit builds a new test object for each test method, so each test gets its own Backend; the
     * assertions read its server's store.
     */
    @Rule
    public final Backend backend = new Backend();

    @Test
    public void selectedCommentsOpenTheirArticleAndTakeALike() throws Exception {
        signInAs("lina", "ln654321");
        CommendActivity commend = Robolectric.buildActivity(CommendActivity.class).setup().get();
        RecyclerView list = commend.findViewById(R.id.mRecyclerView);
        View row = Screens.row(commend, list, 0);
        // Only stored comments whose status is 2 may appear. The adapter's row count must equal
        // that filtered count, so the expected number follows the seeded data.
        assertEquals(backend.server().store.list("comments").stream()
                .filter(c -> c.get("status").getAsInt() == 2).count(), list.getAdapter().getItemCount());

        // The first row is backed by stored comment "2". The like goes out asynchronously, so the
        // test waits until that record's diggs reach 1 instead of checking at once.
        row.findViewById(R.id.layout_diggs).performClick();
        await(() -> backend.server().store.find("comments", "2").get("diggs").getAsInt() == 1);
        // Tapping the row itself opens the commented article. That comment belongs to article 1,
        // so the started detail screen must carry extra "id" 1.
        row.performClick();
        InformationDetailActivity article = Screens.next(commend, InformationDetailActivity.class);
        assertEquals(1, article.getIntent().getIntExtra("id", 0));
    }
}
