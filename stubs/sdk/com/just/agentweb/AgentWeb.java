/*
 * Stand-in for AgentWeb (a WebView wrapper library, not served by any registry): the builder chain
 * the app calls puts a plain android.webkit.WebView with a thin progress bar into the given parent,
 * applies the settings and clients, and loads the page; back() walks the page history.
 */
package com.just.agentweb;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.just.agentweb.download.DefaultDownloadImpl;

public class AgentWeb {
    public enum SecurityType {
        DEFAULT_CHECK, STRICT_CHECK
    }

    private final WebView webView;
    private final IAgentWebSettings settings;
    private final WebLifeCycle lifeCycle;

    private AgentWeb(Builder b) {
        webView = new WebView(b.activity);
        ProgressBar indicator = null;
        if (b.indicatorColor != null) {
            indicator = new ProgressBar(b.activity, null, android.R.attr.progressBarStyleHorizontal);
            indicator.setMax(100);
            indicator.getProgressDrawable().setColorFilter(b.indicatorColor, PorterDuff.Mode.SRC_IN);
        }
        LinearLayout frame = new LinearLayout(b.activity);
        frame.setOrientation(LinearLayout.VERTICAL);
        if (indicator != null) frame.addView(indicator, new LinearLayout.LayoutParams(-1, 6));
        frame.addView(webView, new LinearLayout.LayoutParams(-1, -1));
        b.parent.addView(frame, b.layoutParams);
        settings = b.settings != null ? b.settings : new AbsAgentWebSettings() {
            @Override
            protected void bindAgentWebSupport(AgentWeb agentWeb) {
            }
        };
        if (settings instanceof AbsAgentWebSettings) ((AbsAgentWebSettings) settings).bindAgentWebSupport(this);
        settings.toSetting(webView);
        settings.setDownloader(webView, DefaultDownloadImpl.create(b.activity, webView, null, null));
        webView.setWebViewClient(b.webViewClient != null ? b.webViewClient : new WebViewClient());
        WebChromeClient chrome = b.webChromeClient != null ? b.webChromeClient : new WebChromeClient();
        chrome.indicator = indicator;
        webView.setWebChromeClient(chrome);
        lifeCycle = new WebLifeCycle(webView);
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public WebView getWebView() {
        return webView;
    }

    /** Goes one page back in the history; false when there is none. */
    public boolean back() {
        if (!webView.canGoBack()) return false;
        webView.goBack();
        return true;
    }

    public WebLifeCycle getWebLifeCycle() {
        return lifeCycle;
    }

    /** Asked before a download starts; this stand-in grants every request (null). */
    public PermissionInterceptor getPermissionInterceptor() {
        return null;
    }

    public static class Builder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private Integer indicatorColor;
        private IAgentWebSettings settings;
        private WebViewClient webViewClient;
        private WebChromeClient webChromeClient;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        public Builder useDefaultIndicator(int color) {
            indicatorColor = color;
            return this;
        }

        public Builder setAgentWebWebSettings(IAgentWebSettings settings) {
            this.settings = settings;
            return this;
        }

        public Builder setWebViewClient(WebViewClient client) {
            webViewClient = client;
            return this;
        }

        public Builder setWebChromeClient(WebChromeClient client) {
            webChromeClient = client;
            return this;
        }

        /** Kept for the chain: this stand-in offers no JavaScript bridge to check. */
        public Builder setSecurityType(SecurityType type) {
            return this;
        }

        /** Kept for the chain: this stand-in never hands a link to another app. */
        public Builder interceptUnkownUrl() {
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(new AgentWeb(this));
        }
    }

    public static class PreAgentWeb {
        private final AgentWeb agentWeb;

        PreAgentWeb(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        public PreAgentWeb ready() {
            return this;
        }

        public AgentWeb go(String url) {
            agentWeb.webView.loadUrl(url);
            return agentWeb;
        }
    }
}
