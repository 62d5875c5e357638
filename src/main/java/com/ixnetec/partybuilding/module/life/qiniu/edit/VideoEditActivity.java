/*
 * Previews a local video handed in by path and, once the user confirms, returns it with a
 * thumbnail. initViewAndData checks the path, starts playback and shows the length in whole
 * seconds. The done button stops playback, shows a progress dialog and asks MediaUtils for a
 * frame. Its callback either reports failure and keeps the screen open, or sets the result and
 * finishes.
 */
package com.ixnetec.partybuilding.module.life.qiniu.edit;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.VideoView;

import com.ixnetec.common.utils.StringUtils;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.base.IZnzbActivityContract;
import com.ixnetec.partybuilding.base.ZnzbActivity;
import com.ixnetec.partybuilding.module.life.publish.MediaUtils;

import java.io.File;
import java.io.IOException;

/**
 * 本地视频：预览所选视频（extra MP4_PATH）和时长，完成时取一帧做缩略图，返回path、imagePath和type（0视频）
 */
public class VideoEditActivity extends ZnzbActivity<IZnzbActivityContract.IZnzbActivityPresenter> {
    private static final String MP4_PATH = "MP4_PATH";
    private static final int TYPE_VIDEO = 0;

    private VideoView mVideoView;
    private TextView mTvDuration;
    /**
     * Set once from the intent and read again by the thumbnail callback, so the returned path is
     * always the one that was previewed.
     */
    private String path;

    @Override
    protected IZnzbActivityContract.IZnzbActivityPresenter initPresenter() {
        // No presenter: every step of this screen runs in the activity itself.
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_video_edit;
    }

    @Override
    protected void initViewAndData(Intent intent) {
        setToolBar(findViewById(R.id.toolBar), "编辑视频", true);
        mVideoView = (VideoView) findViewById(R.id.edit_video);
        mTvDuration = (TextView) findViewById(R.id.edit_duration);
        Button done = (Button) findViewById(R.id.edit_done);
        path = intent.getStringExtra(MP4_PATH);
        // An empty path or a missing file leaves the done button disabled and returns before
        // playback or the click listener are set, so this screen can return no result.
        if (StringUtils.isEmpty(path) || !new File(path).exists()) {
            showToast("视频不存在");
            done.setEnabled(false);
            return;
        }
        mVideoView.setVideoPath(path);
        mVideoView.start();
        mTvDuration.setText("时长：" + duration(path) + "秒");
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                done();
            }
        });
    }

    @Override
    protected void readyStartPresenter() {

    }

    private static long duration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // The duration metadata is milliseconds as text, cut down by integer division: "12999"
            // gives 12. Missing metadata, or a source that throws, gives 0.
            return ms == null ? 0 : Long.parseLong(ms) / 1000;
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (IOException ignored) {
            }
        }
    }

    private void done() {
        mVideoView.stopPlayback();
        showProgressDialog("");
        MediaUtils.getImageForVideo(path, new MediaUtils.OnLoadVideoImageListener() {
            @Override
            public void onLoadImage(File image) {
                // The dialog is dismissed before either branch, so it closes whether or not a
                // frame was read. On null the user stays on the screen and can tap done again.
                dismissProgressDialog();
                if (image == null) {
                    showToast("无法读取视频");
                    return;
                }
                Intent data = new Intent();
                data.putExtra("path", path);
                data.putExtra("imagePath", image.getAbsolutePath());
                data.putExtra("type", TYPE_VIDEO);
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }
}
