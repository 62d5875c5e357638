/*
 * Stand-in for Qiniu's upload SDK (com.qiniu.android.*): its upload hosts can't be reached from here.
 * A zone names where UploadManager sends files: the URL in the system property UP_HOST_PROPERTY,
 * which the tests and the start command point at the stand-in backend.
 */
package com.qiniu.android.common;

public final class FixedZone {
    public static final String UP_HOST_PROPERTY = "qiniu.upload.host";
    public static final FixedZone zone1 = new FixedZone();

    private FixedZone() {
    }

    /** The upload URL, or null when none is set. */
    public String upHost() {
        return System.getProperty(UP_HOST_PROPERTY);
    }
}
