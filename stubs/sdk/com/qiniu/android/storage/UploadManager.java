/*
 * Stand-in for Qiniu's upload SDK (see common/FixedZone): put sends the file as a form upload
 * (fields token, key, file, and the options' params) to the zone's upload URL through OkHttp, off the
 * main thread, and reports to the handlers on the main thread. A reply other than HTTP 200 with a
 * JSON body is a failed upload.
 */
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.http.ResponseInfo;

import java.io.File;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public final class UploadManager {
    private final Configuration config;
    private final OkHttpClient client;

    public UploadManager(Configuration config) {
        this.config = config;
        client = new OkHttpClient.Builder()
                .connectTimeout(config.connectTimeout, TimeUnit.SECONDS)
                .readTimeout(config.responseTimeout, TimeUnit.SECONDS)
                .build();
    }

    public void put(final File file, final String key, final String token, final UpCompletionHandler handler,
                    final UploadOptions options) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                ResponseInfo info;
                JSONObject body = null;
                try {
                    // The cancellation signal is asked only once, before the request. Qiniu's SDK
                    // also checks it while the file is being sent.
                    if (options != null && options.cancellationSignal != null && options.cancellationSignal.isCancelled()) {
                        info = new ResponseInfo(-2, "cancelled by user");
                    } else if (config.zone.upHost() == null) {
                        info = new ResponseInfo(-1, "no upload host");
                    } else {
                        String type = options != null && options.mimeType != null ? options.mimeType : "application/octet-stream";
                        // This is always a single form upload. Qiniu's SDK switches to resumable
                        // block upload for files above its size threshold.
                        MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM)
                                .addFormDataPart("token", token)
                                .addFormDataPart("key", key)
                                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse(type), file));
                        if (options != null && options.params != null) {
                            for (Map.Entry<String, String> param : options.params.entrySet()) {
                                form.addFormDataPart(param.getKey(), param.getValue());
                            }
                        }
                        Request request = new Request.Builder().url(config.zone.upHost()).post(form.build()).build();
                        try (Response response = client.newCall(request).execute()) {
                            String text = response.body() == null ? "" : response.body().string();
                            if (response.code() == 200) {
                                body = new JSONObject(text);
                                info = new ResponseInfo(200, null);
                            } else {
                                info = new ResponseInfo(response.code(), text);
                            }
                        }
                    }
                } catch (Exception e) {
                    info = new ResponseInfo(-1, String.valueOf(e));
                }
                final ResponseInfo result = info;
                final JSONObject response = body;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // Progress is reported only once, as 1.0 after a successful upload.
                        // Qiniu's SDK reports it repeatedly as the bytes are sent.
                        if (result.isOK() && options != null && options.progressHandler != null) {
                            options.progressHandler.progress(key, 1.0);
                        }
                        handler.complete(key, result, response);
                    }
                });
            }
        }).start();
    }
}
