/* Stand-in for AgentWeb's listener manager (see AgentWeb): what setDownloader answers. */
package com.just.agentweb;

public interface WebListenerManager {
}
