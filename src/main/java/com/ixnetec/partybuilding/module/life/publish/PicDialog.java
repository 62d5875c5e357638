/*
 * Bottom dialog offering video, local video and picture choices, plus cancel. The layout is
 * inflated and wired in the constructor, but it becomes the content only in show. Each choice
 * calls the matching OnDialogClickListener method and then dismisses. With no listener set, a
 * choice does nothing and the dialog stays open. onCreate makes the window fill the screen with a
 * transparent background and sets window flags depending on the API level.
 */
package com.ixnetec.partybuilding.module.life.publish;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ixnetec.partybuilding.R;

public class PicDialog extends Dialog {

    private View view;
    private TextView mTvVideo, mTvPic, mTvCancel,mLocalVideo;
    private OnDialogClickListener listener;

    public PicDialog(Context context) {
        super(context, R.style.BottomDialog);
        initView(context);
    }

    private void initView(Context context) {
        // The layout is inflated without a parent; it is attached later by show.
        view = LayoutInflater.from(context).inflate(R.layout.dialog_life_publish, null);
        mTvVideo = (TextView) view.findViewById(R.id.video);
        mLocalVideo = (TextView) view.findViewById(R.id.local_video);
        mTvPic = (TextView) view.findViewById(R.id.pic);
        mTvCancel = (TextView) view.findViewById(R.id.cancel);
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the dialog whether or not a listener is set.
                dismiss();
            }
        });
        mTvVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing is inside this check, so with no listener a tap leaves the dialog
                // open.
                if (listener != null) {
                    listener.onVideo();
                    dismiss();
                }
            }
        });
        mLocalVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onLocalVideo();
                    dismiss();
                }
            }
        });
        mTvPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPic();
                    dismiss();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A color of 0 is fully transparent, so only the inflated layout is visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // -1 is MATCH_PARENT for both width and height, so the window covers the whole screen.
        getWindow().setLayout(-1, -1);
        // Below API 19 one window flag is set, and from API 19 two others are set. Each call
        // changes only the bits given in its mask.
        if (Build.VERSION.SDK_INT < 19) {
            getWindow().setFlags(1024, 1024);
        } else {
            getWindow().setFlags(67108864, 67108864);
            getWindow().setFlags(134217728, 134217728);
        }
        setCanceledOnTouchOutside(true);
    }

    /**
     * Replaces any earlier listener. It can be set at any time before a choice is tapped.
     */
    public void setOnClickListener(OnDialogClickListener listener){
        this.listener = listener;
    }

    /**
     * Attaches the content view here rather than in the constructor, so setContentView runs again
     * on each show.
     */
    public void show(){
        setContentView(view);
        super.show();
    }

    public interface OnDialogClickListener {
        /**
         * 视频点击
         */
        void onVideo();

        /**
         * 本地视频
         */
        void onLocalVideo();
        /**
         * 图片点击
         */
        void onPic();
    }
}
