/*
 * Sets up a VideoView with a MediaController, hides the loading view once the player is prepared,
 * and shows the error text on any player error or empty address. Subclasses change only where the
 * address comes from by overriding getVideoPath; playback pauses in onPause and is stopped before
 * the Activity is destroyed.
 */
package com.ixnetec.partybuilding.module.community.play;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.ixnetec.common.mvp.activity.CommActivity;
import com.ixnetec.partybuilding.R;

/**
 * 描述: 直播/点播播放：播放"videoPath"的直播流或回放地址（"liveStreaming"、"mediaCodec"为播放器选项，
 * 系统播放器自行选择解码）；准备好前显示加载，出错时显示播放失败
 */
public class PlayAcitivity extends CommActivity {

    /**
     * Protected so that subclasses can reach the player.
     */
    protected VideoView mVideoView;
    private View mLoading;
    private TextView mTvError;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play);
        mVideoView = findViewById(R.id.video_view);
        mLoading = findViewById(R.id.pb_loading);
        mTvError = findViewById(R.id.tv_error);
        mVideoView.setMediaController(new MediaController(this));
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mLoading.setVisibility(View.GONE);
            }
        });
        mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                showError();
                // Returning true marks the error as handled, so VideoView shows no dialog of its
                // own.
                return true;
            }
        });
        // Called from onCreate, so an override must not rely on subclass state set later in the
        // subclass's onCreate.
        String path = getVideoPath(getIntent());
        // A null or empty address shows the error without ever touching the player.
        if (TextUtils.isEmpty(path)) {
            showError();
            return;
        }
        mVideoView.setVideoPath(path);
        // Calling start before the player is prepared is allowed; VideoView waits and begins
        // playback once it is ready.
        mVideoView.start();
    }

    /**
     * 要播放的地址
     */
    protected String getVideoPath(Intent intent) {
        return intent.getStringExtra("videoPath");
    }

    private void showError() {
        mLoading.setVisibility(View.GONE);
        mTvError.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mVideoView.pause();
    }

    @Override
    protected void onDestroy() {
        // Releases the player before the base class tears the Activity down.
        mVideoView.stopPlayback();
        super.onDestroy();
    }
}
