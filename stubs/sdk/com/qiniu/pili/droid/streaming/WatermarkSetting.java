/* Stand-in for Qiniu live streaming's watermark settings (push side): the values the app names. */
package com.qiniu.pili.droid.streaming;

public class WatermarkSetting {
    public enum WATERMARK_SIZE { SMALL, MEDIUM, LARGE }

    public enum WATERMARK_LOCATION { NORTH_WEST, NORTH_EAST, SOUTH_WEST, SOUTH_EAST }
}
