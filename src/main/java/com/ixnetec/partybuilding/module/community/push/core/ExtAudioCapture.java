/*
 * Drives one AudioRecord at a time. startCapture creates and starts it, then a worker thread reads
 * blocks until the volatile flag clears. stopCapture clears the flag, waits for the thread and
 * releases the recorder. Each listener call gets a new array holding exactly the bytes read, so a
 * listener may keep it.
 */
package com.ixnetec.partybuilding.module.community.push.core;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

/**
 * 外部音频采集：用AudioRecord录制44.1kHz单声道16位PCM，在采集线程中把每块数据交给监听者
 */
public class ExtAudioCapture {

    public interface OnAudioFrameCapturedListener {
        void onAudioFrameCaptured(byte[] audioData);
    }

    private static final int SAMPLE_RATE = 44100;
    private static final int CHANNEL = AudioFormat.CHANNEL_IN_MONO;
    private static final int ENCODING = AudioFormat.ENCODING_PCM_16BIT;

    private AudioRecord mAudioRecord;
    private Thread mCaptureThread;
    /**
     * Volatile so the worker thread sees a stop or a listener change made from another thread.
     */
    private volatile boolean mIsCapturing;
    private volatile OnAudioFrameCapturedListener mListener;

    public void setOnAudioFrameCapturedListener(OnAudioFrameCapturedListener listener) {
        mListener = listener;
    }

    /**
     * 已在采集或无法录音时返回false
     */
    public boolean startCapture() {
        if (mIsCapturing) return false;
        final int bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNEL, ENCODING);
        // getMinBufferSize returns a negative error code when the rate, channel or encoding is
        // unsupported.
        if (bufferSize <= 0) return false;
        try {
            mAudioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, CHANNEL, ENCODING, bufferSize);
            // Construction can succeed but leave the recorder uninitialized, for example when the
            // microphone is unavailable; it is released and the start fails.
            if (mAudioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
                mAudioRecord.release();
                mAudioRecord = null;
                return false;
            }
            // startRecording can throw IllegalStateException, which the RuntimeException catch
            // handles.
            mAudioRecord.startRecording();
        } catch (RuntimeException e) {
            e.printStackTrace();
            mAudioRecord = null;
            return false;
        }
        // Set before the thread starts so that its loop runs at least once.
        mIsCapturing = true;
        mCaptureThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // A single buffer is reused for every read; only the copy below leaves the thread.
                byte[] buffer = new byte[bufferSize];
                while (mIsCapturing) {
                    int read = mAudioRecord.read(buffer, 0, bufferSize);
                    // read returns negative error codes or 0, and those blocks are skipped.
                    if (read > 0 && mListener != null) {
                        byte[] frame = new byte[read];
                        System.arraycopy(buffer, 0, frame, 0, read);
                        // Runs on the capture thread, so the listener must not touch views
                        // directly.
                        mListener.onAudioFrameCaptured(frame);
                    }
                }
            }
        });
        mCaptureThread.start();
        return true;
    }

    public void stopCapture() {
        if (!mIsCapturing) return;
        mIsCapturing = false;
        try {
            // Waits at most one second for the loop to see the cleared flag.
            mCaptureThread.join(1000);
        } catch (InterruptedException e) {
            // Restores the interrupt status that the caught exception cleared.
            Thread.currentThread().interrupt();
        }
        mAudioRecord.stop();
        mAudioRecord.release();
        mAudioRecord = null;
        mCaptureThread = null;
    }
}
