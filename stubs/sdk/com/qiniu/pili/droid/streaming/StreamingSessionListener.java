/* Stand-in for Qiniu live streaming's session listener (push side). */
package com.qiniu.pili.droid.streaming;

import android.hardware.Camera;

import java.util.List;

public interface StreamingSessionListener {
    Camera.Size onPreviewSizeSelected(List<Camera.Size> sizes);

    int onPreviewFpsSelected(List<int[]> ranges);

    boolean onRestartStreamingHandled(int code);

    boolean onRecordAudioFailedHandled(int code);
}
