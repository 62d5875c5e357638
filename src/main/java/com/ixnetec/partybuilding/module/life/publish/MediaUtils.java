/*
 * Creates time-stamped image and video files in an "image" folder under the public Pictures
 * directory. It wraps them in a shareable Uri and extracts a thumbnail frame from a video.
 * getOutputMediaFileUri builds its file with getOutputMediaFile, which also stores each file it
 * creates in the static field file. getImageForVideo runs LoadVideoImageTask in the background.
 * The task reads a frame, scales it to 480 by 480 and writes it as JPEG into a file from
 * getOutputMediaFile. It then passes that file, or null on any failure, to the listener on the
 * main thread.
 */
package com.ixnetec.partybuilding.module.life.publish;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class MediaUtils {
    public static final int MEDIA_TYPE_IMAGE = 1;
    public static final int MEDIA_TYPE_VIDEO = 2;
    /**
     * Holds the last file created by getOutputMediaFile. The thumbnail task also calls that
     * method, so a thumbnail extraction replaces whatever was stored here before.
     */
    public static File file;

    public static Uri getOutputMediaFileUri(Context context, int type) {
        // From API 24, file: Uris cannot be exposed to other apps, so a FileProvider content Uri
        // is built instead. Its authority is the package name plus ".provider", and it must match
        // the provider declared in the manifest.
        if (Build.VERSION.SDK_INT >= 24) {
            return  FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName()+".provider", getOutputMediaFile(type));
        } else {
            return Uri.fromFile(getOutputMediaFile(type));
        }
    }

    public static File getOutputMediaFile(int type) {

        File mediaStorageDir = new File(Environment
                .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "image");

        if (!mediaStorageDir.exists()) {
            // If the folder cannot be created, null is returned, and no file is recorded.
            if (!mediaStorageDir.mkdirs()) {
                return null;
            }
        }

        // The name is precise only to the second. Two calls within the same second produce the
        // same path, which is why the task below deletes an existing file first.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        File mediaFile;
        if (type == MEDIA_TYPE_IMAGE){
            mediaFile = new File(mediaStorageDir.getPath() + File.separator
                    + "IMG_" + timeStamp + ".jpg");
        } else if(type == MEDIA_TYPE_VIDEO) {
            mediaFile = new File(mediaStorageDir.getPath() + File.separator
                    + "VID_" + timeStamp + ".mp4");
        } else {
            // Any type other than image or video gives null, and the static file is left
            // unchanged.
            return null;
        }
        file = mediaFile;
        return mediaFile;
    }

    /**
     * 获取视频的一帧图片
     * @param listener
     */
    public static void getImageForVideo(String path,OnLoadVideoImageListener listener) {
        // A new task is made for each call because an AsyncTask instance can be executed only
        // once.
        LoadVideoImageTask task = new LoadVideoImageTask(listener);
        task.execute(path);
    }

    public interface OnLoadVideoImageListener{
        /**
         * 加载完成图片
         * @param file 完成的文件
         */
        void onLoadImage(File file);
    }

    public static class LoadVideoImageTask extends AsyncTask<String, Integer, File> {

        private OnLoadVideoImageListener listener;

        public LoadVideoImageTask(OnLoadVideoImageListener listener) {
            this.listener = listener;
        }

        @Override
        protected File doInBackground(String... params) {
            MediaMetadataRetriever media = new MediaMetadataRetriever();
            String path = params[0];
            try {
                // Paths starting with "http" use the overload with a header map (empty here),
                // which treats the path as a network URL. Anything else is opened as a local path.
                if(path.startsWith("http")){
                    Map<String, String> headers= new HashMap<String, String>();
                    media.setDataSource(path, headers);
                }else{
                    media.setDataSource(path);
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
                // The retriever is released on every return path, including this early failure.
                try { media.release(); } catch (IOException ex) { ex.printStackTrace(); }
                return null;
            }
            // Returns a representative frame of the video, or null if none can be extracted.
            Bitmap bitmap = media.getFrameAtTime();
            File imageFile = getOutputMediaFile(MEDIA_TYPE_IMAGE);
            if (bitmap == null || imageFile == null) {
                try { media.release(); } catch (IOException e) { e.printStackTrace(); }
                return null;
            }
            // Removes a same-named file left over from a call within the same second before
            // writing.
            if(imageFile.exists()){
                imageFile.delete();
            }
            try {
                // The frame is forced to exactly 480 by 480 whatever its aspect ratio, then saved
                // as JPEG at quality 60.
                Bitmap newBitmap = MediaUtils.resizeBitmap(480,480,bitmap);
                FileOutputStream fos = new FileOutputStream(imageFile);
                newBitmap.compress(Bitmap.CompressFormat.JPEG, 60, fos);
                fos.flush();
                fos.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                imageFile = null;
            } catch (IOException e) {
                e.printStackTrace();
                imageFile = null;
            }
            // Runs even when writing failed; null is then returned instead of the file.
            try { media.release(); } catch (IOException e) { e.printStackTrace(); }
            return imageFile;
        }
        @Override
        protected void onPostExecute(File file) {
            super.onPostExecute(file);
            if (listener != null) {
                listener.onLoadImage(file);
            }
        }
    }

    /**
     * Scales each axis on its own and does not keep the aspect ratio. For example, 1920x1080 to
     * 480x480 gives ws 0.25 and hs about 0.444, so the image is squeezed horizontally.
     */
    public static Bitmap resizeBitmap(float newWidth, float newHeight, Bitmap bitMap) {
        Matrix matrix = new Matrix();
        float ws = newWidth / bitMap.getWidth();
        float hs = newHeight / bitMap.getHeight();
        matrix.postScale(ws, hs);
        return Bitmap.createBitmap(bitMap, 0, 0, bitMap.getWidth(), bitMap.getHeight(), matrix, true);
    }
}
