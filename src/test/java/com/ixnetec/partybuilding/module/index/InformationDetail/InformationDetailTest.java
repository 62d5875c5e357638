/*
 * Opens InformationDetailActivity by its "id" extra and works with the WebView it adds once the
 * page loads. Tests cover the URL loaded for signed-out and signed-in users, collecting with its
 * login detour, sharing with the points popup, and attachments. For attachments, the WebView's
 * download listener is invoked directly so ShareFileDialog opens. The dialog's read button picks
 * the viewer by file type (PdfActivity, ImageShowActivity or WebViewActivity), and its share
 * button goes through the same install check as the share menu. Toasts are matched on the latest
 * one only, and package installs go through the Robolectric PackageManager shadow.
 */
package com.ixnetec.partybuilding.module.index.InformationDetail;

import static com.ixnetec.partybuilding.Backend.await;
import static com.ixnetec.partybuilding.Backend.click;
import static com.ixnetec.partybuilding.Backend.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixnetec.partybuilding.AppTestRunner;
import com.ixnetec.partybuilding.Backend;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.module.community.iamge.ImageShowActivity;
import com.ixnetec.partybuilding.module.index.pdf.PdfActivity;
import com.ixnetec.partybuilding.module.index.webview.WebViewActivity;
import com.ixnetec.partybuilding.module.mine.login.LoginActivity;
import com.ixnetec.partybuilding.net.HttpUtils;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The article detail screen against the stand-in backend: read, collect, share, attachments. */
@RunWith(AppTestRunner.class)
public class InformationDetailTest {
    /**
     * A new Backend per test method; its server serves the article pages, collections and
     * attachment files.
     */
    @Rule
    public final Backend backend = new Backend();

    /**
     * The server's base URL, read from the system property named by HttpUtils.HOST_PROPERTY. Paths
     * are appended to it directly, e.g. host() + "info/html/1".
     */
    private static String host() {
        return System.getProperty(HttpUtils.HOST_PROPERTY);
    }

