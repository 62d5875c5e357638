/*
 * Shows one information item in an embedded AgentWeb page and lets the user collect it, comment on
 * it, share its link, and open or share files the page downloads. Loading starts in
 * readyStartPresenter; the presenter answers through updateInfo, which builds the web view and
 * sets the collect icon, and through success, which flips the collect state or shows earned
 * points. Share taps go through listener to ShareUtil, and mShareListener posts message 1 to
 * handler so that a logged-in share is reported back. Page downloads run through the settings from
 * getSettings into mSimpleDownloadListener, whose onResult renames the file and posts message 2 to
 * open the view/share dialog. detailInfo, wordUrl, downFile and isFav carry state between these
 * callbacks.
 */
package com.ixnetec.partybuilding.module.index.InformationDetail;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.IAgentWebSettings;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebListenerManager;
import com.just.agentweb.WebViewClient;
import com.just.agentweb.download.DefaultDownloadImpl;
import com.just.agentweb.download.DownloadListener;
import com.just.agentweb.download.Extra;
import com.ixnetec.common.AppUtil.AppUtil;
import com.ixnetec.common.utils.FileUtil;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.base.ZnzbActivity;
import com.ixnetec.partybuilding.cons.Constant;
import com.ixnetec.partybuilding.module.community.iamge.ImageShowActivity;
import com.ixnetec.partybuilding.module.index.InformationDetail.IInformationDetailContract.IInformationDetailPresenter;
import com.ixnetec.partybuilding.module.index.InformationDetail.IInformationDetailContract.IInformationDetailView;
import com.ixnetec.partybuilding.module.index.bean.Info;
import com.ixnetec.partybuilding.module.index.comment.CommentActivity;
import com.ixnetec.partybuilding.module.index.pdf.PdfActivity;
import com.ixnetec.partybuilding.module.index.webview.WebViewActivity;
import com.ixnetec.partybuilding.module.mine.login.LoginActivity;
import com.ixnetec.partybuilding.net.HttpResult;
import com.ixnetec.partybuilding.utils.IntentUtils;
import com.ixnetec.partybuilding.utils.PopWindowUtil;
import com.ixnetec.partybuilding.utils.ShaUtil;
import com.ixnetec.partybuilding.utils.ShareUtil;
import com.ixnetec.partybuilding.view.CustomPopWindow;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;

public class InformationDetailActivity extends ZnzbActivity<IInformationDetailPresenter> implements IInformationDetailView {

    /**
     * Request code for the login screen; onActivityResult matches it and then reloads the item
     * with the new user id.
     */
    private static final int LOGIN_CODE = 1001;
    @BindView(R.id.layout_web)
    LinearLayout layout;
    @BindView(R.id.toolBar)
    RelativeLayout toolBar;
    /**
     * Set by updateInfo and null until then; the share buttons and the file share read its image,
     * link, description and title.
     */
    private Info detailInfo;

    /**
     * From the intent extra "isWork"; true hides the bottom bar, false shows it.
     */
    private boolean isWork;
    /**
     * Holds the tapped share button across the permission request, so the popup can be anchored to
     * it once permission is granted.
     */
    private View shareView;

    /**
     * Kept so the cancel button and every share callback can dismiss it, and so openPopupWindow
     * can refuse to open a second one.
     */
    private CustomPopWindow popupWindow;
    /**
     * URL of the last finished download, set in onResult even when the download failed; its ending
     * picks the viewer in the file dialog.
     */
    private String wordUrl;
    /**
     * Path of the downloaded file after renaming; the dialog opens or shares this path.
     */
    private String downFile;
    /**
     * Whether the item is collected: set from getFaved in updateInfo and flipped in success. It
     * decides which request the collect button sends and how success reads the reply.
     */
    private boolean isFav;
    @BindView(R.id.iv_collect)
    ImageView mIvCollect;
    @BindView(R.id.layout_bottom)
    LinearLayout mLayoutBottom;

    /**
     * Null until updateInfo runs, so onKeyDown, onResume and onDestroy all check it first.
     */
    private AgentWeb mAgentWeb;
    /**
     * Item id from the intent extras; it stays 0 when the intent has no extras.
     */
    private int id;


