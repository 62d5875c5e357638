/*
 * Stand-in for AgentWeb's downloader (see com.just.agentweb.AgentWeb): the WebView's download
 * listener. It asks the app's DownloadListener, then fetches the file over HTTP into the app's
 * external Downloads folder on a worker thread, reporting progress and the result on the main thread.
 */
package com.just.agentweb.download;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;
import android.webkit.WebView;

import com.just.agentweb.PermissionInterceptor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.Map;

/**
 * Unlike AgentWeb's own downloader, which can resume an interrupted download and show its progress
 * in a notification, this stub always writes the file afresh, overwriting any earlier copy, and
 * reads none of Extra's breakPointDownload, parallelDownload, enableIndicator or forceDownload
 * flags.
 */
public class DefaultDownloadImpl implements android.webkit.DownloadListener {
    private final Activity activity;
    private final DownloadListener listener;
    private final PermissionInterceptor interceptor;
    private final Handler main = new Handler(Looper.getMainLooper());

    private DefaultDownloadImpl(Activity activity, DownloadListener listener, PermissionInterceptor interceptor) {
        this.activity = activity;
        this.listener = listener != null ? listener : new DownloadListener();
        this.interceptor = interceptor;
    }

    public static DefaultDownloadImpl create(Activity activity, WebView webView, DownloadListener listener,
                                             PermissionInterceptor interceptor) {
        return new DefaultDownloadImpl(activity, listener, interceptor);
    }

    @Override
    public void onDownloadStart(final String url, String userAgent, String contentDisposition, String mimetype,
                                long contentLength) {
        final Extra extra = new Extra();
        if (listener.onStart(url, userAgent, contentDisposition, mimetype, contentLength, extra)) return;
        if (interceptor != null && interceptor.intercept(url, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, "download")) {
            return;
        }
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) dir = activity.getFilesDir();
        final File file = new File(dir, URLUtil.guessFileName(url, contentDisposition, mimetype));
        new Thread(new Runnable() {
            @Override
            public void run() {
                Throwable error = null;
                try {
                    fetch(url, file, extra);
                } catch (IOException e) {
                    error = e;
                }
                final Throwable result = error;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        Uri path = result == null ? Uri.fromFile(file) : null;
                        if (!listener.onResult(result, path, url, extra) && result == null && extra.autoOpen) open(file);
                    }
                });
            }
        }, "download").start();
    }

    private void fetch(final String url, File file, Extra extra) throws IOException {
        long start = SystemClock.elapsedRealtime();
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(extra.connectTimeOut);
        connection.setReadTimeout(extra.blockMaxTime);
        for (Map.Entry<String, String> header : extra.headers.entrySet()) {
            connection.setRequestProperty(header.getKey(), header.getValue());
        }
        try {
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) throw new IOException("HTTP " + code + " " + url);
            final long length = connection.getContentLengthLong();
            long loaded = 0;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                    loaded += n;
                    final long now = loaded;
                    final long used = SystemClock.elapsedRealtime() - start;
                    if (used > extra.downloadTimeOut) throw new SocketTimeoutException("download took over " + extra.downloadTimeOut + " ms");
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onProgress(url, now, length, used);
                        }
                    });
                }
            }
        } finally {
            connection.disconnect();
        }
    }

    private void open(File file) {
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(file.getName()));
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), type).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (view.resolveActivity(activity.getPackageManager()) != null) activity.startActivity(view);
    }
}
