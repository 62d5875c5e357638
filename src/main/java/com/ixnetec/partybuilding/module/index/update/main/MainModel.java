/*
 * Downloads the new version's package from the link given at construction into dir/app.apk. It
 * relays DownloadUtil's callbacks to the module's OnDownloadListener and drops the downloaded File
 * on success, so callers find the package by APK_NAME alone.
 */
package com.ixnetec.partybuilding.module.index.update.main;

import com.ixnetec.partybuilding.utils.DownloadUtil;

import java.io.File;

/**
 * 功能：下载新版本安装包到指定目录的app.apk（UpdateDialogFragment安装时读这个文件）
 */
public class MainModel {
    public static final String APK_NAME = "app.apk";
    private final String link;

    public MainModel(String link) {
        this.link = link;
    }

    /**
     * dir must be non-null; its path joined with APK_NAME is the download target.
     */
    public void downLoadApk(File dir, final OnDownloadListener listener) {
        DownloadUtil.get().download(link, dir.getPath(), APK_NAME, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                listener.onDownloadSuccess();
            }

            @Override
            public void onDownloading(int progress) {
                listener.onDownloading(progress);
            }

            @Override
            public void onDownloadFailed(Exception e) {
                listener.onDownloadFail(e);
            }
        });
    }
}
