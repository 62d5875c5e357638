/* Stand-in for Qiniu live streaming's status callback (push side). */
package com.qiniu.pili.droid.streaming;

public interface StreamStatusCallback {
    void notifyStreamStatusChanged(StreamingProfile.StreamStatus status);
}
