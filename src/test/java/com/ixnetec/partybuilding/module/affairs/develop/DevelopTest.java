/*
 * Runs as the signed-in secretary through two flows. The first follows the applicant list to the
 * step list, then the current step's sections, then the upload screen showing a rejected review.
 * The second drives the upload screen's checks in order (member first, then material), picks a
 * member and a large photo through activity results, waits for compression, submits and checks the
 * pending state.
 */
package com.ixnetec.partybuilding.module.affairs.develop;

import static com.ixnetec.partybuilding.Backend.await;
import static com.ixnetec.partybuilding.Backend.click;
import static com.ixnetec.partybuilding.Backend.signInAs;
import static com.ixnetec.partybuilding.module.affairs.Screens.answer;
import static com.ixnetec.partybuilding.module.affairs.Screens.clickRow;
import static com.ixnetec.partybuilding.module.affairs.Screens.count;
import static com.ixnetec.partybuilding.module.affairs.Screens.next;
import static com.ixnetec.partybuilding.module.affairs.Screens.row;
import static com.ixnetec.partybuilding.module.affairs.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnetec.partybuilding.AppTestRunner;
import com.ixnetec.partybuilding.Backend;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.module.affairs.develop.admin.DevelopAdminActivity;
import com.ixnetec.partybuilding.module.affairs.develop.masses.DevelopMassesActivity;
import com.ixnetec.partybuilding.module.affairs.develop.uploadimage.UploadImageActivity;
import com.ixnetec.partybuilding.module.affairs.develop.uploadlist.UpLoadListActivity;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Random;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** 发展党员: an applicant's steps and review state, and a secretary uploading a step's material. */
@RunWith(AppTestRunner.class)
public class DevelopTest {
    @Rule
    public final Backend backend = new Backend();

    @Test
    public void secretaryOpensAnApplicantsCurrentStepAndSeesItsReview() throws Exception {
        // signInAs drops the screens the sign-in started, so next() only sees screens started by
        // this test.
        signInAs("zhangwei", "zw123456");
        DevelopAdminActivity admin = Robolectric.buildActivity(DevelopAdminActivity.class).setup().visible().get();
        RecyclerView applicants = admin.findViewById(R.id.recyclerView);
        // The wait covers both the row count and the bound title, because the adapter can report a
        // row before its view holds text.
        await(() -> count(applicants) == 1 && text(admin, R.id.item_develop_title).length() > 0);
        assertEquals("1.递交入党申请书", text(admin, R.id.item_develop_title));
        clickRow(admin, applicants, 0);

        DevelopPartyActivity party = next(admin, DevelopPartyActivity.class);
        RecyclerView steps = party.findViewById(R.id.mRecyclerView);
        await(() -> count(steps) == 5);
        // the steps come last first: 5 rows, the current step (2) is the fourth
        assertEquals("2.确定入党积极分子", text(row(party, steps, 3), R.id.item_develop_title));
        // Tapping the current step opens its upload sections.
        clickRow(party, steps, 3);

        await(() -> shadowOf(party).peekNextStartedActivity() != null);
        UpLoadListActivity sections = next(party, UpLoadListActivity.class);
        RecyclerView list = sections.findViewById(R.id.mRecyclerView);
        // The current step has two sections.
        assertEquals(2, count(list));
        clickRow(sections, list, 0);

        UploadImageActivity upload = next(sections, UploadImageActivity.class);
        // The review state comes from a request, so the test waits for it before reading the
        // dealer's opinion and name.
        await(() -> "审核驳回".equals(text(upload, R.id.develop_state)));
        assertEquals("意见：材料不完整，请补充推荐人意见", text(upload, R.id.develop_state_dealer_result));
        assertEquals("处理人：张伟", text(upload, R.id.develop_state_dealer_name));
        assertEquals(View.VISIBLE, upload.findViewById(R.id.tv_reSubmit).getVisibility());
        // The rejected submission shows one attached file, and the resubmit button is visible.
        assertEquals(1, ((LinearLayout) upload.findViewById(R.id.file_layout)).getChildCount());
    }

