/*
 * Stand-in for AgentWeb's download listener (see com.just.agentweb.AgentWeb and DefaultDownloadImpl):
 * onStart true takes the download over; onResult true means the result is handled (no auto open).
 */
package com.just.agentweb.download;

import android.net.Uri;

public class DownloadListener {
    public boolean onStart(String url, String userAgent, String contentDisposition, String mimetype,
                           long contentLength, Extra extra) {
        return false;
    }

    public void onProgress(String url, long loaded, long length, long useTime) {
    }

    public boolean onResult(Throwable throwable, Uri path, String url, Extra extra) {
        return false;
    }
}
