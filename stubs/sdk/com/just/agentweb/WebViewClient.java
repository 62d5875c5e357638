/* Stand-in for AgentWeb's WebViewClient (see AgentWeb): Android's own. */
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
