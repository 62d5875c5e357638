/*
 * Backdates one member's party-join date into the current month, signs in and opens the birthday
 * list. It finds her row and checks that a blank blessing is refused with a toast. It then sends a
 * blessing and checks that the detail screen the list opens afterwards shows the sender and the
 * text.
 */
package com.ixnetec.partybuilding.module.affairs.birthday;

import static com.ixnetec.partybuilding.Backend.await;
import static com.ixnetec.partybuilding.Backend.signIn;
import static com.ixnetec.partybuilding.module.affairs.Screens.next;
import static com.ixnetec.partybuilding.module.affairs.Screens.row;
import static com.ixnetec.partybuilding.module.affairs.Screens.text;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.ixnetec.common.dialog.PeopleDialog;
import com.ixnetec.partybuilding.AppTestRunner;
import com.ixnetec.partybuilding.Backend;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.module.affairs.birthday.detail.BirthdayDetailActivity;

import java.time.ZoneId;
import java.time.ZonedDateTime;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 政治生日: the members whose party birthday it is, a blessing sent to one and her blessings. */
@RunWith(AppTestRunner.class)
public class BirthdayTest {
    @Rule
    public final Backend backend = new Backend();

    private static Dialog blessingDialog(BirthdayActivity activity, View row) throws Exception {
        row.findViewById(R.id.send).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof PeopleDialog && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void blessingIsSentToAMemberOnHerPartyBirthdayAndListedThere() throws Exception {
        //李娜 joined the party five years ago this month
        long joined = ZonedDateTime.now(ZoneId.of("Asia/Shanghai")).minusYears(5).withDayOfMonth(1).toInstant().toEpochMilli();
        // Record "2" in the server's "users" store gets the epoch-millis date before sign-in, so
        // the list request reads the new date. The first day of this month five years ago, in
        // Shanghai time, stays within the current month.
        backend.server().store.find("users", "2").addProperty("joinPartyDate", joined);
        signIn("zhangwei", "zw123456");
        BirthdayActivity activity = Robolectric.buildActivity(BirthdayActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.mRecyclerView);
        View lina = row(activity, list, 0);
        // Row order is not assumed: positions are tried from 1 until the name matches, and row()
        // waits for each one, so a missing member ends in await's timeout.
        for (int i = 1; !"李娜".equals(text(lina, R.id.name)); i++) lina = row(activity, list, i);
        // No blessings have been sent to her yet.
        assertEquals("0", text(lina, R.id.count));

        // The dialog's send is pressed with the blessing text still empty, which should only bring
        // up the refusal toast.
        blessingDialog(activity, lina).findViewById(R.id.send).performClick();
        await(() -> "祝福语不能为空".equals(ShadowToast.getTextOfLatestToast()));
        // The dialog is reached again through the row's send button before the text is typed in.
        Dialog dialog = blessingDialog(activity, lina);
        ((EditText) dialog.findViewById(R.id.edit_blessing)).setText("政治生日快乐，初心不改！");
        dialog.findViewById(R.id.send).performClick();
        await(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));

        // Once the send succeeds, the list starts the detail screen; next() waits for that start
        // and opens it with the same intent.
        BirthdayDetailActivity detail = next(activity, BirthdayDetailActivity.class);
        RecyclerView blessings = detail.findViewById(R.id.mRecyclerView);
        View blessing = row(detail, blessings, 0);
        assertEquals("李娜", text(detail, R.id.name));
        // In a blessing row, the name view holds the sender and the count view holds the blessing
        // text.
        assertEquals("张伟", text(blessing, R.id.name));
        assertEquals("政治生日快乐，初心不改！", text(blessing, R.id.count));
    }
}
