package com.ixnetec.partybuilding;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.ixnetec.partybuilding.cons.Constant;
import com.ixnetec.partybuilding.module.mine.login.LoginActivity;
import com.ixnetec.partybuilding.module.mine.login.bean.UserResult;
import com.ixnetec.partybuilding.net.HttpUtils;
import com.ixnetec.partybuilding.rsa.RSAUtils;
import com.ixnetec.partybuilding.utils.ShaUtil;
import com.qiniu.android.common.FixedZone;

import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

/**
 * Starts the stand-in backend from its data file for each test, points the app at it and starts
 * signed out. The app keeps one HttpUtils per process, so every test after the first reuses the
 * first one's port.
 */
public class Backend extends ExternalResource {
    private StandInServer server;

    @Override
    protected void before() throws Throwable {
        String host = System.getProperty(HttpUtils.HOST_PROPERTY);
        server = StandInServer.start(host == null ? 0 : URI.create(host).getPort(), null);
        System.setProperty(HttpUtils.HOST_PROPERTY, server.baseUrl());
        System.setProperty(RSAUtils.KEY_PROPERTY, server.publicKeyBase64());
        System.setProperty(FixedZone.UP_HOST_PROPERTY, server.baseUrl() + "qiniu/upload");
        // a screen the manifest doesn't declare fails to start, as on a device, which has the system's
        // screens: the permission request (Activity.requestPermissions), the chooser and the installer
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        system("org.robolectric.permissioncontroller", new IntentFilter(PackageManager.ACTION_REQUEST_PERMISSIONS));
        system("com.android.intentresolver", new IntentFilter(Intent.ACTION_CHOOSER));
        system("com.android.packageinstaller", IntentFilter.create(Intent.ACTION_VIEW, "application/vnd.android.package-archive"));
        // The app keeps the session in static fields, which outlive a test in Robolectric.
        Constant.setIsLogin(false);
        Constant.setToken("");
        Constant.setUserId("");
        Constant.setUser(null);
        Constant.setPerms(0);
        Constant.setRuleId(0);
        Constant.setIsTip(false);
    }

    private static void system(String pkg, IntentFilter filter) {
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName screen = new ComponentName(pkg, pkg + ".Screen");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        packages.addActivityIfNotPresent(screen);
        packages.addIntentFilterForActivity(screen, filter);
    }

    @Override
    protected void after() {
        // runs what the test left on the main looper: ButterKnife re-enables clicks (a static flag)
        // there, and a test that ends on a click would leave every later test's clicks ignored
        shadowOf(Looper.getMainLooper()).idle();
        // a reply still on its way would reach the next test's main looper, with this test's screens
        try {
            if (server != null) await(() -> server.quiet(100));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        stop();
    }

    /** The stand-in itself, for a test that arranges its records. */
    public StandInServer server() {
        return server;
    }

    /** Stops the stand-in now, as when the backend can't be reached. */
    public void stop() {
        if (server != null) server.stop();
        server = null;
    }

    /** Runs the main looper until the condition holds (replies come back on the main thread). */
    public static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            Thread.sleep(20);
        }
    }

    /** The text of the page at the url, as a screen's web view loads it from the stand-in. */
    /** A drag up past the end of the list, as a user pulls to load more. */
    public static void pullUp(View refresh) {
        long t = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 600, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 500, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, 100, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    public static String page(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * ButterKnife takes one click per main-looper turn, so the looper runs first; it runs after too,
     * as ButterKnife's static flag would stay off for the next test if this one ended here.
     */
    public static void click(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs in straight through the app's ApiService, as LoginActivity does (no session kept). */
    public static UserResult login(String name, String password) throws Exception {
        String time = String.valueOf(System.currentTimeMillis());
        return HttpUtils.getInstance().getApiService().login(name, RSAUtils.encrypt(password), time,
                ShaUtil.bin2hex("YOUR_SIGN_KEY" + name + time), 0).blockingFirst();
    }

    /** Signs in and forgets the screens the sign-in started (the role choice), which are not the test's next screen. */
    public static void signInAs(String name, String password) throws Exception {
        signIn(name, password);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** Signs in through LoginActivity as a user does; the activity finishes on success. */
    public static LoginActivity signIn(String name, String password) throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(activity, R.id.edt_login_name, name);
        type(activity, R.id.edt_login_password, password);
        click(activity, R.id.btn_sign_in);
        await(() -> activity.isFinishing() || ShadowToast.getLatestToast() != null);
        return activity;
    }
}
