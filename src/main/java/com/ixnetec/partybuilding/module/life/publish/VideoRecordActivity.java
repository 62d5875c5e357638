/*
 * Recording screen driven by the SurfaceView's callbacks: one Camera is shared by preview and
 * MediaRecorder, and a MediaPlayer handles playback, all on the same surface. The record button
 * toggles startRecord and stopRecord, and a 100 ms tick moves the progress bar and stops at the
 * time limit. Cancel deletes the file and returns to preview, while submit turns a frame into a
 * thumbnail and sends both paths by local broadcast before finishing. The camera is released on
 * pause unless recording, reopened on resume, and everything is freed on destroy.
 */
package com.ixnetec.partybuilding.module.life.publish;

import android.content.Intent;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.base.IZnzbActivityContract;
import com.ixnetec.partybuilding.base.ZnzbActivity;

import java.io.File;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * 录制短视频：相机预览，录制（进度条按最长时长走满即停），播放、重录，使用视频时取一帧做缩略图，
 * 用广播把视频路径和缩略图路径交给发布页（PublishActivity的CHS_Broad_BroadcastReceiver）
 */
public class VideoRecordActivity extends ZnzbActivity<IZnzbActivityContract.IZnzbActivityPresenter> implements SurfaceHolder.Callback {
    /**
     * Sent through LocalBroadcastManager, so the receiver must be registered there rather than
     * with a context.
     */
    public static final String ACTION_RECORDED = "android.intent.action.CHS_Broad_BroadcastReceiver";
    //最长录制秒数
    private static final int MAX_SECONDS = 15;
    /**
     * Tick interval in milliseconds.
     */
    private static final int TICK = 100;

    SurfaceView mSurfaceview;
    Button mBtnRecord;
    Button mBtnPlay;
    Button mBtnCancle;
    Button mBtnSubmit;
    LinearLayout mLlRecordOp;
    LinearLayout mLlRecordBtn;
    MaterialProgressBar mProgress;

