/*
 * Stand-in for AgentWeb's default settings (see AgentWeb): JavaScript, DOM storage and page fitting
 * on, and the download listener set on the WebView.
 */
package com.just.agentweb;

import android.webkit.WebSettings;
import android.webkit.WebView;

public abstract class AbsAgentWebSettings implements IAgentWebSettings, WebListenerManager {

    protected abstract void bindAgentWebSupport(AgentWeb agentWeb);

    @Override
    public IAgentWebSettings toSetting(WebView webView) {
        WebSettings s = webView.getSettings();
        s.setJavaScriptEnabled(true);
        s.setDomStorageEnabled(true);
        s.setUseWideViewPort(true);
        s.setLoadWithOverviewMode(true);
        return this;
    }

    @Override
    public WebListenerManager setDownloader(WebView webView, android.webkit.DownloadListener downloadListener) {
        webView.setDownloadListener(downloadListener);
        return this;
    }
}
