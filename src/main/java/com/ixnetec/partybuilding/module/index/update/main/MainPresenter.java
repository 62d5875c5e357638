/*
 * Presenter of the update dialog: updateApkNotification shows the notification and then starts the
 * model download with this presenter as its listener.
 */
package com.ixnetec.partybuilding.module.index.update.main;

import android.os.Handler;
import android.os.Looper;

import java.io.File;

/**
 * 功能：升级对话框的P层：开始下载，把进度交给视图，下完交给视图安装，失败提示
 * 下载回调在下载线程上，完成和失败转到主线程再交给视图
 */
public class MainPresenter implements OnDownloadListener {
    private final MainView view;
    private final MainModel model;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public MainPresenter(MainView view, MainModel model) {
        this.view = view;
        this.model = model;
    }

    //下载安装包到dir
    public void updateApkNotification(File dir) {
        // Because the notification is shown first, updateNotification is never reached for a view
        // whose notification was not shown yet.
        view.showNotification();
        model.downLoadApk(dir, this);
    }

    @Override
    public void onDownloadSuccess() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                view.installApk();
            }
        });
    }

    @Override
    public void onDownloading(int progress) {
        // Unlike success and failure, progress is not posted to mainHandler, so updateNotification
        // runs on the thread that reports progress.
        view.updateNotification(progress);
    }

    @Override
    public void onDownloadFail(Exception e) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                view.showToast("下载失败");
            }
        });
    }
}