    /**
     * Each share target first checks that its app package is installed and shows a toast if it is
     * not. Otherwise ShareUtil gets the loaded item's fields and mShareListener, which closes the
     * popup when the share ends.
     */
    View.OnClickListener listener = new View.OnClickListener(){

        @Override
        public void onClick(View v) {

            switch (v.getId()){
                case R.id.share_wechat:   //微信好友
                    //判断是否安装了微信
                    if (!AppUtil.isInstalled("com.tencent.mm")) {
                        showToast("请先安装微信");
                    } else {
                        ShareUtil.shareWeChat(detailInfo.getSmallImg(),detailInfo.getUrl(),detailInfo.getDescription(),detailInfo.getTitle(),mShareListener);
                    }
                    break;
                case R.id.share_moment: //微信朋友圈
                    //判断是否安装了微信
                    if (!AppUtil.isInstalled("com.tencent.mm")) {
                        showToast("请先安装微信");
                    } else {
                        ShareUtil.shareWeChatFriend(detailInfo.getSmallImg(),detailInfo.getUrl(),detailInfo.getDescription(),detailInfo.getTitle(),mShareListener);
                    }
                    break;
                case R.id.share_qq:     //调用qq好友
                    //判断是否安装了QQ
                    if (!AppUtil.isInstalled("com.tencent.mobileqq")) {
                        showToast("请先安装QQ");
                    } else {
                        ShareUtil.shareQQ(detailInfo.getSmallImg(),detailInfo.getUrl(),detailInfo.getDescription(),detailInfo.getTitle(),mShareListener);
                    }
                    break;
                case R.id.share_cancel:
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                    break;
                default:
                    break;

            }
        }
    };


