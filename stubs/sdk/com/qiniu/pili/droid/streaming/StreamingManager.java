/*
 * Stand-in for Qiniu live streaming's StreamingManager (push side). A camera and streaming device is
 * not rebuilt: this keeps the session state (ready, streaming, shut down) for the profile's publish
 * address, counts the frames handed in while streaming and tells the state listener; nothing is
 * encoded or sent.
 */
package com.qiniu.pili.droid.streaming;

import android.content.Context;

public class StreamingManager {
    private final Context context;
    private final AVCodecType codecType;
    private StreamingProfile profile;
    private StreamingSessionListener sessionListener;
    private StreamStatusCallback statusCallback;
    private StreamingStateChangedListener stateListener;
    private StreamingState state;
    private long videoFrames, audioFrames;

    public StreamingManager(Context context, AVCodecType codecType) {
        this.context = context;
        this.codecType = codecType;
    }

    public boolean prepare(StreamingProfile profile) {
        this.profile = profile;
        setState(StreamingState.READY);
        return true;
    }

    public void setStreamingProfile(StreamingProfile profile) {
        this.profile = profile;
    }

    public void setStreamingSessionListener(StreamingSessionListener listener) {
        sessionListener = listener;
    }

    public void setStreamStatusCallback(StreamStatusCallback callback) {
        statusCallback = callback;
    }

    public void setStreamingStateListener(StreamingStateChangedListener listener) {
        stateListener = listener;
    }

    /** Starts when prepared with a profile that has a publish address; false otherwise. */
    public synchronized boolean startStreaming() {
        if (state != StreamingState.READY && state != StreamingState.SHUTDOWN) return false;
        if (profile == null || profile.getPublishUrl() == null) {
            setState(StreamingState.IOERROR);
            return false;
        }
        videoFrames = 0;
        audioFrames = 0;
        setState(StreamingState.STREAMING);
        return true;
    }

    public synchronized boolean stopStreaming() {
        if (state != StreamingState.STREAMING) return false;
        setState(StreamingState.SHUTDOWN);
        return true;
    }

    public synchronized void inputVideoFrame(byte[] data, int width, int height, int rotation, boolean mirror, int format, long ts) {
        if (state == StreamingState.STREAMING) videoFrames++;
    }

    public synchronized void inputAudioFrame(byte[] data, long ts, boolean eof) {
        if (state == StreamingState.STREAMING) audioFrames++;
    }

    public void resume() {
    }

    public void pause() {
    }

    public synchronized void destroy() {
        setState(StreamingState.DESTROYED);
    }

    private void setState(StreamingState newState) {
        state = newState;
        if (stateListener != null) stateListener.onStateChanged(newState, null);
    }
}
