/*
 * Groups the push encoding choices as public fields with no logic of their own. Video quality,
 * video size, watermark location and audio quality each pair a boolean preset flag with a preset
 * value and separate custom values; the other fields cover codec, orientation, rate control,
 * adaptive bitrate bounds, picture streaming and YUV filtering.
 */
package com.ixnetec.partybuilding.module.community.push;

import com.qiniu.pili.droid.streaming.AVCodecType;
import com.qiniu.pili.droid.streaming.StreamingProfile;
import com.qiniu.pili.droid.streaming.WatermarkSetting;

import java.io.Serializable;

/**
 * 推流编码配置：随Intent传给PushActivity（extra "EncodingConfig"），由它填写后设置到StreamingProfile
 */
public class EncodingConfig implements Serializable {
    /**
     * Every field type must stay serializable, since the whole object goes into an Intent as a
     * Serializable extra, and one unserializable field would make that write fail.
     */
    public AVCodecType mCodecType;
    public boolean mIsAudioOnly;

    public boolean mIsVideoQualityPreset;
    public int mVideoQualityPreset;
    public int mVideoQualityCustomFPS;
    public int mVideoQualityCustomBitrate;
    public int mVideoQualityCustomMaxKeyFrameInterval;
    public StreamingProfile.H264Profile mVideoQualityCustomProfile;

    public boolean mIsVideoSizePreset;
    public int mVideoSizePreset;
    public int mVideoSizeCustomWidth;
    public int mVideoSizeCustomHeight;

    public boolean mVideoOrientationPortrait;
    public boolean mVideoRateControlQuality;
    public StreamingProfile.BitrateAdjustMode mBitrateAdjustMode;
    public int mAdaptiveBitrateMin;
    public int mAdaptiveBitrateMax;
    public boolean mVideoFPSControl;

    public boolean mIsWatermarkEnabled;
    public int mWatermarkAlpha;
    public WatermarkSetting.WATERMARK_SIZE mWatermarkSize;
    public boolean mIsWatermarkLocationPreset;
    public WatermarkSetting.WATERMARK_LOCATION mWatermarkLocationPreset;
    public float mWatermarkLocationCustomX;
    public float mWatermarkLocationCustomY;

    public boolean mIsPictureStreamingEnabled;

    public boolean mIsAudioQualityPreset;
    public int mAudioQualityPreset;
    public int mAudioQualityCustomSampleRate;
    public int mAudioQualityCustomBitrate;

    public StreamingProfile.YuvFilterMode mYuvFilterMode;
}
