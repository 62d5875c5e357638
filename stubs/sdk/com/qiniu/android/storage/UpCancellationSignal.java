/* Stand-in for Qiniu's upload SDK (see common/FixedZone): asked before the upload starts. */
package com.qiniu.android.storage;

public interface UpCancellationSignal {
    boolean isCancelled();
}