    @Test
    public void secretaryUploadsAMassesMembersApplicationWithPhotos() throws Exception {
        signInAs("zhangwei", "zw123456");
        DevelopAdminActivity admin = Robolectric.buildActivity(DevelopAdminActivity.class).setup().visible().get();
        await(() -> text(admin, R.id.item_develop_title).startsWith("1."));
        // Here tapping the applicant item opens the upload screen directly, not the step list.
        click(admin, R.id.item_develop_layout);
        await(() -> shadowOf(admin).peekNextStartedActivity() != null);
        UploadImageActivity upload = next(admin, UploadImageActivity.class);

        click(upload, R.id.tv_submit);
        // click() idles the looper after the tap, so the toast can be read without waiting.
        assertEquals("请选择群众成员", ShadowToast.getTextOfLatestToast());

        click(upload, R.id.submit_choose);
        DevelopMassesActivity masses = next(upload, DevelopMassesActivity.class);
        RecyclerView people = masses.findViewById(R.id.mRecyclerView);
        await(() -> count(people) == 2);
        // Row 1 is chosen through its item_info view, and right_layout confirms, which finishes
        // the masses screen.
        row(masses, people, 1).findViewById(R.id.item_info).performClick();
        click(masses, R.id.right_layout);
        assertTrue(masses.isFinishing());
        // answer() hands the finished screen's result code and intent back to the upload screen's
        // pending request.
        answer(upload, masses);
        assertEquals("刘洋", text(upload, R.id.submit_choose));

        click(upload, R.id.tv_submit);
        // With a member chosen, the next check is for missing material.
        assertEquals("请上传资料", ShadowToast.getTextOfLatestToast());

        // a photo over 100 KB from the picker: random pixels
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "application.png");
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        // The fixed seed makes the picture the same on every run. A 300×300 image of random
        // colours barely compresses, so the PNG stays above the 100 KB checked below.
        Random random = new Random(7);
        for (int x = 0; x < 300; x++) {
            // Alpha is forced opaque and only the low 24 colour bits are random.
            for (int y = 0; y < 300; y++) bitmap.setPixel(x, y, 0xFF000000 | random.nextInt(0x1000000));
        }
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertTrue(photo.length() > 100 * 1024);
        RecyclerView photos = upload.findViewById(R.id.recyclerView);
        // Tapping the first photo slot starts the picker for a result, and the picker's answer is
        // faked with one ImageItem under "extra_result_items".
        row(upload, photos, 0).findViewById(R.id.iv_photo).performClick();
        ImageItem item = new ImageItem();
        item.path = photo.getPath();
        ArrayList<ImageItem> picked = new ArrayList<>();
        picked.add(item);
        shadowOf(upload).receiveResult(shadowOf(upload).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("extra_result_items", picked));
        // Once the picked image is taken, the photo list holds two rows.
        await(() -> count(photos) == 2);
        File compressed = new File(upload.getCacheDir(), "compress");
        // Compression runs off the main thread; the wait is for exactly one file in the cache's
        // "compress" folder.
        await(() -> compressed.list() != null && compressed.list().length == 1);

        click(upload, R.id.tv_submit);
        // After submitting, the state panel replaces the submit panel and shows the pending state.
        await(() -> "待审核".equals(text(upload, R.id.develop_state)));
        assertEquals(View.VISIBLE, upload.findViewById(R.id.state_layout).getVisibility());
        assertEquals(View.GONE, upload.findViewById(R.id.submit_layout).getVisibility());
        LinearLayout files = upload.findViewById(R.id.file_layout);
        assertEquals(1, files.getChildCount());
        // The listed name ends in ".jpg" although a PNG was picked.
        assertEquals("递交入党申请书1.jpg", ((TextView) files.getChildAt(0)).getText().toString());
    }
}
