/*
 * Callbacks for a download's success, percentage progress and failure.
 */
package com.ixnetec.partybuilding.module.index.update.main;

public interface OnDownloadListener {

    void onDownloadSuccess();

    void onDownloading(int progress);

    void onDownloadFail(Exception e);
}
