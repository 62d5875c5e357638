/*
 * Bottom-styled dialog offering read, share and cancel actions. The constructor inflates the
 * layout and wires the three buttons once. show() attaches that view, and onCreate makes the
 * window transparent and full-size. Read and share taps are reported to the listener set through
 * setOnClickListener.
 */
package com.ixnetec.partybuilding.module.index.InformationDetail;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.ixnetec.partybuilding.R;

/**
 * 描述: 分享文件对话框
 */

public class ShareFileDialog extends Dialog {

    private TextView mTvRead;
    private TextView mTvShare;
    private TextView mTvCancel;
    private View view;
    private OnDialogClickListener listener;

    public ShareFileDialog(Context context) {
        super(context, R.style.BottomDialog);
        initView(context);
    }

    private void initView(Context context) {

        // Inflated with no parent; the view is only attached as content in show().
        view = LayoutInflater.from(context).inflate(R.layout.dialog_share, null);

        mTvRead = (TextView) view.findViewById(R.id.read);
        mTvShare = (TextView) view.findViewById(R.id.share);
        mTvCancel = (TextView) view.findViewById(R.id.cancel);
        // Cancel always closes the dialog, whether or not a listener is set.
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mTvRead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, a tap on read or share does nothing and the dialog stays
                // open.
                if (listener != null) {
                    listener.onRead();
                    dismiss();
                }

            }
        });

        mTvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onShare();
                    dismiss();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A zero color is fully transparent, so only the inflated layout's own background shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // Before KitKat the window goes fullscreen; from KitKat on, the status and navigation bars
        // turn translucent instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        // Lets a tap outside the window cancel the dialog.
        setCanceledOnTouchOutside(true);
    }

    public void setOnClickListener(OnDialogClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        // Content is set on every show, always with the same view built in the constructor.
        setContentView(view);
        super.show();
    }

    /**
     * Callbacks run before the dialog dismisses itself.
     */
    public interface OnDialogClickListener {
        void onRead();

        void onShare();
    }
}
