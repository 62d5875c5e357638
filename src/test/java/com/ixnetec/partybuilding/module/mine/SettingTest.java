/*
 * Drives the settings screen through Robolectric, with the Backend rule answering requests, and
 * checks what each entry does: the update check and download, password change, feedback, the help
 * page, cache clearing and logout. Each test builds a fresh SettingActivity and clicks one row. It
 * then does one of three things: follows the intent that was started into the next activity with
 * next, answers the confirmation dialog with confirm, or inspects the started intent directly.
 * Results that arrive later are polled with await before they are asserted.
 */
package com.ixnetec.partybuilding.module.mine;

import static com.ixnetec.partybuilding.Backend.await;
import static com.ixnetec.partybuilding.Backend.click;
import static com.ixnetec.partybuilding.Backend.login;
import static com.ixnetec.partybuilding.Backend.page;
import static com.ixnetec.partybuilding.Backend.signIn;
import static com.ixnetec.partybuilding.Backend.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ixnetec.partybuilding.AppTestRunner;
import com.ixnetec.partybuilding.Backend;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.cons.Constant;
import com.ixnetec.partybuilding.module.index.update.UpdateDialogFragment;
import com.ixnetec.partybuilding.module.index.update.view.NumberProgressBar;
import com.ixnetec.partybuilding.module.index.webview.WebViewActivity;
import com.ixnetec.partybuilding.module.mine.login.LoginActivity;
import com.ixnetec.partybuilding.module.mine.opinion.OpinionActivity;
import com.ixnetec.partybuilding.module.mine.reset.ResetActivity;
import com.ixnetec.partybuilding.module.mine.setting.SettingActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The settings screen and what it opens, against the stand-in backend. */
@RunWith(AppTestRunner.class)
public class SettingTest {
    @Rule
    public final Backend backend = new Backend();

