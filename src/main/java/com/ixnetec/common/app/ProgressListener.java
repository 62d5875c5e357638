/*
 * Callback for upload and download progress: each method gets a progress id, bytes so far, total
 * length and a done flag.
 */
package com.ixnetec.common.app;

/**
 * 进度监听
 */
public interface ProgressListener {
    public void onRequestProgress(int progressId, long bytesRead, long contentLength, boolean done);
    public void onRequestSingleProgress(int progressId, long bytesRead, long contentLength, boolean done);
    public void onResponseProgress(int progressId, long bytesRead, long contentLength, boolean done);
}
