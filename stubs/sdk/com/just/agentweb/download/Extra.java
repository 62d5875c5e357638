/* Stand-in for AgentWeb's download options (see DefaultDownloadImpl): what one download uses. */
package com.just.agentweb.download;

import java.util.LinkedHashMap;
import java.util.Map;

public class Extra {
    boolean breakPointDownload;
    int connectTimeOut = 10_000;
    int blockMaxTime = 5 * 60 * 1000;
    long downloadTimeOut = Long.MAX_VALUE;
    boolean parallelDownload;
    boolean enableIndicator;
    boolean autoOpen;
    boolean forceDownload;
    final Map<String, String> headers = new LinkedHashMap<>();

    public Extra setBreakPointDownload(boolean on) {
        breakPointDownload = on;
        return this;
    }

    public Extra setConnectTimeOut(int millis) {
        connectTimeOut = millis;
        return this;
    }

    /** The longest wait for the next bytes (read timeout). */
    public Extra setBlockMaxTime(int millis) {
        blockMaxTime = millis;
        return this;
    }

    public Extra setDownloadTimeOut(long millis) {
        downloadTimeOut = millis;
        return this;
    }

    public Extra setParallelDownload(boolean on) {
        parallelDownload = on;
        return this;
    }

    public Extra setEnableIndicator(boolean on) {
        enableIndicator = on;
        return this;
    }

    public Extra addHeader(String name, String value) {
        headers.put(name, value);
        return this;
    }

    /** Opens the file with the app that views its type, unless the listener's onResult handled it. */
    public Extra setAutoOpen(boolean on) {
        autoOpen = on;
        return this;
    }

    public Extra setForceDownload(boolean on) {
        forceDownload = on;
        return this;
    }
}
