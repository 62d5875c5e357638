/*
 * Drives MainActivity's tabs under AppTestRunner against the Backend rule's server. Each test
 * signs in (or stays signed out), switches tabs with MainActivityTest.tab, clicks entries and
 * checks which screen the main activity started, with which extras and request codes.
 * Backend.await polls until data loaded asynchronously is on screen before anything is asserted.
 * Started intents are consumed from the activity's queue one at a time, so the assertions must
 * follow the order in which the clicks fired.
 */
package com.ixnetec.partybuilding.module.main;

import static com.ixnetec.partybuilding.Backend.await;
import static com.ixnetec.partybuilding.Backend.click;
import static com.ixnetec.partybuilding.Backend.signInAs;
import static com.ixnetec.partybuilding.Backend.type;
import static com.ixnetec.partybuilding.module.main.MainActivityTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.ixnetec.partybuilding.AppTestRunner;
import com.ixnetec.partybuilding.Backend;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.module.affairs.Screens;
import com.ixnetec.partybuilding.module.affairs.buildmeeting.BuildMeetingActivity;
import com.ixnetec.partybuilding.module.affairs.develop.admin.DevelopAdminActivity;
import com.ixnetec.partybuilding.module.affairs.statistics.StatisticsActivity;
import com.ixnetec.partybuilding.module.community.live.LiveActivity;
import com.ixnetec.partybuilding.module.community.push.push.PushActivity;
import com.ixnetec.partybuilding.module.life.branchpage.BranchHomePageActivity;
import com.ixnetec.partybuilding.module.life.publish.PublishActivity;
import com.ixnetec.partybuilding.module.mine.integral.IntegralGuideActivity;
import com.ixnetec.partybuilding.module.mine.login.LoginActivity;
import com.ixnetec.partybuilding.module.mine.score.ScoreGuideActivity;
import com.ixnetec.partybuilding.module.study.subitem.SubItemActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** The red-school, affairs, party-circle and my-account tabs as the user finds them in the main screen. */
@RunWith(AppTestRunner.class)
public class TabsTest {
    /**
     * Gives each test a server to talk to; server().store is read directly to check what the app
     * recorded, such as the "events" and "points" lists.
     */
    @Rule
    public final Backend backend = new Backend();

