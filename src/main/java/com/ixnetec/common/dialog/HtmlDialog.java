/*
 * Dialog that shows a web page. The WebView is built in the constructor, so loadUrl can be called
 * before show, and it is put into the layout's container when the dialog is created. The close
 * button dismisses the dialog.
 */
package com.ixnetec.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixnetec.partybuilding.R;

/**
 * 功能：在对话框里显示一个网页（如待办事项的办理指南），点关闭收起
 */
public class HtmlDialog extends Dialog {
    private final WebView mWebView;

    public HtmlDialog(Context context) {
        super(context);
        mWebView = new WebView(context);
        //页面内的链接留在对话框里打开
        mWebView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog_html layout must supply the html_container that the WebView is added to and
        // the html_close button.
        setContentView(R.layout.dialog_html);
        ((ViewGroup) findViewById(R.id.html_container)).addView(mWebView);
        findViewById(R.id.html_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void loadUrl(String url) {
        mWebView.loadUrl(url);
    }
}
