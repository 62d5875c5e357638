/* Stand-in for Qiniu live streaming's codec choice (push side; the SDK is a device-level one, not rebuilt). */
package com.qiniu.pili.droid.streaming;

public enum AVCodecType {
    SW_VIDEO_WITH_SW_AUDIO_CODEC,
    HW_VIDEO_YUV_AS_INPUT_WITH_HW_AUDIO_CODEC
}
