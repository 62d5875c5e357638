/*
 * Exercises the party circle screens in module/life, each run from a started intent and checked
 * against the Backend rule's server. Those screens are the feed fragment, post detail, comments,
 * publishing with pictures or video, and the branch page. Many checks read the server back through
 * get and data, plain OkHttp calls under HttpUtils.getHost(), rather than through the app. Rows
 * come from a list measured and laid out by hand. Pickers, recorders and editors are driven in
 * place, and their results are handed back with receiveResult. A device id is set before each
 * test, so tests without a sign-in act as a visitor.
 */
package com.ixnetec.partybuilding.module.life;

import static com.ixnetec.partybuilding.Backend.await;
import static com.ixnetec.partybuilding.Backend.click;
import static com.ixnetec.partybuilding.Backend.pullUp;
import static com.ixnetec.partybuilding.Backend.signIn;
import static com.ixnetec.partybuilding.Backend.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixnetec.partybuilding.AppTestRunner;
import com.ixnetec.partybuilding.Backend;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.cons.Constant;
import com.ixnetec.partybuilding.module.community.iamge.ImageShowActivity;
import com.ixnetec.partybuilding.module.community.imgvideo.ImageVideoActivity;
import com.ixnetec.partybuilding.module.life.branchpage.BranchHomePageActivity;
import com.ixnetec.partybuilding.module.life.comment.LifeCommentActivity;
import com.ixnetec.partybuilding.module.life.content.LifeContentFragment;
import com.ixnetec.partybuilding.module.life.detail.LifeDetailActivity;
import com.ixnetec.partybuilding.module.life.publish.MediaUtils;
import com.ixnetec.partybuilding.module.life.publish.PublishActivity;
import com.ixnetec.partybuilding.module.life.publish.VideoRecordActivity;
import com.ixnetec.partybuilding.module.life.qiniu.edit.VideoEditActivity;
import com.ixnetec.partybuilding.module.mine.record.RecordActivity;
import com.ixnetec.partybuilding.net.HttpUtils;
import com.ixnetec.partybuilding.utils.PopWindowUtil;
import com.ixnetec.partybuilding.utils.ShaUtil;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.qiniu.android.common.FixedZone;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** The party circle (module/life) against the stand-in backend, as a user would use it. */
@RunWith(AppTestRunner.class)
public class LifeTest {
    /**
     * A new Backend per test method; posts, comments, branch data and uploads live in its store.
     */
    @Rule
    public final Backend backend = new Backend();

    @Before
    public void visitorDevice() {
        // Runs before every test, so each visitor action is tied to this device id.
        Constant.setUid("device-test");
    }

