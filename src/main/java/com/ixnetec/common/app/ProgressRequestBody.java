/*
 * Wraps an OkHttp request body so that writing it reports upload progress to a listener, tagged
 * with a caller-chosen id. Content type and length come from the wrapped body. writeTo sends the
 * wrapped body's bytes through a counting ForwardingSink before they reach the real sink.
 */
package com.ixnetec.common.app;

import com.ixnetec.common.utils.LogUtil;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

public class ProgressRequestBody extends RequestBody {
    protected final LogUtil log = LogUtil.getLogUtil(getClass(), 1);
    private final RequestBody requestBody;
    private final ProgressListener progressListener;
    private int progressId;

    public ProgressRequestBody(RequestBody requestBody,
                               ProgressListener progressListener, int progressId) {
        this.requestBody = requestBody;
        this.progressListener = progressListener;
        this.progressId = progressId;
    }
    public static ProgressRequestBody create(RequestBody requestBody,
                                             ProgressListener progressListener, int progressId) {
        return new ProgressRequestBody(requestBody, progressListener, progressId);
    }

    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return requestBody.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Each call writes the whole body to the sink it is given, as a logging interceptor's
        // write and a retry each need.
        BufferedSink bufferedSink = Okio.buffer(wrapSink(sink));
        requestBody.writeTo(bufferedSink);
        bufferedSink.flush();
        log.i("writeTo():  ");
    }
    /**
     * A new counter is made on each writeTo call, so a repeated write reports progress from zero
     * again.
     */
    private Sink wrapSink(Sink sink) {
        return new ForwardingSink(sink) {
            long bytesWritten = 0;
            long contentLength = 0;

            @Override
            public void write(Buffer source,long byteCount) throws IOException {
                // Bytes are forwarded before counting, so progress is reported only after the
                // underlying sink accepts them; a failed write reports nothing.
                super.write(source, byteCount);
                // The length is read on the first write and kept; only a length of 0 causes it to
                // be read again later.
                if (contentLength == 0) {
                    contentLength = contentLength();
                }
                bytesWritten += byteCount;
                if (progressListener != null) {
                    // Done is true only when the count equals the length: a 1000-byte body written
                    // as 600 then 400 reports 600/1000 false, then 1000/1000 true. With length -1
                    // it never turns true.
                    progressListener.onRequestProgress(progressId, bytesWritten, contentLength,bytesWritten == contentLength);
                }
            }
        };
    }

}
