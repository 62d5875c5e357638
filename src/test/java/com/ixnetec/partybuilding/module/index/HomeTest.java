/*
 * Drives MainActivity's home tab and the screens it opens. A crash file is written before the
 * activity starts, and the home screen is expected to upload and delete it. The test then reads
 * the loaded columns, news pages and selected-comment text, and taps each entry to check which
 * activity it starts. A second test runs WorkSearchActivity against the titles in the store.
 * Expected counts are taken from the Backend rule's store where they depend on the seed.
 */
package com.ixnetec.partybuilding.module.index;

import static com.ixnetec.partybuilding.Backend.await;
import static com.ixnetec.partybuilding.Backend.click;
import static com.ixnetec.partybuilding.Backend.signIn;
import static com.ixnetec.partybuilding.Backend.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.TextView;

import com.ixnetec.partybuilding.AppTestRunner;
import com.ixnetec.partybuilding.Backend;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.api.CrashHandler;
import com.ixnetec.partybuilding.module.affairs.Screens;
import com.ixnetec.partybuilding.module.index.column.ColumnActivity;
import com.ixnetec.partybuilding.module.index.commend.CommendActivity;
import com.ixnetec.partybuilding.module.index.node.NodeActivity;
import com.ixnetec.partybuilding.module.index.search.WorkSearchActivity;
import com.ixnetec.partybuilding.module.main.MainActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The home tab as a signed-in member finds it, and the screens it opens. */
@RunWith(AppTestRunner.class)
public class HomeTest {
    /**
     * A new Backend per test method; its server's store holds the columns, news, comments, error
     * logs and articles used below.
     */
    @Rule
    public final Backend backend = new Backend();

    @Test
    public void homeShowsItsColumnsNewsCommentsAndSignInsAndSendsACrashLog() throws Exception {
        // The crash file goes into the app's files directory under the name CrashHandler uses,
        // before MainActivity is built, so the home screen finds it on start.
        File log = new File(RuntimeEnvironment.getApplication().getFilesDir(), CrashHandler.CRASH_FILE);
        try (FileOutputStream out = new FileOutputStream(log)) {
            out.write("java.lang.IllegalStateException: test".getBytes("UTF-8"));
        }
        signIn("zhangwei", "zw123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView columns = main.findViewById(R.id.recyclerView_column);
        ViewPager news = main.findViewById(R.id.view_pager);
        // Columns, news and the crash upload all finish asynchronously, so one await covers all
        // three: 2 column rows, 2 news pages, and the crash file deleted once it is sent.
        await(() -> columns.getAdapter().getItemCount() == 2 && news.getAdapter().getCount() == 2 && !log.exists());

        assertEquals("支部书记带头学，全体党员跟进。", ((TextView) main.findViewById(R.id.commend_text)).getText().toString());
        // The one crash file becomes exactly one record in the "errlogs" collection.
        assertEquals(1, backend.server().store.list("errlogs").size());
        // getNextStartedActivity removes the intent it returns, so each assertion sees only the
        // screen started by the tap just before it.
        click(main, R.id.rl_soudu);
        assertEquals(WorkSearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(main, R.id.commend_layout);
        assertEquals(CommendActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The two column rows open different screens: row 1 starts NodeActivity, while row 0 below
        // starts ColumnActivity.
        Screens.row(main, columns, 1).performClick();
        assertEquals(NodeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        Screens.row(main, columns, 0).performClick();
        ColumnActivity column = Screens.next(main, ColumnActivity.class);
        ViewPager nodes = column.findViewById(R.id.viewPager);
        // The pager's adapter stays null until the column's nodes load, hence the null check
        // before the count of 1.
        await(() -> nodes.getAdapter() != null && nodes.getAdapter().getCount() == 1);
    }

    @Test
    public void searchListsTheArticlesWhoseTitleHasTheWordAndShowsTheEmptyStateForNone() throws Exception {
        WorkSearchActivity search = Robolectric.buildActivity(WorkSearchActivity.class).setup().get();
        // The same ENTER key-down event is reused for every search below.
        KeyEvent enter = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER);
        search.findViewById(R.id.edt_search).dispatchKeyEvent(enter);
        // An empty query must leave no dialog on screen. getLatestDialog returns null when no
        // dialog was ever created, so this expects one to have been opened and already closed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        type(search, R.id.edt_search, "党章");
        search.findViewById(R.id.edt_search).dispatchKeyEvent(enter);
        RecyclerView list = search.findViewById(R.id.mRecyclerView);
        // The expected hit count is computed from the stored articles whose title contains the
        // word, so the check tracks the seed.
        long matching = backend.server().store.list("infos").stream()
                .filter(info -> info.get("title").getAsString().contains("党章")).count();
        await(() -> list.getAdapter().getItemCount() == matching);
        // Guards the seed: with zero matches, the wait above would pass without proving that
        // search finds anything.
        assertFalse(matching == 0);
        type(search, R.id.edt_search, "没有这个词");
        search.findViewById(R.id.edt_search).dispatchKeyEvent(enter);
        // A word with no match leaves the list hidden, which is the empty state.
        await(() -> !list.isShown());
    }
}
