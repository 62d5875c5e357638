/*
 * Runs LauncherActivity, whose splash waits three seconds and then starts LoginActivity or
 * MainActivity. The choice depends on the sign-in flag in Constant and the username, password,
 * date, hasLogin and version values that storedUser puts in SharedPreferences. A stored user on a
 * new day is signed in automatically, and MainActivity gets the daily points; a changed version
 * forces a fresh sign-in, and a failed automatic sign-in still opens MainActivity signed out. The
 * looper clock is moved forward by hand so the delayed start fires within the test.
 */
package com.ixnetec.partybuilding.module.laucher;

import static com.ixnetec.partybuilding.Backend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.ixnetec.common.AppUtil.AppUtil;
import com.ixnetec.common.utils.SharedPreferencesUtils;
import com.ixnetec.partybuilding.AppTestRunner;
import com.ixnetec.partybuilding.Backend;
import com.ixnetec.partybuilding.cons.Constant;
import com.ixnetec.partybuilding.module.main.MainActivity;
import com.ixnetec.partybuilding.module.mine.login.LoginActivity;
import com.ixnetec.partybuilding.net.HttpUtils;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The start: the launcher's splash, then sign-in, the daily automatic sign-in, or the main screen. */
@RunWith(AppTestRunner.class)
public class LauncherTest {
    /**
     * A new Backend per test method; the automatic sign-in and the points record go to its server.
     */
    @Rule
    public final Backend backend = new Backend();

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A user who signed in before with this password, on another day, with this app version. */
    private static void storedUser(String password, String version) {
        // Both the in-memory flag and the stored fields are set. The "date" is in the past, so the
        // launcher sees a day without a sign-in yet.
        Constant.setIsLogin(true);
        SharedPreferencesUtils.setParam(app(), "username", "zhangwei");
        SharedPreferencesUtils.setParam(app(), "password", password);
        SharedPreferencesUtils.setParam(app(), "date", "2020-01-01");
        SharedPreferencesUtils.setParam(app(), "hasLogin", true);
        SharedPreferencesUtils.setParam(app(), "version", version);
    }

    /** The launcher after its three-second splash, and the intent of the screen it opens. */
    private static Intent afterSplash(Activity launcher) throws Exception {
        // Nothing may start before the splash time has passed.
        assertNull(shadowOf(launcher).peekNextStartedActivity());
        // idleFor runs the delayed work the splash posted. The await then covers the asynchronous
        // sign-in that may happen before the next screen starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        await(() -> shadowOf(launcher).peekNextStartedActivity() != null);
        // Takes the intent off the queue, so a later getNextStartedActivity sees only screens
        // started after this.
        return shadowOf(launcher).getNextStartedActivity();
    }

    @Test
    public void signedOutTheSplashLeadsToSignInAndThenTheMainScreen() throws Exception {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Intent signIn = afterSplash(launcher);
        assertEquals(LoginActivity.class.getName(), signIn.getComponent().getClassName());

        // RESULT_OK from LoginActivity makes the launcher start MainActivity and finish itself.
        shadowOf(launcher).receiveResult(signIn, Activity.RESULT_OK, null);
        assertEquals(MainActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void leavingTheSplashOpensNoScreenLater() throws Exception {
        // The activity is destroyed before the three seconds pass; the delayed step must then
        // start nothing.
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().pause().stop().destroy().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(launcher).peekNextStartedActivity());
    }

    @Test
    public void theDailySignInOpensTheMainScreenWithItsPoints() throws Exception {
        // The correct password and the current version, so only the day has changed.
        storedUser("zw123456", AppUtil.getVersionName());
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Intent main = afterSplash(launcher);

        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The daily sign-in earns 1 point, handed to MainActivity as the "point" extra.
        assertEquals(1, main.getIntExtra("point", 0));
        //the points record holds them
        assertEquals(1, HttpUtils.getInstance().getApiService().getRecordList(1, "1").blockingFirst().getData().get(0).getPointValue());
        // The automatic sign-in also sets Constant: signed in as user "1".
        assertTrue(Constant.isIsLogin());
        assertEquals("1", Constant.getUserId());
    }

    @Test
    public void aNewVersionAsksForAFreshSignIn() throws Exception {
        // A stored version different from the running one sends the user to LoginActivity even
        // with a valid password, and stores the current version.
        storedUser("zw123456", "0.9");
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();

        assertEquals(LoginActivity.class.getName(), afterSplash(launcher).getComponent().getClassName());
        assertEquals(AppUtil.getVersionName(), SharedPreferencesUtils.getParam(app(), "version", ""));
    }

    @Test
    public void aFailedDailySignInStillOpensTheMainScreenSignedOut() throws Exception {
        // A stored password the server rejects: MainActivity still opens, with no points and the
        // sign-in flag cleared.
        storedUser("changed-password", AppUtil.getVersionName());
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Intent main = afterSplash(launcher);

        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertFalse(main.hasExtra("point"));
        assertFalse(Constant.isIsLogin());
    }
}
