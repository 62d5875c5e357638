/*
 * Loads the url extra into a WebView with JavaScript and DOM storage enabled, titles the toolbar
 * with the title extra, and lets the back key walk the page history before leaving.
 */
package com.ixnetec.partybuilding.module.index.webview;

import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixnetec.common.mvp.activity.CommActivity;
import com.ixnetec.partybuilding.R;

/**
 * 描述: 网页：打开时传入的"url"页面，标题"title"（可无）；返回键先退网页历史
 */
public class WebViewActivity extends CommActivity {

    private WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        Bundle bundle = getIntent().getExtras();
        // A missing bundle or title gives an empty toolbar title; a missing url leaves the page
        // blank.
        String title = bundle == null ? null : bundle.getString("title");
        setToolBar(findViewById(R.id.toolBar), title == null ? "" : title, true);
        mWebView = findViewById(R.id.web_view);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        // 页面内的链接留在本页打开
        mWebView.setWebViewClient(new WebViewClient());
        String url = bundle == null ? null : bundle.getString("url");
        if (url != null) {
            mWebView.loadUrl(url);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed only while page history exists; otherwise the activity handles the key
        // normally.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before the activity's own teardown runs.
        mWebView.destroy();
        super.onDestroy();
    }
}