    /**
     * setup() runs the create, start and resume steps, so the views are laid out and clickable
     * before a test touches them.
     */
    private static SettingActivity settings() {
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    /** Builds the activity of that type that the screen started, with its intent. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // MineTest.started supplies the intent the source activity launched for that type, so the
        // new activity receives the same extras that real navigation would pass.
        return Robolectric.buildActivity(type, MineTest.started(from, type)).setup().get();
    }

    /**
     * Presses the positive button of the most recently shown dialog. Callers must have just opened
     * a MaterialDialog, or the cast fails.
     */
    private static void confirm() {
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
    }

    @Test
    public void newerVersionIsDownloadedWithProgressAndHandedToTheInstaller() throws Exception {
        // Storage permissions are granted up front so that the download is not held up by a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SettingActivity settings = settings();
        click(settings, R.id.setting_checkout);
        // The update dialog appears as a tagged fragment only once the version check returns. The
        // test waits for the tag, then flushes pending transactions so the fragment's view exists
        // before it is read.
        await(() -> settings.getFragmentManager().findFragmentByTag("UpdateDialogFragment") != null);
        settings.getFragmentManager().executePendingTransactions();
        UpdateDialogFragment update = (UpdateDialogFragment) settings.getFragmentManager().findFragmentByTag("UpdateDialogFragment");
        // The title text carries the version number returned by the backend.
        assertEquals("是否升级到1.1版本？", ((TextView) update.getView().findViewById(R.id.tv_title)).getText().toString());

        update.getView().findViewById(R.id.btn_ok).performClick();
        // Other activities may be queued first, so the wait holds until the next started intent is
        // ACTION_VIEW, which is the hand-off to the installer.
        await(() -> shadowOf(settings).peekNextStartedActivity() != null
                && Intent.ACTION_VIEW.equals(shadowOf(settings).peekNextStartedActivity().getAction()));

        Intent install = shadowOf(settings).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The package is exposed through the app's FileProvider authority, and its MIME type marks
        // it as an installable APK.
        assertEquals("com.ixnetec.partybuilding.fileprovider", install.getData().getAuthority());
        File apk = new File(settings.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "app.apk");
        // The downloaded file must exceed 204800 bytes (200 KB), and the progress bar must stand
        // at 100 once the download is done.
        assertTrue(apk.length() > 204800);
        assertEquals(100, ((NumberProgressBar) update.getView().findViewById(R.id.npb)).getProgress());
    }

    @Test
    public void passwordIsChangedWithTheRightOldPasswordAndAMatchingConfirm() throws Exception {
        signIn("zhangwei", "zw123456");
        SettingActivity settings = settings();
        click(settings, R.id.setting_reset);
        ResetActivity reset = next(settings, ResetActivity.class);
        type(reset, R.id.reset_old, "zw123456");
        type(reset, R.id.reset_pwd, "newpass1");
        type(reset, R.id.reset_sure_pwd, "newpass2");
        click(reset, R.id.reset_submit);
        // This is asserted without waiting because a mismatched confirmation is refused at once on
        // submit, before the old password is sent anywhere.
        assertEquals("两次输入的新密码不一样", ShadowToast.getTextOfLatestToast());

        type(reset, R.id.reset_sure_pwd, "newpass1");
        // The confirm now matches, so the only remaining fault is the old password, and that toast
        // only comes back after a request, hence the await.
        type(reset, R.id.reset_old, "wrong-old");
        click(reset, R.id.reset_submit);
        await(() -> "旧密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(reset, R.id.reset_old, "zw123456");
        click(reset, R.id.reset_submit);
        // The screen finishing marks success. The login checks then show that the new password
        // returns code 1 and the old one code 0.
        await(reset::isFinishing);

        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, login("zhangwei", "newpass1").getCode());
        assertEquals(0, login("zhangwei", "zw123456").getCode());
    }

    @Test
    public void feedbackIsSentAndBlankFeedbackRefused() throws Exception {
        SettingActivity settings = settings();
        click(settings, R.id.setting_opinion);
        OpinionActivity opinion = next(settings, OpinionActivity.class);
        // Submit starts disabled with an empty field.
        assertFalse(opinion.findViewById(R.id.opinion_submit).isEnabled());
        // Whitespace-only text counts as blank: a toast refuses it and the screen stays open.
        type(opinion, R.id.edit_opinion, "   ");
        click(opinion, R.id.opinion_submit);
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("反馈内容不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(opinion.isFinishing());

        type(opinion, R.id.edit_opinion, "希望增加夜间模式");
        click(opinion, R.id.opinion_submit);
        await(opinion::isFinishing);

        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void helpOpensTheHelpPage() throws Exception {
        SettingActivity settings = settings();
        click(settings, R.id.setting_help);

        // Help opens the shared web view with a title and a URL as extras. page fetches that URL
        // from the backend to confirm the help text is actually served there.
        Intent help = MineTest.started(settings, WebViewActivity.class);
        assertEquals("使用帮助", help.getStringExtra("title"));
        assertTrue(help.getStringExtra("url").endsWith("info/html/sys/help"));
        assertTrue(page(help.getStringExtra("url")).contains("党务办理三会一课、主题党日和组织转接"));
    }

    @Test
    public void clearingTheCacheEmptiesGlidesCacheFolderAndTheDataCache() throws Exception {
        // A file of 3 × 1024 bytes under the image cache folder makes the size label read 3.0KB.
        File images = new File(RuntimeEnvironment.getApplication().getCacheDir(), "image_catch");
        images.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(images, "cached-image"))) {
            out.write(new byte[3 * 1024]);
        }
        // The data cache file is empty, so it adds nothing to the displayed size, but clearing
        // must still delete it.
        File data = new File(Constant.CACHE_FILE, "cached-list");
        assertTrue(data.createNewFile());
        SettingActivity settings = settings();
        TextView size = settings.findViewById(R.id.setting_cache_size);
        assertEquals("3.0KB", size.getText().toString());

        click(settings, R.id.setting_clear);
        confirm();
        // Deletion finishes after the confirmation rather than within the click, so the test waits
        // for the file to go. After that the label reads 0.0B.
        await(() -> !new File(images, "cached-image").exists());

        assertEquals("0.0B", size.getText().toString());
        assertFalse(data.exists());
    }

    @Test
    public void logoutEndsTheSessionStopsPushAndOpensSignIn() throws Exception {
        signIn("zhangwei", "zw123456");
        SettingActivity settings = settings();
        click(settings, R.id.logout_layout);
        // After confirming, the login flag is cleared, the token is the empty string, push is
        // stopped, and the sign-in screen has been launched while settings finishes.
        confirm();

        assertFalse(Constant.isIsLogin());
        assertEquals("", Constant.getToken());
        assertTrue(JPushInterface.isPushStopped(settings));
        MineTest.started(settings, LoginActivity.class);
        assertTrue(settings.isFinishing());
    }
}