    /**
     * Casts whatever view has this id to TextView, so an id of any other view type fails with
     * ClassCastException.
     */
    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /**
     * getNextStartedActivity removes the intent from the queue, so each call returns the next
     * started screen; if nothing was started, it fails with a NullPointerException.
     */
    private static String started(MainActivity main) {
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Signing in has to come before opening the main screen, so the tabs are built with a session
     * already present.
     */
    private static MainActivity signedIn() throws Exception {
        signInAs("zhangwei", "zw123456");
        return MainActivityTest.open();
    }

    @Test
    public void theRedSchoolShowsItsCountsRankingAndStudyEntriesAndGoesLiveWithATitle() throws Exception {
        MainActivity main = signedIn();
        tab(main, 1);
        LinearLayout rank = main.findViewById(R.id.community_rank);
        RecyclerView study = main.findViewById(R.id.community_study);
        // The ranking and the study list load asynchronously; asserting before both hold two
        // entries would read empty views.
        await(() -> rank.getChildCount() == 2 && study.getAdapter().getItemCount() == 2);
        // The expected event count comes from the server's own store rather than a fixed number,
        // so it follows whatever the store holds.
        assertEquals(String.valueOf(backend.server().store.list("events").size()), text(main, R.id.community_event_count));
        assertEquals("正在直播：主题党日现场直播（12 人观看）", text(main, R.id.community_live));

        //文章理论's first entry: its news in a list, and the reading earns the study points
        await(() -> Screens.row(main, study, 0).findViewById(R.id.ll_0).getVisibility() == View.VISIBLE);
        // Fetched again after the wait, so the click lands on the bound row rather than a stale
        // view.
        Screens.row(main, study, 0).findViewById(R.id.ll_0).performClick();
        assertEquals(SubItemActivity.class.getName(), started(main));
        // Reading the entry records points asynchronously; this polls until the store has a record
        // for user "1" with action "26".
        await(() -> backend.server().store.list("points").stream()
                .anyMatch(p -> "1".equals(p.get("userId").getAsString()) && "26".equals(p.get("actionId").getAsString())));
        click(main, R.id.community_entry_live);
        assertEquals(LiveActivity.class.getName(), started(main));

        //开始直播 once camera and storage are granted: the title starts a new room
        String[] camera = main.getResources().getStringArray(R.array.sdCard_camera_runtime_permissions);
        // The permissions from the app's own resource array are granted on the application shadow
        // before the click, so the start-live check finds them already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(camera);
        click(main, R.id.community_start_live);
        // PushActivity is built from the exact intent the main screen started, so it receives the
        // same extras.
        ActivityController<PushActivity> push = Robolectric.buildActivity(PushActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        type(push.get(), R.id.push_edit, "支部学习直播");
        click(push.get(), R.id.push_start);
        // cancel_layout becoming visible is what the test takes as the room having started after
        // the title was sent.
        await(() -> push.get().findViewById(R.id.cancel_layout).getVisibility() == View.VISIBLE);
        // Takes the push screen through pause, stop and destroy, in that order, before the test
        // ends.
        push.pause().stop().destroy();
    }

    @Test
    public void thePartyCircleOffersPublishingAndTheBranchPage() throws Exception {
        MainActivity main = signedIn();
        tab(main, 3);
        // The publish entry only appears once the party-circle tab has finished loading, so the
        // clicks below wait for it.
        await(() -> main.findViewById(R.id.life_publish).getVisibility() == View.VISIBLE);

        click(main, R.id.life_publish);
        ShadowActivity.IntentForResult publish = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(PublishActivity.class.getName(), publish.intent.getComponent().getClassName());
        // Publishing is started for a result, so both the target class and the request code are
        // checked.
        assertEquals(10002, publish.requestCode);
        click(main, R.id.life_branch);
        Intent branch = shadowOf(main).getNextStartedActivity();
        assertEquals(BranchHomePageActivity.class.getName(), branch.getComponent().getClassName());
        // The branch page must receive the signed-in user's organisation id as the string extra
        // "orgAdId".
        assertEquals("11", branch.getStringExtra("orgAdId"));
    }

    @Test
    public void myAccountShowsTheUserAndOpensThePointsGuideForTheMainScreen() throws Exception {
        MainActivity main = signedIn();
        tab(main, 4);
        assertEquals("张伟", text(main, R.id.mine_name));
        // With a session present, push stays on; the signed-out test below expects the opposite.
        assertFalse(JPushInterface.isPushStopped(main));

        click(main, R.id.mine_integral_guide);
        ShadowActivity.IntentForResult guide = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(IntegralGuideActivity.class.getName(), guide.intent.getComponent().getClassName());
        assertEquals(10009, guide.requestCode);
    }

    @Test
    public void theAffairsTabShowsTheRoleAndOpensEachEntry() throws Exception {
        MainActivity main = signedIn();
        tab(main, 2);
        assertEquals("支部书记", text(main, R.id.tv_identity));
        RecyclerView grid = main.findViewById(R.id.recyclerView);

        // Grid positions 0, 6 and 11 are checked; each click's intent is read before the next
        // click, so they do not mix.
        Screens.row(main, grid, 0).performClick();
        assertEquals(StatisticsActivity.class.getName(), started(main));
        Screens.row(main, grid, 6).performClick();
        assertEquals(DevelopAdminActivity.class.getName(), started(main));
        Screens.row(main, grid, 11).performClick();
        Intent unbuilt = shadowOf(main).getNextStartedActivity();
        assertEquals(BuildMeetingActivity.class.getName(), unbuilt.getComponent().getClassName());
        // Position 11 goes to BuildMeetingActivity and passes the entry's own label in the "title"
        // extra.
        assertEquals("党费缴纳", unbuilt.getStringExtra("title"));
    }

    @Test
    public void signedOutMyAccountAndAffairsOfferSignInAndPushIsStopped() {
        // No signInAs here, so the main screen opens without a session.
        MainActivity main = MainActivityTest.open();
        tab(main, 4);
        assertEquals("点击登录", text(main, R.id.mine_name));
        assertTrue(JPushInterface.isPushStopped(main));

        // mine_record needs a session and sends the user to LoginActivity, whereas the score guide
        // just below opens without one.
        click(main, R.id.mine_record);
        assertEquals(LoginActivity.class.getName(), started(main));
        click(main, R.id.mine_score_guide);
        assertEquals(ScoreGuideActivity.class.getName(), started(main));
        tab(main, 2);
        // On the affairs tab, the identity label is also a way into sign-in when signed out.
        click(main, R.id.tv_identity);
        assertEquals(LoginActivity.class.getName(), started(main));
    }
}
