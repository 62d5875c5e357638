/*
 * Follows a member through the party-day list into one day's detail and reads its linked content
 * page. The member then declines with a reason in the answer dialog, and the detail is rebuilt
 * from the same intent to show that the answer is kept. The second test opens a day the member is
 * not asked to attend and checks that clicking the answer button opens no PartyDayDialog.
 */
package com.ixnetec.partybuilding.module.affairs.partyday;

import static com.ixnetec.partybuilding.Backend.await;
import static com.ixnetec.partybuilding.Backend.click;
import static com.ixnetec.partybuilding.Backend.page;
import static com.ixnetec.partybuilding.Backend.signIn;
import static com.ixnetec.partybuilding.module.affairs.Screens.next;
import static com.ixnetec.partybuilding.module.affairs.Screens.row;
import static com.ixnetec.partybuilding.module.affairs.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.ixnetec.common.dialog.PartyDayDialog;
import com.ixnetec.partybuilding.AppTestRunner;
import com.ixnetec.partybuilding.Backend;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.module.affairs.partyday.detail.PartyDayDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** 主题党日: the list, a party day's detail and the member's answer. */
@RunWith(AppTestRunner.class)
public class PartyDayTest {
    @Rule
    public final Backend backend = new Backend();

    /**
     * open builds a fresh detail from the given intent. It returns only after the layout turns
     * visible, which happens once the detail's data is shown.
     */
    private static PartyDayDetailActivity open(Intent intent) throws Exception {
        PartyDayDetailActivity detail = Robolectric.buildActivity(PartyDayDetailActivity.class, intent).setup().get();
        await(() -> detail.findViewById(R.id.layout).getVisibility() == View.VISIBLE);
        return detail;
    }

    @Test
    public void memberDeclinesWithAReasonAndTheAnswerStays() throws Exception {
        signIn("lina", "ln654321");
        PartyDayActivity activity = Robolectric.buildActivity(PartyDayActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.mRecyclerView);
        assertEquals("7月主题党日：重温入党誓词", text(row(activity, list, 0), R.id.info_tv_title));
        // The list holds exactly two days. Row 1 is the day used by the second test.
        assertEquals(2, list.getAdapter().getItemCount());
        row(activity, list, 0).performClick();
        // The started intent is peeked rather than taken, so next can still use it below. It is
        // also kept to rebuild the detail at the end.
        Intent intent = shadowOf(activity).peekNextStartedActivity();
        PartyDayDetailActivity detail = next(activity, PartyDayDetailActivity.class);
        // Waits for the place text to be non-empty, because the detail fills in after loading.
        await(() -> !text(detail, R.id.place).isEmpty());
        assertEquals("会议地点：红色教育基地", text(detail, R.id.place));
        // 请选择 means the member has given no answer yet.
        assertEquals("请选择", text(detail, R.id.emcee_status));
        click(detail, R.id.content);
        // The content button starts a screen with a url extra. page reads that url so the HTML
        // body can be checked.
        assertTrue(page(shadowOf(detail).getNextStartedActivity().getStringExtra("url")).contains("<p>重温入党誓词，参观红色教育基地。</p>"));

        click(detail, R.id.emcee);
        // The latest dialog is the one the emcee button just opened. The reason is typed before no
        // is pressed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_reason)).setText("出差在外");
        dialog.findViewById(R.id.no).performClick();
        await(() -> "不参加".equals(text(detail, R.id.emcee_status)));

        // A second detail built from the same intent also shows 不参加, so the answer outlives the
        // first screen.
        assertEquals("不参加", text(open(intent), R.id.emcee_status));
    }

    @Test
    public void onlyThoseAskedToAttendAreOfferedTheAnswer() throws Exception {
        signIn("lina", "ln654321");
        PartyDayActivity activity = Robolectric.buildActivity(PartyDayActivity.class).setup().get();
        // Row 1 is the day this member is not asked to attend.
        row(activity, activity.findViewById(R.id.mRecyclerView), 1).performClick();
        PartyDayDetailActivity detail = next(activity, PartyDayDetailActivity.class);
        await(() -> detail.findViewById(R.id.layout).getVisibility() == View.VISIBLE);

        click(detail, R.id.emcee);
        // Another kind of dialog may still appear; only a PartyDayDialog fails this assertion.
        assertFalse(ShadowDialog.getLatestDialog() instanceof PartyDayDialog);
    }
}
