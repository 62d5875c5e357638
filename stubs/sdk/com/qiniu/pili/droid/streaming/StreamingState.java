/* Stand-in for Qiniu live streaming's session states (push side). */
package com.qiniu.pili.droid.streaming;

public enum StreamingState {
    READY,
    STREAMING,
    SHUTDOWN,
    IOERROR,
    DESTROYED
}
