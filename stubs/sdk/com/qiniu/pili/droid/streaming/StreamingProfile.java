/*
 * Stand-in for Qiniu live streaming's StreamingProfile (push side): keeps the publish address and the
 * encoding settings the app sets; StreamingManager streams to the address it holds.
 */
package com.qiniu.pili.droid.streaming;

import com.qiniu.android.dns.DnsManager;

import org.json.JSONObject;

import java.net.URI;
import java.net.URISyntaxException;

public class StreamingProfile {
    public enum ENCODING_ORIENTATION { PORT, LAND }

    public enum EncoderRCModes { QUALITY_PRIORITY, BITRATE_PRIORITY }

    public enum BitrateAdjustMode { Auto, Manual, Disable }

    public enum YuvFilterMode { None, Linear, Bilinear, Box }

    public enum H264Profile { BASELINE, MAIN, HIGH }

    public static class VideoProfile {
        final int fps, bitrate, maxKeyFrameInterval;
        final H264Profile profile;

        public VideoProfile(int fps, int bitrate, int maxKeyFrameInterval, H264Profile profile) {
            this.fps = fps;
            this.bitrate = bitrate;
            this.maxKeyFrameInterval = maxKeyFrameInterval;
            this.profile = profile;
        }
    }

    public static class AudioProfile {
        final int sampleRate, bitrate;

        public AudioProfile(int sampleRate, int bitrate) {
            this.sampleRate = sampleRate;
            this.bitrate = bitrate;
        }
    }

    public static class AVProfile {
        final VideoProfile video;
        final AudioProfile audio;

        public AVProfile(VideoProfile video, AudioProfile audio) {
            this.video = video;
            this.audio = audio;
        }
    }

    /** A stream given as JSON: its "publishUrl" is where it is pushed. */
    public static class Stream {
        final String publishUrl;

        public Stream(JSONObject json) {
            publishUrl = json.optString("publishUrl", null);
        }
    }

    /**
     * This holds only the total bitrate. Qiniu's SDK also reports the audio and video frame rates
     * in its stream status.
     */
    public static class StreamStatus {
        public long totalAVBitrate;
    }

    public static class StreamStatusConfig {
        final int intervalSeconds;

        public StreamStatusConfig(int intervalSeconds) {
            this.intervalSeconds = intervalSeconds;
        }
    }

    public static class SendingBufferProfile {
        final float low, high, durationLimit;
        final long lowThresholdTimeout;

        public SendingBufferProfile(float low, float high, float durationLimit, long lowThresholdTimeout) {
            this.low = low;
            this.high = high;
            this.durationLimit = durationLimit;
            this.lowThresholdTimeout = lowThresholdTimeout;
        }
    }

    /**
     * Of these settings, only the publish URL has any effect, through StreamingManager. The other
     * values and nested profiles are stored but never read. Qiniu's SDK configures its encoders
     * and sender with them.
     */
    private URI publishUrl;
    private boolean quic;
    private int videoQuality, audioQuality, encodingSizeLevel, width, height, minBitrate, maxBitrate;
    private ENCODING_ORIENTATION orientation = ENCODING_ORIENTATION.PORT;
    private EncoderRCModes rcMode = EncoderRCModes.QUALITY_PRIORITY;
    private BitrateAdjustMode adjustMode = BitrateAdjustMode.Disable;
    private YuvFilterMode yuvFilterMode = YuvFilterMode.None;
    private boolean fpsControl;
    private AVProfile avProfile;
    private DnsManager dnsManager;
    private StreamStatusConfig statusConfig;
    private SendingBufferProfile sendingBuffer;

    public StreamingProfile setPublishUrl(String url) throws URISyntaxException {
        publishUrl = new URI(url);
        return this;
    }

    public StreamingProfile setStream(Stream stream) throws URISyntaxException {
        publishUrl = stream.publishUrl == null ? null : new URI(stream.publishUrl);
        return this;
    }

    URI getPublishUrl() {
        return publishUrl;
    }

    public StreamingProfile setQuicEnable(boolean enable) {
        quic = enable;
        return this;
    }

    public StreamingProfile setVideoQuality(int quality) {
        videoQuality = quality;
        return this;
    }

    public StreamingProfile setAudioQuality(int quality) {
        audioQuality = quality;
        return this;
    }

    public StreamingProfile setEncodingSizeLevel(int level) {
        encodingSizeLevel = level;
        return this;
    }

    public StreamingProfile setPreferredVideoEncodingSize(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public StreamingProfile setEncodingOrientation(ENCODING_ORIENTATION orientation) {
        this.orientation = orientation;
        return this;
    }

    public StreamingProfile setEncoderRCMode(EncoderRCModes mode) {
        rcMode = mode;
        return this;
    }

    public StreamingProfile setBitrateAdjustMode(BitrateAdjustMode mode) {
        adjustMode = mode;
        return this;
    }

    public StreamingProfile setFpsControllerEnable(boolean enable) {
        fpsControl = enable;
        return this;
    }

    public StreamingProfile setYuvFilterMode(YuvFilterMode mode) {
        yuvFilterMode = mode;
        return this;
    }

    public StreamingProfile setVideoAdaptiveBitrateRange(int min, int max) {
        minBitrate = min;
        maxBitrate = max;
        return this;
    }

    public StreamingProfile setAVProfile(AVProfile profile) {
        avProfile = profile;
        return this;
    }

    public StreamingProfile setDnsManager(DnsManager manager) {
        dnsManager = manager;
        return this;
    }

    public StreamingProfile setStreamStatusConfig(StreamStatusConfig config) {
        statusConfig = config;
        return this;
    }

    public StreamingProfile setSendingBufferProfile(SendingBufferProfile profile) {
        sendingBuffer = profile;
        return this;
    }
}
