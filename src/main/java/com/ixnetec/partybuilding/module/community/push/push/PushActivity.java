/*
 * Runs a live-stream publisher screen: camera frames from ExtVideoCapture and microphone data from
 * ExtAudioCapture are fed into a StreamingManager built on a StreamingProfile. Setup fills the
 * profile with fixed encoding settings, wires capture and listeners, then reads intent extras and
 * prepares the manager with that profile. Streaming starts either straight from a push URL or JSON
 * passed in the intent, or after the presenter fetches a push URL for a typed title and calls
 * updateLive. The isLiving flag, set only after startStreaming succeeds, decides whether closing
 * must stop the stream first.
 */
package com.ixnetec.partybuilding.module.community.push.push;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.qiniu.android.dns.DnsManager;
import com.qiniu.android.dns.IResolver;
import com.qiniu.android.dns.NetworkInfo;
import com.qiniu.android.dns.http.DnspodFree;
import com.qiniu.android.dns.local.AndroidDnsServer;
import com.qiniu.android.dns.local.Resolver;
import com.qiniu.pili.droid.streaming.AVCodecType;
import com.qiniu.pili.droid.streaming.StreamStatusCallback;
import com.qiniu.pili.droid.streaming.StreamingManager;
import com.qiniu.pili.droid.streaming.StreamingProfile;
import com.qiniu.pili.droid.streaming.StreamingSessionListener;
import com.qiniu.pili.droid.streaming.StreamingState;
import com.qiniu.pili.droid.streaming.StreamingStateChangedListener;
import com.qiniu.pili.droid.streaming.WatermarkSetting;
import com.ixnetec.common.AppUtil.AppUtil;
import com.ixnetec.common.utils.SoftInputUtil;
import com.ixnetec.common.utils.StringUtils;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.base.ZnzbActivity;
import com.ixnetec.partybuilding.cons.Constant;
import com.ixnetec.partybuilding.module.community.bean.PlayInfo;
import com.ixnetec.partybuilding.module.community.push.EncodingConfig;
import com.ixnetec.partybuilding.module.community.push.core.ExtAudioCapture;
import com.ixnetec.partybuilding.module.community.push.core.ExtVideoCapture;
import com.ixnetec.partybuilding.utils.ShaUtil;

import java.io.IOException;
import java.net.InetAddress;
import java.net.URISyntaxException;
import java.util.List;

import org.json.JSONObject;

public class PushActivity extends ZnzbActivity<IPushContract.IPushPresenter> implements IPushContract.IPushView, StreamingSessionListener, StreamStatusCallback, StreamingStateChangedListener {

    /**
     * Says how inputText is applied: INPUT_TYPE_URL, INPUT_TYPE_JSON, or -1 when the extra is
     * missing, in which case neither form is applied to the profile.
     */
    private int inputType;
    /**
     * Publish URL or stream JSON from the INPUT_TEXT extra; updateLive replaces it with the URL
     * returned by the server.
     */
    private String inputText;

    /**
     * True only between a successful startStreaming, set on the UI thread in setLayoutGone, and a
     * successful stopStreaming; the close paths check it before stopping.
     */
    private boolean isLiving;
    private StreamingManager mStreamingManager;

    public static final int INPUT_TYPE_URL = 0;
    public static final int INPUT_TYPE_JSON = 1;
    /**
     * Intent extra keys read in initIntent.
     */
    public static final String INPUT_TYPE = "INPUT_TYPE";
    public static final String INPUT_TEXT = "INPUT_TEXT";
    public static final String TRANSFER_MODE_QUIC = "TRANSFER_MODE_QUIC";

    public static final String AUDIO_CHANNEL_STEREO = "AUDIO_CHANNEL_STEREO";
    protected boolean mAudioStereoEnable = false;

    SurfaceView mSurfaceView;
    EditText mEdit;
    TextView mTvText;
    LinearLayout titleLayout;
    TextView mTvClose;
    TextView mTvStart;
    LinearLayout mLayout;
    ImageView mIvCancel;
    LinearLayout mCancelLayout;


    /**
     * From the "isPush" extra: true means the intent already carries the push target, so the title
     * panel is hidden and start goes straight to streaming.
     */
    private boolean isPush;

