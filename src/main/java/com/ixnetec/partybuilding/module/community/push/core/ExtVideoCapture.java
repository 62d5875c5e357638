/*
 * Ties the camera's lifetime to the SurfaceView. The constructor registers for holder callbacks;
 * surfaceCreated opens and configures the camera and starts preview with this object as the frame
 * callback. surfaceDestroyed or any setup failure releases it. Each frame goes out with its
 * current preview size, a fixed 90-degree rotation, no mirroring, NV21 format and a
 * System.nanoTime stamp.
 */
package com.ixnetec.partybuilding.module.community.push.core;

import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * 外部视频采集：SurfaceView可用时打开后置摄像头预览，把每帧NV21数据交给回调，Surface销毁时释放摄像头
 */
public class ExtVideoCapture implements SurfaceHolder.Callback, Camera.PreviewCallback {

    public interface OnPreviewFrameCallback {
        void onPreviewFrameCaptured(byte[] frameData, int width, int height, int rotation, boolean flipHorizontal, int format, long ts);
    }

    private Camera mCamera;
    private OnPreviewFrameCallback mOnPreviewFrameCallback;

    public ExtVideoCapture(SurfaceView surfaceView) {
        surfaceView.getHolder().addCallback(this);
    }

    public void setOnPreviewFrameCallback(OnPreviewFrameCallback callback) {
        mOnPreviewFrameCallback = callback;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // Opens the first back-facing camera and returns null when the device has none.
            mCamera = Camera.open();
            if (mCamera == null) return;
            Camera.Parameters parameters = mCamera.getParameters();
            parameters.setPreviewFormat(ImageFormat.NV21);
            mCamera.setParameters(parameters);
            // Rotates only the on-screen preview, not the frame bytes, which is why each frame
            // reports a rotation of 90.
            mCamera.setDisplayOrientation(90);
            mCamera.setPreviewDisplay(holder);
            mCamera.setPreviewCallback(this);
            mCamera.startPreview();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            release();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        release();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Frames that arrive after release, when mCamera is null, are dropped.
        if (mOnPreviewFrameCallback == null || mCamera == null) return;
        Camera.Size size = camera.getParameters().getPreviewSize();
        mOnPreviewFrameCallback.onPreviewFrameCaptured(data, size.width, size.height, 90, false,
                ImageFormat.NV21, System.nanoTime());
    }

    private void release() {
        if (mCamera != null) {
            // The callback is cleared before stopping, so no frame reaches the callback during
            // teardown.
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            // Nulled so repeated release calls do nothing.
            mCamera = null;
        }
    }
}
