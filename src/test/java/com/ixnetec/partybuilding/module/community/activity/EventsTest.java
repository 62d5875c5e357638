/*
 * Exercises the organisation-life screens end to end against the Backend rule, signing in as one
 * of two test accounts. The tests cover filtering and booking from the list, signing in to an
 * event under way, writing comments with and without a photo, and liking, recommending and
 * deleting comments on the interaction tab. Activities started by a screen are rebuilt from the
 * recorded intent, and results are handed back with receiveResult, because Robolectric does not
 * chain activities by itself. openDetail waits for the action button's text as the sign that an
 * event has loaded, and confirm accepts the MaterialDialog that an action raises first.
 */
package com.ixnetec.partybuilding.module.community.activity;

import static com.ixnetec.partybuilding.Backend.await;
import static com.ixnetec.partybuilding.Backend.click;
import static com.ixnetec.partybuilding.Backend.type;
import static com.ixnetec.partybuilding.module.community.Rows.row;
import static com.ixnetec.partybuilding.Backend.signInAs;
import static com.ixnetec.partybuilding.module.community.Rows.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ixnetec.partybuilding.AppTestRunner;
import com.ixnetec.partybuilding.Backend;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.module.community.lifeDetail.LifeDetailActivity;
import com.ixnetec.partybuilding.module.community.lifecomment.LifeCommentActivity;
import com.ixnetec.partybuilding.module.community.play.PlayAcitivity;
import com.ixnetec.partybuilding.module.index.comment.bean.Comment;
import com.ixnetec.partybuilding.net.HttpUtils;
import com.ixnetec.partybuilding.utils.PopWindowUtil;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Organisation-life events (微生活): the list, an event's two tabs, booking, signing in and comments. */
@RunWith(AppTestRunner.class)
public class EventsTest {
    @Rule
    public final Backend backend = new Backend();

    private static LifeDetailActivity openDetail(Intent intent) throws Exception {
        // Checking the intent's target first makes a wrong tap fail here, rather than as a later
        // lookup error.
        assertEquals(LifeDetailActivity.class.getName(), intent.getComponent().getClassName());
        LifeDetailActivity detail = Robolectric.buildActivity(LifeDetailActivity.class, intent).setup().get();
        // An empty action label means the event has not loaded yet; the wait ends once the label
        // has any text.
        await(() -> ((TextView) detail.findViewById(R.id.btn_action)).length() > 0);
        return detail;
    }

    private static void confirm(String content) {
        // Takes the most recent dialog, checks its message and presses its positive button. The
        // cast fails if the latest dialog is not a MaterialDialog.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(content, dialog.getContentView().getText().toString());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
    }

    @Test
    public void aMemberFiltersHerBranchAndBooksAComingEventAfterAConfirm() throws Exception {
        signInAs("lina", "ln654321");
        LifeActivity life = Robolectric.buildActivity(LifeActivity.class).setup().get();
        RecyclerView list = life.findViewById(R.id.mRecyclerView);
        // This account sees four events, and row 2 has already ended.
        await(() -> list.getAdapter().getItemCount() == 4);
        assertEquals("已结束", text(row(list, 2), R.id.tv_status));

        // The right-hand toggle narrows the list to two events and stays selected.
        click(life, R.id.right_layout);
        await(() -> list.getAdapter().getItemCount() == 2);
        assertTrue(life.findViewById(R.id.right_layout).isSelected());
        assertEquals("支部书记讲党课", text(row(list, 1), R.id.tv_title));
        assertEquals("未开始", text(row(list, 1), R.id.tv_status));

        // Tapping the row starts the detail; its intent is taken from the list activity's record
        // and built by openDetail.
        row(list, 1).performClick();
        LifeDetailActivity detail = openDetail(shadowOf(life).getNextStartedActivity());
        View root = detail.getWindow().getDecorView();
        assertEquals("预约", text(root, R.id.btn_action));
        assertEquals("预约人数：0人", text(root, R.id.tv_people_number));
        // Booking asks for a confirm first. After it, the button reads booked and is disabled, and
        // the booking count goes from 0 to 1.
        click(detail, R.id.btn_action);
        confirm("确定预约该活动？");
        await(() -> "已预约".equals(text(root, R.id.btn_action)));
        assertEquals("预约成功", ShadowToast.getTextOfLatestToast());
        assertFalse(detail.findViewById(R.id.btn_action).isEnabled());
        assertEquals("预约人数：1人", text(root, R.id.tv_people_number));
    }