    private Camera camera;
    private MediaRecorder recorder;
    private MediaPlayer player;
    private File file;
    private boolean isRecording = false;
    private boolean surfaceReady = false;
    private int elapsed;
    private final Handler handler = new Handler();
    /**
     * Each run adds 100 ms, and progress is elapsed*100/15000, so 4500 ms gives 30. At 15000 it
     * reaches 100 and stops recording instead of rescheduling.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            elapsed += TICK;
            mProgress.setProgress(elapsed * 100 / (MAX_SECONDS * 1000));
            if (elapsed >= MAX_SECONDS * 1000) {
                stopRecord();
            } else {
                handler.postDelayed(this, TICK);
            }
        }
    };

    @Override
    protected IZnzbActivityContract.IZnzbActivityPresenter initPresenter() {
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_video_record;
    }

    @Override
    protected void initViewAndData(Intent intent) {
        // Preview starts in surfaceCreated, once the holder's surface exists.
        mSurfaceview.getHolder().addCallback(this);
        mBtnRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isRecording) {
                    stopRecord();
                } else {
                    startRecord();
                }
            }
        });
        mBtnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                play();
            }
        });
        mBtnCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retake: stop playback, delete the recorded file, reset the bar and buttons, then
                // resume preview.
                releasePlayer();
                if (file != null) file.delete();
                file = null;
                mProgress.setProgress(0);
                mLlRecordOp.setVisibility(View.GONE);
                mLlRecordBtn.setVisibility(View.VISIBLE);
                startPreview();
            }
        });
        mBtnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    @Override
    protected void readyStartPresenter() {

    }

    private void startPreview() {
        try {
            // Opens the first back-facing camera only once; later calls just reattach the surface
            // and restart preview. Any failure shows a toast, and camera stays null if opening
            // itself failed.
            if (camera == null) {
                camera = Camera.open();
                // Rotates the preview by 90 degrees for portrait display.
                camera.setDisplayOrientation(90);
            }
            camera.setPreviewDisplay(mSurfaceview.getHolder());
            camera.startPreview();
        } catch (Exception e) {
            showToast("无法打开相机");
        }
    }

    private void startRecord() {
        // Player and recorder share the surface, so playback is released first; if preview could
        // not open a camera, recording is skipped.
        releasePlayer();
        startPreview();
        if (camera == null) return;
        file = MediaUtils.getOutputMediaFile(MediaUtils.MEDIA_TYPE_VIDEO);
        try {
            // The camera must be unlocked before MediaRecorder can use it. The setters follow
            // MediaRecorder's required order: sources, then format, then encoders, then prepare
            // and start.
            camera.unlock();
            recorder = new MediaRecorder();
            recorder.setCamera(camera);
            recorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            recorder.setVideoSize(640, 480);
            recorder.setVideoEncodingBitRate(1024 * 1024);
            recorder.setOrientationHint(90);
            // This matches the tick's limit, so the recorder itself also stops at 15 s.
            recorder.setMaxDuration(MAX_SECONDS * 1000);
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.setPreviewDisplay(mSurfaceview.getHolder().getSurface());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            // On failure the recorder is freed and the camera relocked, and isRecording stays
            // false.
            releaseRecorder();
            showToast("录制失败");
            return;
        }
        isRecording = true;
        elapsed = 0;
        mProgress.setProgress(0);
        mBtnRecord.setText("停止录制");
        handler.postDelayed(tick, TICK);
    }

    private void stopRecord() {
        // Guards against a second stop, since both the tick and the button can call this.
        if (!isRecording) return;
        isRecording = false;
        handler.removeCallbacks(tick);
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            //太短的录制没有有效数据
            if (file != null) file.delete();
            file = null;
        }
        // releaseRecorder also locks the camera back for preview.
        releaseRecorder();
        mBtnRecord.setText("开始录制");
        // A null file after a failed stop selects the too-short toast and keeps the record button
        // showing.
        if (file == null) {
            showToast("录制时间太短");
            return;
        }
        mLlRecordBtn.setVisibility(View.GONE);
        mLlRecordOp.setVisibility(View.VISIBLE);
    }

    private void play() {
        if (file == null) return;
        releasePlayer();
        // Preview is stopped because playback draws on the same surface.
        if (camera != null) camera.stopPreview();
        try {
            player = new MediaPlayer();
            player.setDataSource(file.getAbsolutePath());
            player.setDisplay(mSurfaceview.getHolder());
            player.prepare();
            player.start();
        } catch (Exception e) {
            showToast("无法播放");
        }
    }

    private void submit() {
        if (file == null) return;
        releasePlayer();
        final String path = file.getAbsolutePath();
        showProgressDialog("");
        // The progress dialog covers thumbnail extraction; a null image keeps this screen open.
        MediaUtils.getImageForVideo(path, new MediaUtils.OnLoadVideoImageListener() {
            @Override
            public void onLoadImage(File image) {
                dismissProgressDialog();
                if (image == null) {
                    showToast("无法读取视频");
                    return;
                }
                Intent intent = new Intent(ACTION_RECORDED);
                intent.putExtra("path", path);
                intent.putExtra("imagePath", image.getAbsolutePath());
                intent.putExtra("type", 0);
                LocalBroadcastManager.getInstance(VideoRecordActivity.this).sendBroadcast(intent);
                finish();
            }
        });
    }

    private void releaseRecorder() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        // The camera is relocked whenever one is open, even if no recorder existed.
        if (camera != null) camera.lock();
    }

    private void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // surfaceReady lets onResume reopen the preview only when a surface exists.
        surfaceReady = true;
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        // Only the preview stops here; the camera itself is released in onPause or onDestroy.
        if (camera != null) camera.stopPreview();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Preview reopens only if the camera was released, nothing is playing and the surface is
        // ready; if the surface is not ready yet, surfaceCreated starts it instead.
        if (camera == null && player == null && surfaceReady) {
            startPreview();
        }
    }

    @Override
    protected void onPause() {
        //录制中不释放相机，由onDestroy释放
        if (!isRecording && camera != null) {
            // The camera is freed while paused, and onResume reopens it.
            camera.release();
            camera = null;
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The tick is removed first so it cannot call stopRecord again. A stop failure here is
        // ignored.
        handler.removeCallbacks(tick);
        if (isRecording) {
            isRecording = false;
            try {
                recorder.stop();
            } catch (RuntimeException ignored) {
            }
        }
        // releaseRecorder locks the camera before it is released below.
        releaseRecorder();
        releasePlayer();
        if (camera != null) {
            camera.release();
            camera = null;
        }
        super.onDestroy();
    }
}