    /**
     * Passed unchanged as the first request parameter when asking the presenter for a push URL.
     */
    private int type;

    /**
     * Built lazily on the first back press and reused afterwards.
     */
    private MaterialDialog dialog;

    private ExtVideoCapture mExtVideoCapture;
    private ExtAudioCapture mExtAudioCapture;

    private EncodingConfig mEncodingConfig;

    /**
     * Shared configuration: filled by initEncodingProfile, given to prepare, then updated with the
     * publish target and re-applied through setStreamingProfile before each start.
     */
    protected StreamingProfile mProfile = new StreamingProfile();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_import_streaming;
    }

    @Override
    protected void readyStartPresenter() {

    }

    @Override
    protected IPushContract.IPushPresenter initPresenter() {
        PushPresenter presenter = new PushPresenter();
        presenter.setModule(new PushModule());
        presenter.onAttachView(this);
        return presenter;
    }

    @Override
    protected void initViewAndData(Intent intent) {
        initEncodingProfile(intent);
        initView();
        initIntent(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate because window features must be requested before any content
        // view is set.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (Build.VERSION.SDK_INT >= 11) {
            requestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
        } else {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * Reads launch extras; a missing "isPush" or "type" defaults to false and 0, and the QUIC flag
     * is written into mProfile before initStreamingManager prepares it.
     */
    private void initIntent(Intent intent) {
        isPush = intent.getBooleanExtra("isPush", false);
        type = intent.getIntExtra("type", 0);
        if (isPush)
            titleLayout.setVisibility(View.GONE);
        inputText = intent.getStringExtra(INPUT_TEXT);
        inputType = intent.getIntExtra(INPUT_TYPE, -1);
        boolean isTransferModeQUIC = intent.getBooleanExtra(TRANSFER_MODE_QUIC, false);
        mProfile.setQuicEnable(isTransferModeQUIC);
        mAudioStereoEnable = intent.getBooleanExtra(AUDIO_CHANNEL_STEREO, false);
        initStreamingManager();
    }

    private void initStreamingManager() {
        // This codec type takes externally supplied YUV frames, matching the manual
        // inputVideoFrame and inputAudioFrame calls further down.
        mStreamingManager = new StreamingManager(PushActivity.this, AVCodecType.HW_VIDEO_YUV_AS_INPUT_WITH_HW_AUDIO_CODEC);
        // prepare receives the profile already filled by initEncodingProfile and initIntent; later
        // changes to the publish target are pushed with setStreamingProfile.
        mStreamingManager.prepare(mProfile);
        mStreamingManager.setStreamingSessionListener(this);
        mStreamingManager.setStreamStatusCallback(this);
        mStreamingManager.setStreamingStateListener(this);
    }

    private void initView() {
        // Each camera preview frame goes through mOnPreviewFrameCallback into the manager.
        mExtVideoCapture = new ExtVideoCapture(mSurfaceView);
        mExtVideoCapture.setOnPreviewFrameCallback(mOnPreviewFrameCallback);

        // Audio capture is started and its listener attached in onResume, not here.
        mExtAudioCapture = new ExtAudioCapture();

        mIvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        mEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Shows the current length against 20, e.g. typing five characters shows "5/20".
                mTvText.setText(charSequence.length() + "/20");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        mTvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes without the confirmation dialog that back uses; a running stream is
                // stopped first.
                if (isLiving)
                    stopStreamingInternal();
                finish();
            }
        });

        mTvStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startLiving();
            }
        });
    }

    @Override
    public void onBackPressed() {
        showDialog();
    }

    private void showDialog() {
        if (dialog == null) {
            dialog = new MaterialDialog.Builder(this)
                    .title("提示")
                    .positiveText("确定")
                    .negativeText("取消")
                    .content("确定退出直播？")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            // Positive button stops a live stream if one is running, then leaves;
                            // the negative button has no callback here.
                            if (isLiving)
                                stopStreamingInternal();
                            finish();
                        }
                    })
                    .build();
        }
        dialog.show();
    }

    private void startLiving() {
        // Push mode: the target is already in inputText, so it is applied to the profile and
        // streaming starts without a server request.
        if (isPush) {
            if (inputType == INPUT_TYPE_URL) {
                // A malformed URL or JSON is only logged; the profile keeps its previous target
                // and streaming is still attempted.
                try {
                    mProfile.setPublishUrl(inputText);
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
            } else if (inputType == INPUT_TYPE_JSON) {
                try {
                    JSONObject jsonObject = new JSONObject(inputText);
                    StreamingProfile.Stream stream = new StreamingProfile.Stream(jsonObject);
                    mProfile.setStream(stream);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Re-applies the profile so the manager picks up the new publish target.
            mStreamingManager.setStreamingProfile(mProfile);
            startStreamingInternal();
        } else {
            // Title mode: an empty title stops here with a toast; otherwise a push URL is
            // requested and the stream starts later in updateLive.
            String title = mEdit.getText().toString();
            if (StringUtils.isEmpty(title)) {
                showToast("输入直播标题");
                return;
            }
            // Hides the keyboard after a 100 ms delay on the main thread.
            AppUtil.getMainHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    SoftInputUtil.closeKeybord(mTvStart, PushActivity.this);
                }
            }, 100);
            long time = System.currentTimeMillis();
            // The signature input is the fixed prefix, the user id and the millisecond timestamp
            // joined, e.g. user 42 at time 1000 gives the prefix followed by "421000";
            // ShaUtil.bin2hex turns it into sig, and the same time is sent as text.
            String str = "YOUR_APP_SECRET" + Constant.getUserId() + time;

            String sig = ShaUtil.bin2hex(str);
            // The response comes back through PushPresenter.onSuccess, which calls updateLive.
            mPresenter.getPushUrl(type, title, Constant.getUserId(), Constant.getToken(), "" + time, sig);
        }
    }

    protected void startStreamingInternal() {
        // The toast appears before the connection is tried, so it shows even when startStreaming
        // then fails.
        Toast.makeText(this, "开始直播", Toast.LENGTH_LONG).show();
        // startStreaming runs on a new background thread; only a true result hides the setup panel
        // and marks the activity live.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (mStreamingManager.startStreaming()) {
                    setLayoutGone();
                }
            }
        }).start();
    }

    protected void stopStreamingInternal() {
        // isLiving is cleared only when stopStreaming reports success, so a failed stop leaves it
        // true.
        if (isLiving && mStreamingManager.stopStreaming()) {
            isLiving = false;
        }
    }

    protected void setLayoutGone() {
        // Called from the streaming thread, so the view changes and the isLiving update are posted
        // to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mLayout.setVisibility(View.GONE);
                mCancelLayout.setVisibility(View.VISIBLE);
                isLiving = true;
            }
        });
    }

    private ExtVideoCapture.OnPreviewFrameCallback mOnPreviewFrameCallback = new ExtVideoCapture.OnPreviewFrameCallback() {
        @Override
        public void onPreviewFrameCaptured(byte[] frameData, int width, int height, int rotation, boolean flipHorizontal, int format, long ts) {
            // Frame data, size, rotation, format and timestamp pass through unchanged, but the
            // mirror flag is always false whatever flipHorizontal says.
            mStreamingManager.inputVideoFrame(frameData, width, height, rotation, false, format, ts);
        }
    };

    private ExtAudioCapture.OnAudioFrameCapturedListener mOnAudioFrameCapturedListener = new ExtAudioCapture.OnAudioFrameCapturedListener() {
        @Override
        public void onAudioFrameCaptured(byte[] audioData) {
            // Each audio buffer is stamped with System.nanoTime when the callback fires, while
            // video frames keep the timestamp given by the capture.
            long ts = System.nanoTime();
            mStreamingManager.inputAudioFrame(audioData, ts, false);
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Audio capture restarts on every resume and stops on every pause, so audio only flows
        // while the screen is in front.
        mExtAudioCapture.startCapture();
        mExtAudioCapture.setOnAudioFrameCapturedListener(mOnAudioFrameCapturedListener);
        mStreamingManager.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mExtAudioCapture.stopCapture();
        mStreamingManager.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the manager after the base teardown; it must not be used after this.
        mStreamingManager.destroy();
    }

    @Override
    public Camera.Size onPreviewSizeSelected(List<Camera.Size> list) {
        return null;
    }

    @Override
    public int onPreviewFpsSelected(List<int[]> list) {
        return 0;
    }

    @Override
    public boolean onRestartStreamingHandled(int i) {
        return false;
    }

    @Override
    public boolean onRecordAudioFailedHandled(int i) {
        return false;
    }

    private void initEncodingProfile(Intent intent) {
        // The intent must carry an EncodingConfig extra, since its fields are written right away;
        // every setting it held is then overwritten by the fixed values below.
        this.mEncodingConfig = (EncodingConfig) intent.getSerializableExtra("EncodingConfig");
        mEncodingConfig.mCodecType = AVCodecType.SW_VIDEO_WITH_SW_AUDIO_CODEC;
        mEncodingConfig.mIsAudioOnly = false;
        mEncodingConfig.mIsVideoQualityPreset = true;
        mEncodingConfig.mVideoQualityPreset = 11;
        mEncodingConfig.mVideoQualityCustomFPS = 0;
        mEncodingConfig.mVideoQualityCustomBitrate = 0;
        mEncodingConfig.mVideoQualityCustomMaxKeyFrameInterval = 0;
        mEncodingConfig.mVideoQualityCustomProfile = null;
        mEncodingConfig.mIsVideoSizePreset = false;
        mEncodingConfig.mVideoSizePreset = 0;
        mEncodingConfig.mVideoSizeCustomWidth = 480;
        mEncodingConfig.mVideoSizeCustomHeight = 848;
        mEncodingConfig.mVideoOrientationPortrait = true;
        mEncodingConfig.mVideoRateControlQuality = true;
        mEncodingConfig.mBitrateAdjustMode = StreamingProfile.BitrateAdjustMode.Auto;
        mEncodingConfig.mAdaptiveBitrateMin = 150;
        mEncodingConfig.mAdaptiveBitrateMax = 800;
        mEncodingConfig.mVideoFPSControl = true;
        mEncodingConfig.mIsWatermarkEnabled = true;
        mEncodingConfig.mWatermarkAlpha = 100;
        mEncodingConfig.mWatermarkSize = WatermarkSetting.WATERMARK_SIZE.MEDIUM;
        mEncodingConfig.mIsWatermarkLocationPreset = true;
        mEncodingConfig.mWatermarkLocationPreset = WatermarkSetting.WATERMARK_LOCATION.SOUTH_EAST;
        mEncodingConfig.mWatermarkLocationCustomX = 0.0f;
        mEncodingConfig.mWatermarkLocationCustomY = 0.0f;
        mEncodingConfig.mIsPictureStreamingEnabled = true;
        mEncodingConfig.mIsAudioQualityPreset = true;
        mEncodingConfig.mAudioQualityPreset = 11;
        mEncodingConfig.mAudioQualityCustomSampleRate = 0;
        mEncodingConfig.mAudioQualityCustomBitrate = 0;
        mEncodingConfig.mYuvFilterMode = StreamingProfile.YuvFilterMode.Linear;
        // These stay null unless a custom quality branch runs; with the values above neither does,
        // so setAVProfile is skipped.
        StreamingProfile.AudioProfile audioProfile = null;
        StreamingProfile.VideoProfile videoProfile = null;
        // With the fixed values this path takes the video quality preset, the custom size 480x848,
        // portrait orientation, quality-priority rate control, and an adaptive bitrate range.
        if (!mEncodingConfig.mIsAudioOnly) {
            // video related setting
            if (mEncodingConfig.mIsVideoQualityPreset) {
                mProfile.setVideoQuality(mEncodingConfig.mVideoQualityPreset);
            } else {
                videoProfile = new StreamingProfile.VideoProfile(
                        mEncodingConfig.mVideoQualityCustomFPS,
                        mEncodingConfig.mVideoQualityCustomBitrate * 1024,
                        mEncodingConfig.mVideoQualityCustomMaxKeyFrameInterval,
                        mEncodingConfig.mVideoQualityCustomProfile);
            }
            if (mEncodingConfig.mIsVideoSizePreset) {
                mProfile.setEncodingSizeLevel(mEncodingConfig.mVideoSizePreset);
            } else {
                mProfile.setPreferredVideoEncodingSize(mEncodingConfig.mVideoSizeCustomWidth, mEncodingConfig.mVideoSizeCustomHeight);
            }
            mProfile.setEncodingOrientation(mEncodingConfig.mVideoOrientationPortrait ? StreamingProfile.ENCODING_ORIENTATION.PORT : StreamingProfile.ENCODING_ORIENTATION.LAND);
            mProfile.setEncoderRCMode(mEncodingConfig.mVideoRateControlQuality ? StreamingProfile.EncoderRCModes.QUALITY_PRIORITY : StreamingProfile.EncoderRCModes.BITRATE_PRIORITY);
            mProfile.setBitrateAdjustMode(mEncodingConfig.mBitrateAdjustMode);

            mProfile.setFpsControllerEnable(mEncodingConfig.mVideoFPSControl);

            mProfile.setYuvFilterMode(mEncodingConfig.mYuvFilterMode);

            // The min and max are scaled by 1024: 150 and 800 become 153600 and 819200.
            if (mEncodingConfig.mBitrateAdjustMode == StreamingProfile.BitrateAdjustMode.Auto) {
                mProfile.setVideoAdaptiveBitrateRange(
                        mEncodingConfig.mAdaptiveBitrateMin * 1024,
                        mEncodingConfig.mAdaptiveBitrateMax * 1024);

            }
        }
        // audio related setting
        if (mEncodingConfig.mIsAudioQualityPreset) {
            mProfile.setAudioQuality(mEncodingConfig.mAudioQualityPreset);
        } else {
            audioProfile = new StreamingProfile.AudioProfile(
                    mEncodingConfig.mAudioQualityCustomSampleRate,
                    mEncodingConfig.mAudioQualityCustomBitrate * 1024);
        }
        if ((audioProfile != null) || (videoProfile != null)) {
            StreamingProfile.AVProfile avProfile = new StreamingProfile.AVProfile(videoProfile, audioProfile);
            mProfile.setAVProfile(avProfile);
        }

        // Attaches the custom DnsManager plus a status config and a sending-buffer profile built
        // from fixed values, the last buffer argument being 20 * 1000 = 20000.
        mProfile.setDnsManager(getMyDnsManager())
                .setStreamStatusConfig(new StreamingProfile.StreamStatusConfig(3))
                .setSendingBufferProfile(new StreamingProfile.SendingBufferProfile(0.2f, 0.8f, 3.0f, 20 * 1000));

    }

    /**
     * Builds a DnsManager listing three resolvers in this order: one for a fixed server address,
     * DnspodFree, then the Android system resolver.
     */
    private DnsManager getMyDnsManager() {
        IResolver dnspod = new DnspodFree();
        IResolver androidResolver = AndroidDnsServer.defaultResolver(PushActivity.this);
        IResolver resolver = null;
        try {
            resolver = new Resolver(InetAddress.getByName("119.29.29.29"));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new DnsManager(NetworkInfo.normal, new IResolver[]{resolver, dnspod, androidResolver});
    }

    @Override
    public void notifyStreamStatusChanged(StreamingProfile.StreamStatus streamStatus) {

    }

    @Override
    public void onStateChanged(StreamingState streamingState, Object o) {
        // Only the state is logged; the extra object is not printed.
        Log.i("zjj", "StreamingState streamingState:" + streamingState + ",extra:");
    }

    @Override
    public void updateLive(PlayInfo playInfo) {
        inputText = playInfo.getPushURL();
        // inputType still comes from the intent; with the default -1 neither branch runs and the
        // returned URL is not set on the profile.
        if (inputType == INPUT_TYPE_URL) {
            try {
                mProfile.setPublishUrl(inputText);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        } else if (inputType == INPUT_TYPE_JSON) {
            try {
                JSONObject jsonObject = new JSONObject(inputText);
                StreamingProfile.Stream stream = new StreamingProfile.Stream(jsonObject);
                mProfile.setStream(stream);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mStreamingManager.setStreamingProfile(mProfile);
        startStreamingInternal();
    }
}
