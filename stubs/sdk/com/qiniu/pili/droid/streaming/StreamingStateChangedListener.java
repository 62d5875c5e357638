/* Stand-in for Qiniu live streaming's state listener (push side). */
package com.qiniu.pili.droid.streaming;

public interface StreamingStateChangedListener {
    void onStateChanged(StreamingState state, Object extra);
}
