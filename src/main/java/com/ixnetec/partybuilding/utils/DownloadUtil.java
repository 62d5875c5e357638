/*
 * Downloads a URL into a file in a given directory on OkHttp's async queue, and reports success,
 * percent progress or failure through OnDownloadListener. get() lazily creates one shared
 * instance. The public constructor also allows separate instances, each with its own OkHttpClient.
 * The listener runs on OkHttp's background callback thread, not the Android main thread.
 */
package com.ixnetec.partybuilding.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadUtil {
    private static DownloadUtil downloadUtil;
    private final OkHttpClient okHttpClient;
    public static DownloadUtil get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    public DownloadUtil() {
        okHttpClient = new OkHttpClient();
    }

    public void download(final String url, final String saveDir, final String destFileName, final OnDownloadListener listener) {
        Request request = new Request.Builder().url(url).build();
        Call call = this.okHttpClient.newCall(request);
        // enqueue returns at once. The request runs on OkHttp's dispatcher, and either onFailure
        // or onResponse is called afterwards.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // 下载失败
                listener.onDownloadFailed(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                // 储存下载文件的目录
                File dir = new File(saveDir);
                // The directory is created before the status check, so it exists even when the
                // response then fails.
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                File file = new File(dir, destFileName);
                try {
                    is = response.body().byteStream();
                    // A non-2xx status becomes an IOException and reaches onDownloadFailed through
                    // the catch below. The target file is never opened in that case.
                    if (!response.isSuccessful()) {
                        throw new IOException("Unexpected code " + response.code());
                    }
                    // contentLength is -1 when the server sends no length, and the total > 0 check
                    // then skips progress callbacks.
                    final long total = response.body().contentLength();
                    long sum = 0;
                    fos = new FileOutputStream(file);
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // The float percent is truncated to an int, e.g. 512 bytes of 2048 gives
                        // 25.
                        int progress = (int) (sum * 1.0f / total * 100);
                        // 下载中
                        if (total > 0) {
                            listener.onDownloading(progress);
                        }
                    }
                    fos.flush();
                    // 下载完成
                    listener.onDownloadSuccess(file);
                } catch (Exception e) {
                    listener.onDownloadFailed(e);
                } finally {
                    try {
                        if (is != null)
                            is.close();
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                    }
                }
            }
        });
    }


    public interface OnDownloadListener {
        /**
         * 下载成功
         */
        void onDownloadSuccess(File file);

        /**
         * @param progress
         * 下载进度
         */
        void onDownloading(int progress);

        /**
         * 下载失败
         */
        void onDownloadFailed(Exception e);
    }
}
