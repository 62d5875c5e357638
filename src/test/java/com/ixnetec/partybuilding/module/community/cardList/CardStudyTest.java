/*
 * Runs a card study session and checks that its progress survives leaving. The first topic starts
 * as not begun with three cards; the study screen marks one card remembered and one not; after the
 * exit confirm, the reopened list and study screen show the saved state. The helpers read text
 * from an activity and wait for the topic list to lay out both topic rows.
 */
package com.ixnetec.partybuilding.module.community.cardList;

import static com.ixnetec.partybuilding.Backend.await;
import static com.ixnetec.partybuilding.Backend.click;
import static com.ixnetec.partybuilding.Backend.signInAs;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ixnetec.partybuilding.AppTestRunner;
import com.ixnetec.partybuilding.Backend;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.module.community.study.StudyActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Card study (卡片学习): topics, the card panel, remembered or not, and the stored progress. */
@RunWith(AppTestRunner.class)
public class CardStudyTest {
    @Rule
    public final Backend backend = new Backend();

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static RecyclerView topics(CardListActivity list) throws Exception {
        RecyclerView topics = list.findViewById(R.id.mRecyclerView);
        // getChildCount counts laid-out row views, not adapter items, so this waits until both
        // topics are on screen. status reads the first topic's row.
        await(() -> topics.getChildCount() == 2);
        return topics;
    }

    private static String status(RecyclerView topics) {
        return ((TextView) topics.getChildAt(0).findViewById(R.id.tv_status)).getText().toString();
    }

    @Test
    public void studiesATopicCardByCardAndKeepsTheProgress() throws Exception {
        signInAs("zhangwei", "zw123456");
        CardListActivity list = Robolectric.buildActivity(CardListActivity.class).setup().get();
        RecyclerView topics = topics(list);
        assertEquals("未开始", status(topics));
        assertEquals("共3张卡", ((TextView) topics.getChildAt(0).findViewById(R.id.tv_card_number)).getText().toString());

        // Each remember or forget answer moves to the next card and raises its own counter, so
        // after one of each the third card is shown.
        topics.getChildAt(0).findViewById(R.id.btn_study).performClick();
        StudyActivity study = Robolectric.buildActivity(StudyActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        await(() -> text(study, R.id.tv_totalPage).equals("3"));
        assertEquals("党章学习卡片", text(study, R.id.tool_title));
        assertEquals("党的最高理想和最终目标是实现共产主义。", text(study, R.id.study_tv_content));

        click(study, R.id.card_remember);
        await(() -> text(study, R.id.tv_rem).equals("1"));
        assertEquals("党员必须履行党员义务，享有党员权利。", text(study, R.id.study_tv_content));
        click(study, R.id.card_unremember);
        await(() -> text(study, R.id.tv_unrem).equals("1"));
        assertEquals("党的组织原则是民主集中制。", text(study, R.id.study_tv_content));

        // Back asks for confirmation, and pressing the positive button finishes the screen.
        study.onBackPressed();
        MaterialDialog exit = (MaterialDialog) ShadowDialog.getLatestDialog();
        exit.getActionButton(DialogAction.POSITIVE).performClick();
        await(study::isFinishing);

        // leaving stores the topic as being learnt (it goes out as the screen closes); the cards keep their states
        CardListActivity again = Robolectric.buildActivity(CardListActivity.class).setup().get();
        RecyclerView topicsAgain = topics(again);
        // The list may have loaded before the progress arrived, so each failed check asks for a
        // refresh and the next poll looks again.
        await(() -> {
            if (status(topicsAgain).equals("学习中")) return true;
            again.onRefresh(null);
            return false;
        });
        topicsAgain.getChildAt(0).findViewById(R.id.btn_study).performClick();
        StudyActivity reopened = Robolectric.buildActivity(StudyActivity.class, shadowOf(again).getNextStartedActivity()).setup().get();
        // The reopened session starts with the earlier counts: one card remembered and one not.
        await(() -> text(reopened, R.id.tv_rem).equals("1") && text(reopened, R.id.tv_unrem).equals("1"));
    }
}