    /** Opens an article as the lists do (extra "id") and waits for its page to load. */
    private static InformationDetailActivity open(int id) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InformationDetailActivity.class).putExtra("id", id);
        InformationDetailActivity activity = Robolectric.buildActivity(InformationDetailActivity.class, intent).setup().get();
        // The WebView is added to layout_web only after the screen has loaded, so open blocks
        // until it exists; every later webView call relies on this.
        await(() -> webView(activity) != null);
        return activity;
    }

    /**
     * Returns null while layout_web holds no WebView.
     */
    private static WebView webView(Activity activity) {
        return find((ViewGroup) activity.findViewById(R.id.layout_web));
    }

    /**
     * Depth-first search: a direct child that is a WebView wins, otherwise each nested ViewGroup
     * is searched. Returns null when the tree holds none.
     */
    private static WebView find(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof WebView) return (WebView) child;
            if (child instanceof ViewGroup && find((ViewGroup) child) != null) return find((ViewGroup) child);
        }
        return null;
    }

    /**
     * Compares against the latest toast only. If the same text is already the latest, this passes
     * at once, so consecutive waits must expect different texts.
     */
    private static void awaitToast(String text) throws Exception {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Registers a package named "com.tencent.mm" with the shadow PackageManager, so the app's
     * install check for it succeeds from then on.
     */
    private static void installWeChat() {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
    }

    /** Taps an attachment link of the page: the WebView hands the download over, then the dialog opens. */
    private static ShareFileDialog download(InformationDetailActivity activity, String fileName) throws Exception {
        // Calls the listener the activity set on its WebView, as a tapped link would. The
        // arguments are the file URL, empty user agent and content disposition, a generic binary
        // MIME type and length 0.
        shadowOf(webView(activity)).getDownloadListener().onDownloadStart(
                host() + "file/download?fileName=" + fileName, "", "", "application/octet-stream", 0);
        // The file is fetched asynchronously, so this waits until the latest dialog is a
        // ShareFileDialog that is showing.
        await(() -> ShadowDialog.getLatestDialog() instanceof ShareFileDialog && ShadowDialog.getLatestDialog().isShowing());
        return (ShareFileDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void readsTheArticlePageWithTheSignedInUser() throws Exception {
        // Signed out, the page URL carries no user parameter.
        assertEquals(host() + "info/html/1", shadowOf(webView(open(1))).getLastLoadedUrl());

        signIn("lina", "ln654321");
        // After lina signs in, her user id 2 is appended as userId, so the same article loads with
        // "?userId=2".
        assertEquals(host() + "info/html/1?userId=2", shadowOf(webView(open(1))).getLastLoadedUrl());
    }

    @Test
    public void collectAndUncollectWhenSignedIn() throws Exception {
        signIn("zhangwei", "zw123456");
        InformationDetailActivity activity = open(2);
        click(activity, R.id.iv_collect);
        awaitToast("收藏成功");

        // a new visit shows it collected (getUserInfo), so the button now uncollects
        InformationDetailActivity again = open(2);
        click(again, R.id.iv_collect);
        awaitToast("取消收藏");
        click(again, R.id.iv_collect);
        awaitToast("收藏成功");
    }

    @Test
    public void collectAsksASignedOutUserToSignInFirst() throws Exception {
        InformationDetailActivity activity = open(1);
        // A signed-out tap does not collect; it starts LoginActivity instead.
        click(activity, R.id.iv_collect);
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        signIn("zhangwei", "zw123456");
        // Signing in first and then delivering RESULT_OK for the login intent lets the very next
        // tap collect.
        shadowOf(activity).receiveResult(login, Activity.RESULT_OK, null);
        click(activity, R.id.iv_collect);
        awaitToast("收藏成功");
    }

    @Test
    public void aCompletedShareEarnsPoints() throws Exception {
        signIn("lina", "ln654321");
        Application app = RuntimeEnvironment.getApplication();
        // Both storage permissions are granted so the share path runs without a permission
        // request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        InformationDetailActivity activity = open(1);
        click(activity, R.id.iv_share);
        // The share button shows a PopupWindow; the same menu object is tapped twice, before and
        // after the install.
        PopupWindow menu = shadowOf(app).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.share_moment).performClick();
        // Without the package the share is refused with the install-prompt toast, read
        // immediately.
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());

        installWeChat();
        menu.getContentView().findViewById(R.id.share_moment).performClick();
        awaitToast("分享成功");
        // A completed share closes the menu, then opens a second popup whose point_text shows the
        // 2 points earned.
        assertFalse(menu.isShowing());
        // Waits for a popup other than the share menu, which is the points popup.
        await(() -> shadowOf(app).getLatestPopupWindow() != menu);
        TextView points = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.point_text);
        assertEquals("2", points.getText().toString());
    }

    @Test
    public void aPdfAttachmentDownloadsAndReadsInPdfActivity() throws Exception {
        InformationDetailActivity activity = open(1);
        // A ".pdf" attachment makes the dialog's read button start PdfActivity.
        download(activity, "uploads/study-guide.pdf").findViewById(R.id.read).performClick();

        Intent read = shadowOf(activity).getNextStartedActivity();
        assertEquals(PdfActivity.class.getName(), read.getComponent().getClassName());
        // PdfActivity's PdfRenderer has no native part under Robolectric: the file it is handed is checked
        File file = new File(read.getStringExtra("filePath"));
        // The saved file drops the folder and extension: "uploads/study-guide.pdf" is stored as
        // "study-guide".
        assertEquals("study-guide", file.getName());
        // ISO-8859-1 maps every byte to one character, so the PDF header check works on any file
        // content.
        assertTrue(new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1).startsWith("%PDF-"));
    }

    @Test
    public void aPictureAttachmentReadsInImageShowActivity() throws Exception {
        // Adds a PNG attachment record for article 1; its "text" is what the server hands out as
        // the file's bytes.
        backend.server().store.add("files", Map.of("infoId", "1", "fileName", "uploads/poster.png", "text", "png data"));
        InformationDetailActivity activity = open(1);
        download(activity, "uploads/poster.png").findViewById(R.id.read).performClick();

        Intent read = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageShowActivity.class.getName(), read.getComponent().getClassName());
        //the viewer is handed the downloaded file
        File file = new File(read.getStringArrayExtra("urls")[0]);
        // As with the PDF, "uploads/poster.png" is saved as "poster", and its bytes must be
        // exactly the stored text.
        assertEquals("poster", file.getName());
        assertEquals("png data", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void anOtherAttachmentReadsAsAWebPage() throws Exception {
        InformationDetailActivity activity = open(1);
        // Built the same way download builds the URL, so it equals what the dialog was handed.
        String url = host() + "file/download?fileName=uploads/minutes.docx";
        download(activity, "uploads/minutes.docx").findViewById(R.id.read).performClick();

        Intent read = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), read.getComponent().getClassName());
        // WebViewActivity is run from the very intent the read button started.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, read).setup().get();
        // A file that is neither PDF nor picture loads a document-to-HTML conversion address with
        // the download URL appended as is.
        assertEquals("http://www.xdocin.com/xdoc?_func=to&_format=html&_cache=true&_xdoc=" + url,
                shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void anAttachmentNamedWithoutADotStillOpensTheFileDialog() throws Exception {
        // A name with no dot gives no extension to classify by; the test passes once download sees
        // the dialog open.
        backend.server().store.add("files", Map.of("infoId", "1", "fileName", "uploads/minutes", "text", "会议纪要"));
        download(open(1), "uploads/minutes");
    }

    @Test
    public void theFileDialogSharesTheDownloadedFileToWeChat() throws Exception {
        InformationDetailActivity activity = open(1);
        ShareFileDialog dialog = download(activity, "uploads/study-guide.pdf");
        // Share closes the dialog before anything else happens.
        dialog.findViewById(R.id.share).performClick();
        assertFalse(dialog.isShowing());
        // idleFor moves the main looper's clock 500 ms ahead so delayed work posted by the share
        // runs before the toast is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());

        installWeChat();
        // The same attachment is downloaded again to reopen the dialog, now with the package
        // installed.
        download(activity, "uploads/study-guide.pdf").findViewById(R.id.share).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        awaitToast("分享成功");
    }
}