    /** What the stand-in serves at path (under /api/), as text. */
    private static String get(String path) throws Exception {
        // Fetched outside the app's API client, so a check does not depend on app state.
        // try-with-resources closes the response once the body is read.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(HttpUtils.getHost() + path).build()).execute()) {
            return response.body().string();
        }
    }

    /**
     * Parses the body as a JSON object and returns its "data" member; this throws if the body is
     * not an object.
     */
    private static JsonElement data(String path) throws Exception {
        return new JsonParser().parse(get(path)).getAsJsonObject().get("data");
    }

    /**
     * Hosts the fragment in a bare FragmentActivity. commitNow attaches it synchronously, so
     * getView is ready when this returns.
     */
    private static LifeContentFragment feed(int tab, String orgAdId) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LifeContentFragment fragment = LifeContentFragment.newInstance(tab, orgAdId);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    private static RecyclerView list(Fragment fragment) {
        return fragment.getView().findViewById(R.id.RecyclerView);
    }

    /**
     * Runs pending main-looper work first so adapter changes are applied, then measures and lays
     * the list out at 480×4000. Robolectric lays out nothing on its own, and the tall height lets
     * several rows exist at once. Returns null for a position that was not laid out.
     */
    private static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Idles the main looper so the popup shown by the last tap is in place before its entry is
     * tapped.
     */
    private static void clickPopup(int id) {
        shadowOf(Looper.getMainLooper()).idle();
        PopWindowUtil.getPopupWindow().getContentView().findViewById(id).performClick();
    }

    /**
     * Matches the latest toast only; ShadowToast.reset is used below where the same text must
     * appear twice.
     */
    private static void awaitToast(String text) throws Exception {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A PNG of side × side random pixels in the pictures folder (a side of 300 makes one over 100 KB). */
    private static File picture(String name, int side) throws Exception {
        // mkdirs lets the first picture create the public pictures folder.
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        folder.mkdirs();
        File file = new File(folder, name);
        Bitmap bitmap = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
        // Seeding with the side gives the same pixels on every run.
        Random random = new Random(side);
        for (int x = 0; x < side; x++) {
            // The alpha is forced opaque and the 24 colour bits are random. Random noise barely
            // compresses, so 300×300 gives 90,000 pixels of about 3 bytes each, roughly 270 KB,
            // well over 100 KB.
            for (int y = 0; y < side; y++) bitmap.setPixel(x, y, 0xFF000000 | random.nextInt(0x1000000));
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** In the picker that the activity opened: tick these pictures, tap 完成, hand the result back. */
    private static void pick(Activity from, String... names) {
        // started checks that the picker activity was the one launched and builds it from that
        // intent.
        ImageGridActivity picker = started(from, ImageGridActivity.class);
        // Positions within the picker's layout: child 1 of the root is the picture ListView and
        // child 0 is tapped as the done button.
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ListView pictures = (ListView) root.getChildAt(1);
        for (int row = 0; row < pictures.getCount(); row++) {
            // Each list item is compared with the given names, so the picker must list items whose
            // value is the file name.
            if (Arrays.asList(names).contains(pictures.getItemAtPosition(row))) pictures.setItemChecked(row, true);
        }
        root.getChildAt(0).performClick();
        // Robolectric does not route a child's result to its caller, so the picker's result intent
        // is delivered to the caller by hand.
        shadowOf(from).receiveResult(new Intent(from, ImageGridActivity.class), Activity.RESULT_OK, shadowOf(picker).getResultIntent());
    }

    /**
     * Takes the next started intent off the queue, asserts its class, and builds that activity
     * with it so the activity sees the same extras.
     */
    private static <T extends Activity> T started(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    @Test
    public void feedListsPostsLikesAndOpensDetailAndComments() throws Exception {
        signIn("zhangwei", "zw123456");
        LifeContentFragment fragment = feed(1, "");
        RecyclerView list = list(fragment);
        // Tab 1 of the whole circle lists the 4 seeded posts.
        await(() -> list.getAdapter().getItemCount() == 4);
        View first = row(list, 0);
        assertTrue(text(first, R.id.item_name).startsWith("张伟"));
        // Row 0 is post 3, seeded with no likes.
        assertEquals("0", text(first, R.id.item_like));

        first.findViewById(R.id.layout_like).performClick();
        awaitToast("点赞成功");
        assertEquals("1", text(row(list, 0), R.id.item_like));
        // The like reaches the server: post 3's detail read as user 1 now shows diggs 1.
        assertTrue(get("circle/detail/3?userId=1").contains("\"diggs\":1"));

        row(list, 0).performClick();
        // A row tap opens LifeDetailActivity with the post's id, 3.
        Intent detail = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(LifeDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(3, detail.getIntExtra("id", 0));
        row(list, 0).findViewById(R.id.item_comment).performClick();
        Intent comments = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(LifeCommentActivity.class.getName(), comments.getComponent().getClassName());
        //row 0 is a video post, row 1 a picture post
        ((ViewGroup) row(list, 0).findViewById(R.id.layout_nine_grid)).getChildAt(0).performClick();
        Intent video = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(ImageVideoActivity.class.getName(), video.getComponent().getClassName());
        // The video tile starts ImageVideoActivity with the post's video address.
        assertTrue(video.getStringExtra("videoUrl").endsWith("circle-3.mp4"));
        ((ViewGroup) row(list, 1).findViewById(R.id.layout_nine_grid)).getChildAt(0).performClick();
        Intent picture = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(ImageShowActivity.class.getName(), picture.getComponent().getClassName());
        //the seeded picture is served
        assertEquals(8, ImageIO.read(new URL(picture.getStringArrayExtra("urls")[0])).getWidth());
    }

    @Test
    public void visitorLikesOnceByDevice() throws Exception {
        // No sign-in: the like is recorded for the device id set in visitorDevice.
        RecyclerView list = list(feed(1, ""));
        await(() -> list.getAdapter().getItemCount() == 4);
        row(list, 1).findViewById(R.id.layout_like).performClick();
        awaitToast("点赞成功");
        // Reset so the next wait cannot be met by the toast from the first like.
        ShadowToast.reset();
        row(list, 1).findViewById(R.id.layout_like).performClick();
        awaitToast("已经点赞了");
        // Post 2 is seeded with 1 like: 1 + 1 = 2 after the first tap, and the refused second tap
        // leaves it at 2.
        assertTrue(get("circle/detail/2").contains("\"diggs\":2"));
    }

    @Test
    public void adminRecommendsAndDeletesFromTheMoreMenu() throws Exception {
        signIn("zhangwei", "zw123456");
        RecyclerView list = list(feed(1, ""));
        await(() -> list.getAdapter().getItemCount() == 4);
        //row 1: lina's post, not recommended
        row(list, 1).findViewById(R.id.item_more).performClick();
        // clickPopup idles first, so the more menu is shown before tv_commend is tapped.
        clickPopup(R.id.tv_commend);
        awaitToast("推荐成功");
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.item_tuijian).getVisibility());
        // The recommended-only list now includes lina's post, found by its text.
        assertTrue(get("circle/list/_1?commend=1").contains("学习心得"));

        // Row 0 is post 3. Deleting it leaves 3 rows, and the server answers its detail with the
        // not-found message.
        row(list, 0).findViewById(R.id.item_more).performClick();
        clickPopup(R.id.tv_delete);
        awaitToast("删除成功");
        assertEquals(3, list.getAdapter().getItemCount());
        assertTrue(get("circle/detail/3").contains("动态不存在"));
    }

    @Test
    public void signingInShowsTheMoreMenuAndLoadingMoreStopsAtTheEnd() throws Exception {
        LifeContentFragment fragment = feed(1, "");
        RecyclerView list = list(fragment);
        await(() -> list.getAdapter().getItemCount() == 4);
        // Signed out, the more button is hidden.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.item_more).getVisibility());

        signIn("zhangwei", "zw123456");
        // Signing in alone, with no reload, must make the button visible; row relays the list out
        // so the change shows.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.item_more).getVisibility());

        // A pull-up asks for the next page. There is none, so the end-of-list toast appears and
        // the count stays 4.
        pullUp(fragment.getView().findViewById(R.id.smartLayout));
        awaitToast("已经没有了");
        assertEquals(4, list.getAdapter().getItemCount());
    }

    @Test
    public void detailShowsThePostCountsTheReadAndLikes() throws Exception {
        signIn("zhangwei", "zw123456");
        // Post 1 is a recommended picture post with 3 likes and two pictures.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LifeDetailActivity.class).putExtra("id", 1);
        LifeDetailActivity detail = Robolectric.buildActivity(LifeDetailActivity.class, intent).setup().get();
        await(() -> "3".equals(((TextView) detail.findViewById(R.id.item_like)).getText().toString()));
        //a picture post: the tapped picture opens in the picture viewer
        ViewGroup grid = detail.findViewById(R.id.layout_nine_grid);
        await(() -> grid.getChildCount() == 2);
        // Tapping the second picture passes its index, 1, to the viewer.
        grid.getChildAt(1).performClick();
        Intent picture = shadowOf(detail).getNextStartedActivity();
        assertEquals(ImageShowActivity.class.getName(), picture.getComponent().getClassName());
        assertEquals(1, picture.getIntExtra("position", 0));
        assertTrue(((TextView) detail.findViewById(R.id.item_name)).getText().toString().startsWith("张伟"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.item_tuijian).getVisibility());
        // Opening the detail counts a read; it is recorded asynchronously, so the test waits for
        // views to reach 13 on the server.
        await(() -> get("circle/detail/1").contains("\"views\":13"));

        click(detail, R.id.layout_like);
        // One like takes the count from 3 to 4.
        await(() -> "4".equals(((TextView) detail.findViewById(R.id.item_like)).getText().toString()));
        click(detail, R.id.layout_like);
        // The refusal toast is expected at once, with no wait.
        assertEquals("已经点赞了", ShadowToast.getTextOfLatestToast());
        //back from the comments with a new one: the detail loads again with the new count
        click(detail, R.id.item_comment);
        Intent comments = shadowOf(detail).getNextStartedActivity();
        assertEquals(LifeCommentActivity.class.getName(), comments.getComponent().getClassName());
        // A comment is added through the app's API client as the comments screen would. The sign
        // is ShaUtil.bin2hex of the literal prefix, the post id 1 and the same timestamp, and
        // blockingFirst waits for the reply.
        String time = String.valueOf(System.currentTimeMillis());
        HttpUtils.getInstance().getApiService().addLifeComment(1, "1", Constant.getToken(), time,
                ShaUtil.bin2hex("YOUR_SIGN_SALT" + 1 + time), "好").blockingFirst();
        // RESULT_OK from the comments screen makes the detail reload, so its comment count becomes
        // 1.
        shadowOf(detail).receiveResult(comments, Activity.RESULT_OK, null);
        await(() -> "1".equals(((TextView) detail.findViewById(R.id.item_comment)).getText().toString()));

        // Post 1 is already recommended, so the same menu entry now cancels it, and the server
        // stores commend 0.
        click(detail, R.id.item_more);
        clickPopup(R.id.tv_commend);
        awaitToast("取消推荐");
        assertTrue(get("circle/detail/1").contains("\"commend\":0"));
        // Two taps reopen the menu, which opens on every other tap. Deleting from the detail
        // finishes the activity and removes the post.
        click(detail, R.id.item_more);
        click(detail, R.id.item_more);
        clickPopup(R.id.tv_delete);
        await(detail::isFinishing);
        assertTrue(get("circle/detail/1").contains("动态不存在"));
    }

    @Test
    public void commentsListRefuseAnEmptyTextAndSendOne() throws Exception {
        signIn("lina", "ln654321");
        // Post 3 has one seeded comment.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LifeCommentActivity.class).putExtra("id", 3);
        LifeCommentActivity comments = Robolectric.buildActivity(LifeCommentActivity.class, intent).setup().get();
        RecyclerView list = comments.findViewById(R.id.mRecyclerView);
        await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("很受教育！", text(row(list, 0), R.id.tv_text));

        // Submitting with the box left empty is refused before anything is sent.
        click(comments, R.id.comment_submit);
        awaitToast("评论内容不能为空");
        type(comments, R.id.comment_edit_text, "支部活动办得好");
        click(comments, R.id.comment_submit);
        await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("支部活动办得好", text(row(list, 0), R.id.tv_text));
        // The screen sets RESULT_OK after a new comment, which is what makes the detail reload.
        assertEquals(Activity.RESULT_OK, shadowOf(comments).getResultCode());
        // The server's comment count on post 3 goes from 1 to 2.
        assertTrue(get("circle/detail/3").contains("\"comments\":2"));

        // Row 0 is lina's new comment, so the avatar opens record "2".
        row(list, 0).findViewById(R.id.iv_avatar).performClick();
        Intent record = shadowOf(comments).getNextStartedActivity();
        assertEquals(RecordActivity.class.getName(), record.getComponent().getClassName());
        assertEquals("2", record.getExtras().getString("id"));
    }

    @Test
    public void commentsAreLikedRecommendedAndDeleted() throws Exception {
        signIn("zhangwei", "zw123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LifeCommentActivity.class).putExtra("id", 3);
        LifeCommentActivity comments = Robolectric.buildActivity(LifeCommentActivity.class, intent).setup().get();
        RecyclerView list = comments.findViewById(R.id.mRecyclerView);
        await(() -> list.getAdapter().getItemCount() == 1);
        row(list, 0).findViewById(R.id.layout_diggs).performClick();
        awaitToast("点赞成功");
        assertEquals("1", text(row(list, 0), R.id.tv_thumb_up));
        row(list, 0).findViewById(R.id.layout).performClick();
        clickPopup(R.id.tv_commend);
        awaitToast("推荐成功");
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.item_tuijian).getVisibility());

        type(comments, R.id.comment_edit_text, "谢谢支持");
        click(comments, R.id.comment_submit);
        await(() -> list.getAdapter().getItemCount() == 2);
        //the menu button opens the menu on every other tap
        View more = row(list, 0).findViewById(R.id.layout);
        // The button toggles the menu; if it is already selected, one tap resets it so the next
        // tap opens the menu.
        if (more.isSelected()) more.performClick();
        more.performClick();
        clickPopup(R.id.tv_delete);
        awaitToast("删除成功");
        assertEquals(1, list.getAdapter().getItemCount());
        // After the reply is deleted, the remaining comment, recommended above, is served with
        // status 2.
        assertTrue(data("comment/circle/list/3_1?userId=1").toString().contains("\"status\":2"));
    }

    @Test
    public void aCommentWithoutItsAuthorOpensNoRecord() throws Exception {
        // Points comment "3" at a user id that does not exist.
        backend.server().store.find("comments", "3").addProperty("userId", "999");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LifeCommentActivity.class).putExtra("id", 3);
        LifeCommentActivity comments = Robolectric.buildActivity(LifeCommentActivity.class, intent).setup().get();
        RecyclerView list = comments.findViewById(R.id.mRecyclerView);
        await(() -> list.getAdapter().getItemCount() == 1);
        row(list, 0).findViewById(R.id.iv_avatar).performClick();
        // With no author, the avatar tap starts no activity.
        assertEquals(null, shadowOf(comments).getNextStartedActivity());
    }

    @Test
    public void publishRefusesEmptyPostsThenPostsPicturesAndReturnsThePoints() throws Exception {
        signIn("lina", "ln654321");
        // Two pictures: 8×8 stays small, while 300×300 must pass the 100 KB mark the publisher
        // compresses at.
        picture("a.png", 8);
        File big = picture("b.png", 300);
        assertTrue(big.length() > 100 * 1024);
        PublishActivity publish = Robolectric.buildActivity(PublishActivity.class).setup().get();
        // Checks run in this order: text first, then media.
        click(publish, R.id.right_layout);
        assertEquals("请填写内容", ShadowToast.getTextOfLatestToast());
        type(publish, R.id.publish_content, "支部读书会");
        click(publish, R.id.right_layout);
        assertEquals("请选择图片或视频", ShadowToast.getTextOfLatestToast());

        RecyclerView photos = publish.findViewById(R.id.recyclerView);
        // Row 0 is the add tile; it opens a dialog whose pic entry starts the picker.
        row(photos, 0).findViewById(R.id.iv_photo).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.pic).performClick();
        pick(publish, "a.png", "b.png");
        // Two pictures plus the add tile make 3 items.
        assertEquals(3, photos.getAdapter().getItemCount());
        //the picture over 100 KB is sent compressed
        File compressed = new File(publish.getCacheDir(), "compress");
        // Only the picture over 100 KB is compressed, so the compress cache folder ends up with
        // exactly one file.
        await(() -> compressed.list() != null && compressed.list().length == 1);

        click(publish, R.id.right_layout);
        // A successful post finishes the screen with RESULT_OK and the 2 points it earned.
        await(publish::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(publish).getResultCode());
        assertEquals(2, shadowOf(publish).getResultIntent().getIntExtra("point", 0));
        // The new post comes first in the circle list.
        JsonObject post = data("circle/list/_1").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("支部读书会", post.get("descr").getAsString());
        JsonArray pics = post.getAsJsonArray("pics");
        assertEquals(2, pics.size());
        String first = pics.get(0).getAsString(), second = pics.get(1).getAsString();
        // The order of pics is not fixed, so the small and the compressed entries are told apart
        // by their suffix.
        String small = first.endsWith("a.png") ? first : second, sent = small.equals(first) ? second : first;
        assertTrue(small.endsWith("a.png") && new File(small).isFile());
        // The compressed copy is named with "_b.png.jpg" and is smaller than the original.
        assertTrue(sent.endsWith("_b.png.jpg") && new File(sent).length() < big.length());
    }

    @Test
    public void publishAsksBeforeLeaving() throws Exception {
        signIn("lina", "ln654321");
        PublishActivity publish = Robolectric.buildActivity(PublishActivity.class).setup().get();
        type(publish, R.id.publish_content, "草稿");
        // With a draft typed, back does not leave; it shows a confirmation dialog, and its
        // positive button finishes the screen.
        publish.onBackPressed();
        assertFalse(publish.isFinishing());
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("放弃当前编辑？", dialog.getContentView().getText().toString());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(publish.isFinishing());
    }

    @Test
    public void recordedVideoIsUploadedToTheStandInAndPosted() throws Exception {
        signIn("lina", "ln654321");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PublishActivity publish = Robolectric.buildActivity(PublishActivity.class).setup().get();
        RecyclerView photos = publish.findViewById(R.id.recyclerView);
        // The add tile's dialog offers video, which starts VideoRecordActivity.
        row(photos, 0).findViewById(R.id.iv_photo).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.video).performClick();
        VideoRecordActivity recorder = started(publish, VideoRecordActivity.class);
        // The first tap starts recording and the second stops it, which shows the submit bar.
        click(recorder, R.id.mBtnRecord);
        click(recorder, R.id.mBtnRecord);
        assertEquals(View.VISIBLE, recorder.findViewById(R.id.mLlRecordOp).getVisibility());
        //what the camera wrote, and its first frame
        String video = MediaUtils.file.getAbsolutePath();
        // Bytes written to MediaUtils.file, the recording path, act as the recorded clip.
        Files.write(MediaUtils.file.toPath(), "mp4 data".getBytes(StandardCharsets.UTF_8));
        // Registers a frame at time 1 for that path, so the shadow MediaMetadataRetriever can
        // return a cover picture.
        ShadowMediaMetadataRetriever.addFrame(video, 1, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        click(recorder, R.id.mBtnSubmit);
        await(recorder::isFinishing);
        // The video joins the add tile, making 2 items.
        await(() -> photos.getAdapter().getItemCount() == 2);

        type(publish, R.id.publish_content, "志愿服务视频");
        click(publish, R.id.right_layout);
        await(publish::isFinishing);
        JsonObject post = data("circle/list/_1").getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("志愿服务视频", post.get("descr").getAsString());
        // The server keeps the uploaded video as a file whose path is the post's video field; its
        // bytes must be unchanged.
        File uploaded = new File(post.get("video").getAsString());
        assertEquals("mp4 data", new String(Files.readAllBytes(uploaded.toPath()), StandardCharsets.UTF_8));
        // The one picture is the first frame.
        assertEquals(1, post.getAsJsonArray("pics").size());
        //its detail shows the one picture (the first frame), which plays the video
        Intent intent = new Intent(publish, LifeDetailActivity.class).putExtra("id", post.get("id").getAsInt());
        LifeDetailActivity detail = Robolectric.buildActivity(LifeDetailActivity.class, intent).setup().get();
        ViewGroup grid = detail.findViewById(R.id.layout_nine_grid);
        // Waits for the single tile and for its image to be loaded.
        await(() -> grid.getChildCount() == 1 && ((ImageView) grid.getChildAt(0)).getDrawable() != null);
        grid.getChildAt(0).performClick();
        Intent play = shadowOf(detail).getNextStartedActivity();
        assertEquals(ImageVideoActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(post.get("video").getAsString(), play.getStringExtra("videoUrl"));
    }

    @Test
    public void aRecordingWithoutAFrameStaysOnTheRecorder() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        VideoRecordActivity recorder = Robolectric.buildActivity(VideoRecordActivity.class).setup().get();
        click(recorder, R.id.mBtnRecord);
        click(recorder, R.id.mBtnRecord);
        // The clip exists but no frame is registered for it, so no cover can be read; the recorder
        // shows a toast and stays open.
        Files.write(MediaUtils.file.toPath(), "mp4 data".getBytes(StandardCharsets.UTF_8));
        click(recorder, R.id.mBtnSubmit);
        awaitToast("无法读取视频");
        assertFalse(recorder.isFinishing());
    }

    @Test
    public void aFailedVideoUploadClosesTheProgressAndSaysSo() throws Exception {
        signIn("lina", "ln654321");
        // The upload host property is cleared so the video upload fails.
        System.clearProperty(FixedZone.UP_HOST_PROPERTY);
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        Files.write(video.toPath(), "mp4 data".getBytes(StandardCharsets.UTF_8));
        PublishActivity publish = Robolectric.buildActivity(PublishActivity.class).setup().get();
        // Skips the recorder: sends the recorded broadcast PublishActivity listens for, with a
        // video path, a frame picture and type 0.
        LocalBroadcastManager.getInstance(publish).sendBroadcast(new Intent(VideoRecordActivity.ACTION_RECORDED).putExtra("path", video.getAbsolutePath())
                .putExtra("imagePath", picture("frame.png", 8).getAbsolutePath()).putExtra("type", 0));
        type(publish, R.id.publish_content, "志愿服务视频");
        click(publish, R.id.right_layout);
        // On failure the progress dialog closes, the failure toast shows and the screen stays open
        // for another try.
        awaitToast("发布失败");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(publish.isFinishing());
    }

    @Test
    public void localVideoGoesThroughTheEditorIntoThePost() throws Exception {
        signIn("lina", "ln654321");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "local.mp4");
        Files.write(video.toPath(), "mp4 data".getBytes(StandardCharsets.UTF_8));
        ShadowMediaMetadataRetriever.addFrame(video.getAbsolutePath(), 1, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        PublishActivity publish = Robolectric.buildActivity(PublishActivity.class).setup().get();
        RecyclerView photos = publish.findViewById(R.id.recyclerView);
        row(photos, 0).findViewById(R.id.iv_photo).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.local_video).performClick();
        // The local-video entry starts a chooser; its result is a file URI for the clip.
        Intent chooser = shadowOf(publish).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        shadowOf(publish).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));

        // The picked clip goes to VideoEditActivity before it reaches the post.
        VideoEditActivity editor = started(publish, VideoEditActivity.class);
        click(editor, R.id.edit_done);
        await(editor::isFinishing);
        // The editor's result is delivered to PublishActivity by hand; it carries the same file
        // path that was picked, and the video adds one item to the add tile.
        shadowOf(publish).receiveResult(new Intent(publish, VideoEditActivity.class), Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        assertEquals(video.getAbsolutePath(), shadowOf(editor).getResultIntent().getStringExtra("path"));
        assertEquals(2, photos.getAdapter().getItemCount());
    }

    @Test
    public void aPostWithoutItsAuthorIsListedAndOpens() throws Exception {
        // Points post 2 at a user id that does not exist.
        backend.server().store.find("circles", "2").addProperty("userId", "999");
        RecyclerView list = list(feed(1, ""));
        await(() -> list.getAdapter().getItemCount() == 4);
        // Without an author the row still lists, with an empty name, and the detail still opens
        // with post 2's one like.
        assertEquals("", text(row(list, 1), R.id.item_name));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LifeDetailActivity.class).putExtra("id", 2);
        LifeDetailActivity detail = Robolectric.buildActivity(LifeDetailActivity.class, intent).setup().get();
        await(() -> "1".equals(((TextView) detail.findViewById(R.id.item_like)).getText().toString()));
    }

    @Test
    public void branchPageShowsMembersStatisticsAndTheBranchFeed() throws Exception {
        signIn("zhangwei", "zw123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BranchHomePageActivity.class)
                .putExtra("orgAdId", "11").putExtra("title", "示例机关第一党支部");
        BranchHomePageActivity page = Robolectric.buildActivity(BranchHomePageActivity.class, intent).setup().get();
        // The page's fragments in order: 0 members, 1 statistics, 2 the branch feed.
        List<Fragment> tabs = page.getSupportFragmentManager().getFragments();
        RecyclerView members = list(tabs.get(0));
        // 6 rows: two section titles and four people. Row 0 is the leaders' title with rows 1–2
        // below it, and row 3 is the members' title with rows 4–5, matching the total of 4 shown
        // in statistics.
        await(() -> members.getAdapter().getItemCount() == 6);
        // The upload button shows for zhangwei, who administers branch 11.
        assertEquals(View.VISIBLE, page.findViewById(R.id.branch_upload).getVisibility());
        assertEquals("组织领导成员", text(row(members, 0), R.id.framework_title));
        assertEquals("王强", text(row(members, 2), R.id.framework_name));
        assertEquals("支部成员", text(row(members, 3), R.id.framework_title));
        assertEquals("赵敏", text(row(members, 5), R.id.framework_name));
        row(members, 4).performClick();
        Intent record = shadowOf(page).getNextStartedActivity();
        assertEquals(RecordActivity.class.getName(), record.getComponent().getClassName());
        // Row 4, the first member, opens record "2".
        assertEquals("2", record.getExtras().getString("id"));

        View statistics = tabs.get(1).getView();
        await(() -> "总人数：4人".equals(((TextView) statistics.findViewById(R.id.statistics_total_count)).getText().toString()));
        assertEquals("+5", ((TextView) statistics.findViewById(R.id.statistics_study)).getText().toString());
        // The time button shows a PopupWindow. Choosing its first option and confirming reloads
        // the study figure, which goes from +5 to +3.
        statistics.findViewById(R.id.statistics_time).performClick();
        View weeks = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        weeks.findViewById(R.id.popWindow_time_first).performClick();
        weeks.findViewById(R.id.popWindow_branch_sure).performClick();
        await(() -> "+3".equals(((TextView) statistics.findViewById(R.id.statistics_study)).getText().toString()));

        RecyclerView branchFeed = list(tabs.get(2));
        // Branch 11's feed holds 3 of the posts.
        await(() -> branchFeed.getAdapter().getItemCount() == 3);
    }

    @Test
    public void branchAdminAddsThenReplacesTheHeaderImage() throws Exception {
        signIn("zhangwei", "zw123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BranchHomePageActivity.class).putExtra("orgAdId", "11");
        // The picture must exist before the picker lists the folder.
        picture("first.png", 8);
        BranchHomePageActivity page = Robolectric.buildActivity(BranchHomePageActivity.class, intent).setup().get();
        // With no header image yet, the button offers to add one.
        assertEquals("添加图片", ((TextView) page.findViewById(R.id.branch_upload)).getText().toString());
        click(page, R.id.branch_upload);
        pick(page, "first.png");
        awaitToast("更换支部主页图片成功");
        JsonArray ads = data("orgad/list/11").getAsJsonArray();
        // One header record, pointing at the picked file.
        assertEquals(1, ads.size());
        assertTrue(ads.get(0).getAsJsonObject().get("pic").getAsString().endsWith("first.png"));

        // The second upload shows the same toast text, so the toast is reset to make the next wait
        // see a new one.
        ShadowToast.reset();
        File second = picture("second.png", 8);
        BranchHomePageActivity again = Robolectric.buildActivity(BranchHomePageActivity.class, intent).setup().get();
        // A fresh page reads the existing image and relabels the button once it has loaded.
        await(() -> "更换图片".equals(((TextView) again.findViewById(R.id.branch_upload)).getText().toString()));
        click(again, R.id.branch_upload);
        pick(again, "second.png");
        awaitToast("更换支部主页图片成功");
        ads = data("orgad/list/11").getAsJsonArray();
        // Still one record: the upload replaces the image instead of adding a second, and the new
        // file exists.
        assertEquals(1, ads.size());
        String pic = ads.get(0).getAsJsonObject().get("pic").getAsString();
        assertTrue(pic.endsWith(second.getName()) && new File(pic).isFile());
    }
}