    /**
     * Runs on the main thread. Message 1 reports a finished share, and message 2 opens the dialog
     * for a downloaded file. onDestroy clears both, along with the delayed share runnable.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // The presenter's reply comes back through success with ACTION_SHARE, which
                    // shows a points popup when points were earned.
                    mPresenter.share(Constant.getUserId(),""+id);
                    break;
                case 2:
                    // A download that finishes after the screen is gone opens no dialog.
                    if (isDestroyed()) break;

                    ShareFileDialog dialog = new ShareFileDialog(InformationDetailActivity.this);

                    // Keeps the name after the last slash. With no slash, lastIndexOf gives -1, so
                    // the start is 0 and the whole path is kept.
                    String fileName = downFile.substring(downFile.lastIndexOf("/") + 1);

                    Log.d("doc", ">>>>>" + fileName);
                    dialog.setOnClickListener(new ShareFileDialog.OnDialogClickListener() {
                        @Override
                        public void onRead() {
                           //查看

                            if (wordUrl.endsWith("pdf")) {
                                Bundle bundle = new Bundle();
                                bundle.putString("filePath",downFile);
                                IntentUtils.startActivity(InformationDetailActivity.this,PdfActivity.class,bundle);


                            } else if (wordUrl.endsWith(".PNG") || wordUrl.endsWith(".png") || wordUrl.endsWith(".jpg") || wordUrl.endsWith(".JPG")) {

                                // A fresh ImageView that is not in any layout is passed along with
                                // the file path.
                                ImageView image = new ImageView(InformationDetailActivity.this);

                                ImageShowActivity.startImageActivity(InformationDetailActivity.this,image,downFile);


                            }else {
                                String url = "http://www.xdocin.com/xdoc?_func=to&_format=html&_cache=true&_xdoc=" + wordUrl;
                                Bundle bundle = new Bundle();
                                bundle.putString("url",url);
                                IntentUtils.startActivity(
                                        InformationDetailActivity.this,
                                        WebViewActivity.class,
                                        bundle
                                );
                            }
                        }

                        @Override
                        public void onShare() {

                            // The progress dialog stays for a fixed 500 ms before the share runs.
                            // The runnable is posted on handler, so onDestroy's
                            // removeCallbacksAndMessages drops it if the screen closes first.
                            showProgressDialog("下载中...");

                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    dismissProgressDialog();

                                    //判断是否安装了微信
                                    if (!AppUtil.isInstalled("com.tencent.mm")) {
                                        showToast("请先安装微信");
                                    } else {
                                        if (wordUrl.endsWith(".PNG") || wordUrl.endsWith(".png") || wordUrl.endsWith(".jpg") || wordUrl.endsWith(".JPG")) {

                                        } else {
                                            // Passes the cut file name and the renamed path along
                                            // with the item's image, link and description.
                                            ShareUtil.shareFileWeChat(detailInfo.getSmallImg(), detailInfo.getUrl(), detailInfo.getDescription(), fileName, downFile, mShareListener);
                                        }
                                    }



                                }
                            }, 500);

                        }
                    });
                    dialog.show();

                    break;
            }
        }
    };


    //三方分享监听
    PlatformActionListener mShareListener = new PlatformActionListener() {
        // Every callback closes the share popup if it is still showing, then shows a toast with
        // the outcome.
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            showToast("分享成功");

            // Only a logged-in user's share is reported, through message 1 on handler.
            if (Constant.isIsLogin()) {
                handler.sendEmptyMessage(1);
            }
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            throwable.printStackTrace();
            showToast("分享失败");
        }

        @Override
        public void onCancel(Platform platform, int i) {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            showToast("取消分享");
        }
    };


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_information_detail;
    }

    @Override
    protected void readyStartPresenter() {
        // Logged out, only the id is sent; logged in, the user id is added as a string. This
        // relies on initViewAndData having already set id; otherwise 0 is requested.
        if (!Constant.isIsLogin()) {

            mPresenter.getInformation(id);
        } else {
            mPresenter.getInformation(id, Constant.getUserId() + "");
        }
    }

    @Override
    protected IInformationDetailPresenter initPresenter() {
        // The module is set and the view attached before the presenter is returned to the base
        // class.
        InformationDetailPresenter mPresenter = new InformationDetailPresenter();
        mPresenter.setModule(new InformationDetailModule());
        mPresenter.onAttachView(this);
        return mPresenter;
    }

    @Override
    protected void initViewAndData(Intent intent) {
        setToolBar(toolBar, "", true);
        Bundle bundle = intent.getExtras();
        // Without extras, id stays 0 and the bottom bar keeps the visibility its layout gives it.
        if(bundle!=null){
            id  = bundle.getInt("id");
            isWork = bundle.getBoolean("isWork");
            if(isWork){
                mLayoutBottom.setVisibility(View.GONE);
            }else {
                mLayoutBottom.setVisibility(View.VISIBLE);
            }

        }

    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps back through the page's history. The default handling runs only when
        // AgentWeb cannot go back, or when no page has been built yet.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (mAgentWeb != null) {
                return mAgentWeb.back() || super.onKeyDown(keyCode, event);
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {

        if (mAgentWeb != null) {
            // Forwards the resume to AgentWeb's web lifecycle before the base class resumes.
            mAgentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Dropping pending messages and runnables first keeps message 2's dialog and the delayed
        // share from running against a destroyed screen.
        handler.removeCallbacksAndMessages(null);
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();

    }

    @Override
    public void updateInfo(Info info) {

        detailInfo = info;

        String url = info.getUrl();
        if (Constant.isIsLogin()) {
            // Appends userId with the right separator: "a/b" becomes "a/b?userId=5", and "a/b?x=1"
            // becomes "a/b?x=1&userId=5".
            url += (url.contains("?") ? "&" : "?") + "userId=" + Constant.getUserId();
        }

        // Builds an AgentWeb inside layout with -1 (match parent) width and height. The settings
        // from getSettings send page downloads to mSimpleDownloadListener, and mWebViewClient
        // filters URL loads.
        mAgentWeb = AgentWeb.with(InformationDetailActivity.this)//传入Activity
                .setAgentWebParent(layout, new LinearLayout.LayoutParams(-1, -1))//传入AgentWeb 的父控件
                .useDefaultIndicator(AppUtil.getColor(R.color.colorPrimary))// 使用默认进度条
                .setAgentWebWebSettings(getSettings())//设置 IAgentWebSettings。
                .setWebViewClient(mWebViewClient)//WebViewClient ， 与 WebView 使用一致
                .setWebChromeClient(new WebChromeClient())//WebChromeClient
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK) //设置安全类型
                .interceptUnkownUrl() //拦截找不到相关页面的Scheme
                .createAgentWeb()//创建AgentWeb
                .ready()
                .go(url);

        // Only a faved value of exactly 1 counts as collected; any other value shows the empty
        // icon and clears isFav.
        if(info.getFaved() ==1){
            mIvCollect.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_collect_detail));
            isFav = true;
        }else {
            mIvCollect.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_collect_normal));
            isFav = false;
        }
    }

    @Override
    public void success(int code, HttpResult result) {
        // A points popup shows only for a nonzero point count.
        if(code ==InformationDetailPresenter.ACTION_SHARE){
            if(result.getPoint()!=0){
                PopWindowUtil.pointPop(InformationDetailActivity.this,layout,result.getPoint());
            }

        }else {
            // The current isFav tells which request answered: true means the delete finished,
            // false means the add finished. Points are shown only after an add.
            if(isFav){
                showToast("取消收藏");
                mIvCollect.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_collect_normal));
                isFav = false;
            }else {
                showToast("收藏成功");
                if(result.getPoint()!=0){
                    PopWindowUtil.pointPop(InformationDetailActivity.this,layout,result.getPoint());
                }
                mIvCollect.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_collect_detail));
                isFav = true;
            }

        }

    }

    @OnClick({R.id.iv_collect, R.id.tv_comment, R.id.iv_comment,R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.iv_share:
                shareView = view;
                // Sharing waits for the storage permissions. Request code 200 is matched in
                // requestPermissionSucceed, which opens the popup.
                requestPermissions(200, R.array.sdCard_runtime_permissions);
                break;
            case R.id.iv_collect:

                if(!Constant.isIsLogin()){
                    // The login result comes back in onActivityResult under LOGIN_CODE.
                    IntentUtils.startActivityForResult(InformationDetailActivity.this, LoginActivity.class, null, LOGIN_CODE);
                }else {

                    String userId = "" + Constant.getUserId();
                    String token = Constant.getToken();
                    // The timestamp is sent together with the sign, which ShaUtil.bin2hex derives
                    // from a fixed prefix, the id and that same timestamp.
                    String timestamp = "" + System.currentTimeMillis();
                    String base = "CONSUMER_KEY_PLACEHOLDER" + id + timestamp;
                    String sign = ShaUtil.bin2hex(base);

                    // isFav picks delete or add here, and success reads it again to know which one
                    // replied.
                    if(isFav){
                        mPresenter.deleteCollect(id,userId,token,timestamp,sign);
                    }else {
                        mPresenter.addCollect(id,userId,token,timestamp,sign);
                    }
                }

                break;
            case R.id.tv_comment:
            // Both comment controls open the comment list for this item's id.
            case R.id.iv_comment:
                Bundle bundle = new Bundle();
                bundle.putInt("id",id);
                IntentUtils.startActivity(this,CommentActivity.class,bundle);
                break;
        }
    }

    @Override
    protected void requestPermissionSucceed(int requestCode, List<String> permissions) {
        super.requestPermissionSucceed(requestCode, permissions);
        // 200 matches the share request in onViewClicked; for other codes only the base class
        // handling runs.
        if(requestCode == 200){
            openPopupWindow(shareView);
        }
    }

    private void openPopupWindow(View view) {

        // While a popup is showing, further taps return early, so windows don't stack.
        if (popupWindow != null && popupWindow.isShowing()) {

            return;
        }

        // Opens a bottom-anchored, focusable popup that closes on an outside touch and uses a
        // background alpha of 0.7 while shown.
        CustomPopWindow s =  new CustomPopWindow(this).setView(R.layout.pop_share)
                .setAnimationStyle(R.style.PopupWindow)
                .setFocusable(true)
                .setOutsideTouchable(true)
                .setBackgroundAlpha(0.7f)
                .showAtLocation(view, Gravity.BOTTOM,0,0);

        // Stored before the buttons are wired, so listener and mShareListener can dismiss this
        // instance.
        popupWindow = s;

        View menuView = s.getMenuView();
        TextView share_wechat = menuView.findViewById(R.id.share_wechat);
        TextView moments = menuView.findViewById(R.id.share_moment);
        TextView qq = menuView.findViewById(R.id.share_qq);
        View cancel = menuView.findViewById(R.id.share_cancel);

        share_wechat.setOnClickListener(listener);
        moments.setOnClickListener(listener);
        qq.setOnClickListener(listener);
        cancel.setOnClickListener(listener);


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode){

            case LOGIN_CODE:
                // Only a successful login reloads, now with the user id, so the page URL and the
                // collect icon follow the logged-in user.
                if (resultCode == Activity.RESULT_OK) {
                    mPresenter.getInformation(id, Constant.getUserId() + "");
                }
                break;
        }
    }

    protected WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Passes the request's URL to the string overload, so both overloads follow one rule.
            return shouldOverrideUrlLoading(view, request.getUrl()+"");
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return super.shouldInterceptRequest(view, request);

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.startsWith("intent://") && url.contains("com.youku.phone")) {
                {
                    return true;
                }
            }
            return false;

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        private HashMap<String, Long> timer = new HashMap<>();

    };

    public IAgentWebSettings getSettings() {


        // The anonymous settings keep the AgentWeb given to bindAgentWebSupport. setDownloader
        // reads its permission interceptor, so the binding must happen before downloads are set
        // up.
        return new AbsAgentWebSettings() {

            private AgentWeb mAgentWeb;

            @Override
            protected void bindAgentWebSupport(AgentWeb agentWeb) {
                this.mAgentWeb = agentWeb;
            }

            /**
             * 以自定义的 DownloadListener 驱动下载
             * @return WebListenerManager
             */
            @Override
            public WebListenerManager setDownloader(WebView webView, android.webkit.DownloadListener downloadListener) {
                // The downloadListener that is passed in is ignored; DefaultDownloadImpl is driven
                // by mSimpleDownloadListener instead, so finished page downloads reach onResult.
                return super.setDownloader(webView,
                        DefaultDownloadImpl.create(InformationDetailActivity.this,
                                webView,
                                mSimpleDownloadListener,
                                mAgentWeb.getPermissionInterceptor()));
            }
        };
    }

    /**
     * 自定义扩展实现下载
     */
    protected DownloadListener mSimpleDownloadListener = new DownloadListener() {

        /**
         * @param contentDisposition 文件描述
         * @param mimetype           返回类型
         * @param contentLength      文件长度
         * @param extra              对下载的配置
         * @return false 表示使用默认下载
         */
        @Override
        public boolean onStart(String url,
                               String userAgent,
                               String contentDisposition,
                               String mimetype,
                               long contentLength,
                               Extra extra) {


            // The connect timeout is 6000 ms, and the block max time is 10 * 60 * 1000 = 600000
            // ms, which is ten minutes.
            extra.setBreakPointDownload(true) // 是否开启断点续传
                    .setConnectTimeOut(6000) // 连接最大时长
                    .setBlockMaxTime(10 * 60 * 1000) // 已停止状态继续下载的最大时长
                    .setDownloadTimeOut(Long.MAX_VALUE) // 下载最大时长
                    .setParallelDownload(true) // 并行下载
                    .setEnableIndicator(true) // false 关闭进入度条
                    .addHeader("Cookie", "xx")
                    .setAutoOpen(true) // 下载完成自动打开
                    .setForceDownload(true); // 强制下载，不管网络网络类型
            return false;
        }

        /**
         * @param loaded  已经下载的长度
         * @param length  文件的总大小
         * @param useTime 耗时 单位/ms
         */
        @Override
        public void onProgress(String url, long loaded, long length, long useTime) {

            int mProgress = (int) ((loaded/ Float.valueOf(length)) * 100);
            super.onProgress(url, loaded, length, useTime);
        }

        /**
         * 下载结果回调，成功时重命名文件并弹出查看/分享对话框
         * @param throwable   如果异常，返回给异常，否则null。
         * @param path        文件保存的全路径。
         * @param url         下载的地址，
         * @param extra       当前资源的信息。
         */
        @Override
        public boolean onResult(Throwable throwable, Uri path, String url, Extra extra) {

            // Recorded before the error check, so wordUrl holds the latest URL even after a failed
            // download.
            wordUrl = url;

            if (throwable == null) {

                // The single-argument URLDecoder.decode uses the platform default charset.
                String decodeurl = URLDecoder.decode(url);

                // A download whose decoded URL lacks "fileName" gets no rename and no dialog.
                if(decodeurl.contains("fileName")){

                    // Skips "fileName" (8 chars) plus the one separator after it and stops at the
                    // last dot, or at the end when no dot follows. E.g. "...?fileName=docs/report.pdf"
                    // gives "docs/report", and the next line keeps "report".
                    int start = decodeurl.indexOf("fileName")+8+1;
                    int end = decodeurl.lastIndexOf(".");
                    String xx = decodeurl.substring(start, end < start ? decodeurl.length() : end);
                    xx = xx.substring(Math.max(xx.lastIndexOf('/'), xx.lastIndexOf('\\')) + 1);

                    // FileUtil.reFileName gets the saved path and the new base name. Its result
                    // becomes downFile, which message 2 reads on the main thread.
                    downFile = FileUtil.reFileName(path.getPath(), xx);
                    handler.sendEmptyMessage(2);
                }

            }
            // Returns true for every outcome, success or failure.
            return true;
        }
    };



}
