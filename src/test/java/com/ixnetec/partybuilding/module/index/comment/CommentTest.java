/*
 * Runs CommentActivity for article 1 with a visitor and with a signed-in secretary. Each test
 * opens the screen with extra "id", waits for the first rows, then taps row views found by adapter
 * position. Likes, the avatar's record screen, posting, recommending and deleting are checked
 * through toasts, row texts and the PopupWindow that PopWindowUtil keeps. Toasts are compared on
 * the latest one only, and rows are fetched afresh after each change because the list rebinds
 * them.
 */
package com.ixnetec.partybuilding.module.index.comment;

import static com.ixnetec.partybuilding.Backend.await;
import static com.ixnetec.partybuilding.Backend.click;
import static com.ixnetec.partybuilding.Backend.signIn;
import static com.ixnetec.partybuilding.Backend.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixnetec.partybuilding.AppTestRunner;
import com.ixnetec.partybuilding.Backend;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.cons.Constant;
import com.ixnetec.partybuilding.module.mine.record.RecordActivity;
import com.ixnetec.partybuilding.utils.PopWindowUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The comments of an article (CommentActivity) against the stand-in backend. */
@RunWith(AppTestRunner.class)
public class CommentTest {
    /**
     * A new Backend per test method; article 1's two seeded comments come from its store.
     */
    @Rule
    public final Backend backend = new Backend();

    private static CommentActivity open(int articleId) throws Exception {
        // as InformationDetailActivity does
        CommentActivity activity = Robolectric.buildActivity(CommentActivity.class,
                new Intent().putExtra("id", articleId)).setup().get();
        // Waits for at least one row, so callers can read the adapter and rows straight away.
        await(() -> list(activity).getAdapter().getItemCount() > 0);
        return activity;
    }

    private static RecyclerView list(CommentActivity activity) {
        return activity.findViewById(R.id.mRecyclerView);
    }

    /**
     * findViewHolderForAdapterPosition returns null until that row is bound, so this waits for it
     * before returning its view.
     */
    private static View row(CommentActivity activity, int position) throws Exception {
        await(() -> list(activity).findViewHolderForAdapterPosition(position) != null);
        return list(activity).findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Matches the latest toast only; a leftover toast with the same text would satisfy it at once.
     */
    private static void toast(String text) throws Exception {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aVisitorReadsAndLikesCommentsAndOpensAWritersRecord() throws Exception {
        // Only a device id is set and no one signs in, so the likes below run as a visitor.
        Constant.setUid("device-1");
        CommentActivity activity = open(1);
        // Article 1 has two comments, and row 1 is lina's.
        assertEquals(2, list(activity).getAdapter().getItemCount());
        View lina = row(activity, 1);
        assertEquals("学习党章，牢记初心。", text(lina, R.id.tv_text));
        // The like count goes from 1 to 2 after the tap; the row is fetched again because the list
        // rebinds it.
        assertEquals("1", text(lina, R.id.tv_thumb_up));

        lina.findViewById(R.id.layout_diggs).performClick();
        toast("点赞成功");
        assertEquals("2", text(row(activity, 1), R.id.tv_thumb_up));
        row(activity, 1).findViewById(R.id.layout_diggs).performClick();
        // A second like on the same comment is refused with its own toast.
        toast("已经点过赞了");

        row(activity, 1).findViewById(R.id.iv_avatar).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(RecordActivity.class.getName(), started.getComponent().getClassName());
        // The avatar opens the writer's record with the writer's id as a string extra: lina is
        // "2".
        assertEquals("2", started.getStringExtra("id"));
    }

    @Test
    public void aSecretaryWritesRecommendsAndDeletesAComment() throws Exception {
        signIn("zhangwei", "zw123456");
        CommentActivity activity = open(1);

        // Spaces alone count as empty and are refused.
        type(activity, R.id.comment_edit_text, "   ");
        click(activity, R.id.comment_submit);
        toast("评论内容不能为空");

        type(activity, R.id.comment_edit_text, "认真学习，抓好落实。");
        click(activity, R.id.comment_submit);
        toast("评论成功");
        // The new comment is added at the top, so the list grows from 2 to 3 and row 0 is the one
        // just written.
        await(() -> list(activity).getAdapter().getItemCount() == 3);
        View mine = row(activity, 0);
        assertEquals("认真学习，抓好落实。", text(mine, R.id.tv_text));
        assertEquals(View.GONE, mine.findViewById(R.id.item_tuijian).getVisibility());

        // Tapping the row's layout shows a PopupWindow; PopWindowUtil.getPopupWindow returns the
        // one currently held.
        mine.findViewById(R.id.layout).performClick();
        PopWindowUtil.getPopupWindow().getContentView().findViewById(R.id.tv_commend).performClick();
        toast("推荐成功");
        assertEquals(View.VISIBLE, row(activity, 0).findViewById(R.id.item_tuijian).getVisibility());

        // Two taps are needed here to bring the menu up again after the previous choice; LifeTest
        // notes the same button opens it on every other tap.
        row(activity, 0).findViewById(R.id.layout).performClick();
        row(activity, 0).findViewById(R.id.layout).performClick();
        TextView commend = PopWindowUtil.getPopupWindow().getContentView().findViewById(R.id.tv_commend);
        // Once recommended, the same menu entry offers to cancel the recommendation.
        assertEquals("取消推荐", commend.getText().toString());
        commend.performClick();
        toast("取消推荐成功");

        row(activity, 0).findViewById(R.id.layout).performClick();
        row(activity, 0).findViewById(R.id.layout).performClick();
        PopWindowUtil.getPopupWindow().getContentView().findViewById(R.id.tv_delete).performClick();
        toast("删除成功");
        // Deleting the new comment brings the list back to the original 2.
        assertEquals(2, list(activity).getAdapter().getItemCount());
    }

    @Test
    public void deletingOneCommentThenLikingAnotherRemovesTheDeletedOne() throws Exception {
        signIn("zhangwei", "zw123456");
        CommentActivity activity = open(1);
        // lina's row view is captured before the delete. The like on it is what refreshes the
        // list, which then holds only her comment.
        View lina = row(activity, 1);
        row(activity, 0).findViewById(R.id.layout).performClick();
        PopWindowUtil.getPopupWindow().getContentView().findViewById(R.id.tv_delete).performClick();
        lina.findViewById(R.id.layout_diggs).performClick();
        await(() -> list(activity).getAdapter().getItemCount() == 1);
        assertEquals("学习党章，牢记初心。", text(row(activity, 0), R.id.tv_text));
    }
}
