/* Stand-in for AgentWeb's settings interface (see AgentWeb). */
package com.just.agentweb;

import android.webkit.WebView;

public interface IAgentWebSettings {
    IAgentWebSettings toSetting(WebView webView);

    WebListenerManager setDownloader(WebView webView, android.webkit.DownloadListener downloadListener);
}