    @Test
    public void anEventUnderWayShowsItsDetailsAndCommentsTakesANewCommentAndRefusesAnEmptyOne() throws Exception {
        signInAs("zhangwei", "zw123456");
        // Event 201 is opened directly by id, with a plain set-up activity as the intent's
        // context.
        Intent intent = new Intent(Robolectric.setupActivity(Activity.class), LifeDetailActivity.class).putExtra("id", 201);
        LifeDetailActivity detail = openDetail(intent);
        View root = detail.getWindow().getDecorView();
        assertEquals("进行中", text(root, R.id.tv_status));
        assertEquals("签到", text(root, R.id.btn_action));
        assertEquals("　　组织全体党员重温入党誓词，交流学习体会。", text(root, R.id.tv_life_detail));
        RecyclerView pics = detail.findViewById(R.id.recyclerView);
        assertEquals(2, pics.getAdapter().getItemCount());
        // The live entry starts the player with the event's stream address as the videoPath extra.
        click(detail, R.id.layout_life_detail_live);
        Intent live = shadowOf(detail).getNextStartedActivity();
        assertEquals(PlayAcitivity.class.getName(), live.getComponent().getClassName());
        assertEquals("rtmp://127.0.0.1/live/201", live.getStringExtra("videoPath"));

        click(detail, R.id.btn_action);
        confirm("确定签到该活动？");
        await(() -> "已签到".equals(text(root, R.id.btn_action)));
        assertEquals("签到成功", ShadowToast.getTextOfLatestToast());
        //the signed-in detail shows new tabs: the comment result reaches the one on screen
        ((ViewPager) detail.findViewById(R.id.view_pager)).setCurrentItem(1);
        RecyclerView comments = detail.findViewById(R.id.RecyclerView);
        // The tab's adapter may not be attached yet, hence the null check before counting its two
        // comments.
        await(() -> comments.getAdapter() != null && comments.getAdapter().getItemCount() == 2);
        assertEquals("大家发言都很积极。", text(row(comments, 0), R.id.tv_text));

        click(detail, R.id.tv_life_detail_join);
        Intent write = shadowOf(detail).getNextStartedActivity();
        assertEquals(LifeCommentActivity.class.getName(), write.getComponent().getClassName());
        LifeCommentActivity comment = Robolectric.buildActivity(LifeCommentActivity.class, write).setup().get();
        // The send button starts disabled. Typing three spaces and sending gives the empty-content
        // toast and keeps the screen open, so blank text counts as empty.
        assertFalse(comment.findViewById(R.id.life_comment_btn).isEnabled());
        type(comment, R.id.edit_life_comment, "   ");
        click(comment, R.id.life_comment_btn);
        await(() -> "评论内容不能为空".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(comment.isFinishing());
        type(comment, R.id.edit_life_comment, "很受教育，会后再学一遍。");
        // The counter shows the characters typed against the limit. The new comment is 12
        // characters, including its two punctuation marks, so the counter reads 12/260.
        assertEquals("12/260", text(comment.getWindow().getDecorView(), R.id.comment_count));
        click(comment, R.id.life_comment_btn);
        await(comment::isFinishing);
        assertEquals("发表成功", ShadowToast.getTextOfLatestToast());
        // A successful post finishes with RESULT_OK. The test then delivers that result to the
        // detail itself, and the list reloads to three comments with the new one in row 0.
        assertEquals(Activity.RESULT_OK, shadowOf(comment).getResultCode());

        shadowOf(detail).receiveResult(write, Activity.RESULT_OK, null);
        await(() -> comments.getAdapter().getItemCount() == 3);
        assertEquals("很受教育，会后再学一遍。", text(row(comments, 0), R.id.tv_text));
    }

    @Test
    public void aSecretaryLikesRecommendsAndDeletesCommentsInTheInteractionTab() throws Exception {
        RecyclerView comments = interactionTabAsSecretary();

        // A first like on row 0 raises its count to 1. Row 1 already has this account's like, so a
        // like there is refused with a toast.
        row(comments, 0).findViewById(R.id.layout_diggs).performClick();
        await(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", text(row(comments, 0), R.id.tv_thumb_up));
        row(comments, 1).findViewById(R.id.layout_diggs).performClick();
        await(() -> "已经点过赞了".equals(ShadowToast.getTextOfLatestToast()));

        // Tapping a comment's body opens the shared popup from PopWindowUtil; its recommend and
        // delete entries act on the tapped comment.
        row(comments, 1).findViewById(R.id.layout).performClick();
        PopWindowUtil.getPopupWindow().getContentView().findViewById(R.id.tv_commend).performClick();
        await(() -> "推荐成功".equals(ShadowToast.getTextOfLatestToast()));

        row(comments, 0).findViewById(R.id.layout).performClick();
        PopWindowUtil.getPopupWindow().getContentView().findViewById(R.id.tv_delete).performClick();
        await(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // Deleting row 0 leaves one comment, the one that was in row 1.
        assertEquals(1, comments.getAdapter().getItemCount());
        assertEquals("重温誓词，倍感振奋。", text(row(comments, 0), R.id.tv_text));
    }

    @Test
    public void aDeleteAnsweredAfterALikeOnAnotherCommentRemovesTheDeletedOne() throws Exception {
        RecyclerView comments = interactionTabAsSecretary();
        // The second row's view is kept before the delete, so the like goes to that comment even
        // if the delete changes the rows in the meantime.
        View lina = row(comments, 1);
        row(comments, 0).findViewById(R.id.layout).performClick();
        // Both the delete and the like are now in flight. The list must end with only the deleted
        // comment gone, not the liked one.
        PopWindowUtil.getPopupWindow().getContentView().findViewById(R.id.tv_delete).performClick();
        lina.findViewById(R.id.layout_diggs).performClick();
        await(() -> comments.getAdapter().getItemCount() == 1);
        assertEquals("重温誓词，倍感振奋。", text(row(comments, 0), R.id.tv_text));
    }

    /** Event 201's interaction tab with its two comments, as the secretary sees it. */
    private static RecyclerView interactionTabAsSecretary() throws Exception {
        // Page 1 of the pager is the interaction tab, and the wait holds until its adapter is set
        // and holds both comments.
        signInAs("zhangwei", "zw123456");
        LifeDetailActivity detail = openDetail(new Intent(Robolectric.setupActivity(Activity.class), LifeDetailActivity.class).putExtra("id", 201));
        ((ViewPager) detail.findViewById(R.id.view_pager)).setCurrentItem(1);
        RecyclerView comments = detail.findViewById(R.id.RecyclerView);
        await(() -> comments.getAdapter() != null && comments.getAdapter().getItemCount() == 2);
        return comments;
    }

    @Test
    public void aCommentCarriesThePhotoPickedForIt() throws Exception {
        signInAs("lina", "ln654321");
        // A 20 by 20 PNG is written to the public pictures folder so the image picker has one
        // image to list. mkdirs is needed because FileOutputStream does not create missing
        // folders.
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        folder.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(folder, "meeting.png"))) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(Robolectric.setupActivity(Activity.class), LifeCommentActivity.class).putExtra("id", 201);
        LifeCommentActivity comment = Robolectric.buildActivity(LifeCommentActivity.class, intent).setup().get();
        click(comment, R.id.iv_photo);
        Intent asked = shadowOf(comment).getNextStartedActivity();
        ImageGridActivity picker = Robolectric.buildActivity(ImageGridActivity.class, asked).setup().get();
        // In the picker's content root, child 1 is the list and child 0 is tapped after item 0 is
        // checked. The picker's result intent is then handed back to the comment screen.
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ((ListView) root.getChildAt(1)).setItemChecked(0, true);
        root.getChildAt(0).performClick();
        shadowOf(comment).receiveResult(asked, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // A visible delete icon shows that the photo is attached to the draft.
        assertEquals(View.VISIBLE, comment.findViewById(R.id.iv_delete).getVisibility());

        type(comment, R.id.edit_life_comment, "会场照片");
        click(comment, R.id.life_comment_btn);
        await(comment::isFinishing);
        // The posted comment is read back through the API service. Index 0 is the newest, as the
        // list in the earlier test also shows, and its picture path ends with the file name
        // written above.
        Comment sent = HttpUtils.getInstance().getApiService().getLifeCommentList(201, 1, "device-1").blockingFirst().getData().get(0);
        assertEquals("会场照片", sent.getText());
        assertTrue(sent.getPics().get(0).endsWith("meeting.png"));
    }
}
