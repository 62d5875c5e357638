/*
 * Tests the party-building link list in LinkActivity. The first test taps a row's select control
 * and checks that the WebViewActivity intent carries the link's url and title. The second loads
 * one item per page, then stops the server so the next pull-up fails with a network toast. It then
 * restarts a StandInServer on the same port and shows that the following pull-up still delivers
 * the second item.
 */
package com.ixnetec.partybuilding.module.community.link;

import static com.ixnetec.partybuilding.Backend.await;
import static com.ixnetec.partybuilding.Backend.pullUp;
import static com.ixnetec.partybuilding.module.community.Rows.row;
import static com.ixnetec.partybuilding.module.community.Rows.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.ixnetec.partybuilding.AppTestRunner;
import com.ixnetec.partybuilding.Backend;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.module.index.webview.WebViewActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.net.URI;

import standin.server.StandInServer;

/** Party-building links (党建链接): each opens in the web view under its title. */
@RunWith(AppTestRunner.class)
public class LinkTest {
    @Rule
    public final Backend backend = new Backend();

    @Test
    public void aLinkOpensInTheWebViewWithItsTitle() throws Exception {
        LinkActivity activity = Robolectric.buildActivity(LinkActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.mRecyclerView);
        // The wait counts adapter items, not laid-out children, because the rows arrive from an
        // asynchronous load.
        await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("来源：学习网站", text(row(list, 1), R.id.item_from));

        // The tap goes to the item_select view inside the second row, and the extras come back
        // under the keys url and title.
        row(list, 1).findViewById(R.id.item_select).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://link.example/study", web.getExtras().getString("url"));
        assertEquals("学习平台", web.getExtras().getString("title"));
    }

    @Test
    public void aPageThatFailedToLoadComesWithTheNextLoadMore() throws Exception {
        // A page size of 1 splits the two links into two pages, so the second link can arrive only
        // through a load-more.
        backend.server().store.settings().addProperty("pageSize", 1);
        LinkActivity activity = Robolectric.buildActivity(LinkActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.mRecyclerView);
        await(() -> list.getAdapter().getItemCount() == 1);

        // The port is read before the server stops, so the replacement can listen at the same base
        // URL the app already uses.
        int port = URI.create(backend.server().baseUrl()).getPort();
        backend.stop();
        // With the server down, the pull-up's request fails and the app reports it with the
        // network toast awaited next.
        pullUp(activity.findViewById(R.id.smartLayout));
        await(() -> "网络连接失败，请检查网络".equals(ShadowToast.getTextOfLatestToast()));
        // The new server has its own store, so the page size is set on it again. Without this, its
        // page boundaries would not match the first server's.
        StandInServer again = StandInServer.start(port, null);
        try {
            again.store.settings().addProperty("pageSize", 1);
            pullUp(activity.findViewById(R.id.smartLayout));
            // Reaching two items after the retry shows that the failed page was requested again
            // rather than skipped.
            await(() -> list.getAdapter().getItemCount() == 2);
            assertEquals("来源：学习网站", text(row(list, 1), R.id.item_from));
        } finally {
            // The server is stopped in finally, so the port is released even when an assertion
            // fails.
            again.stop();
        }
    }
}
