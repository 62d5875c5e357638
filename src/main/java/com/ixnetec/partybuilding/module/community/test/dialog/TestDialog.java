/*
 * Shows a full-screen, transparent confirm dialog with a title, a message and two text buttons,
 * whose labels and click handlers the caller sets. The views are found once in the constructor,
 * and show attaches the prebuilt view before the dialog appears. The button handlers do not
 * dismiss the dialog themselves, so each listener passed in decides that.
 */
package com.ixnetec.partybuilding.module.community.test.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnetec.partybuilding.R;

public class TestDialog extends Dialog {

    private View view;
    private TextView mTvTitle;
    private TextView mTvContent;
    private TextView mTvSure;
    private TextView mTvCancel;

    public TestDialog(Context context) {
        super(context, R.style.BottomDialog);
        initView(context);
    }

    private void initView(Context context) {
        view = LayoutInflater.from(context).inflate(R.layout.dialog_test, null);
        mTvTitle = (TextView) view.findViewById(R.id.dialog_title);
        mTvContent = (TextView) view.findViewById(R.id.dialog_content);
        mTvSure = (TextView) view.findViewById(R.id.dialog_sure);
        mTvCancel = (TextView) view.findViewById(R.id.dialog_cancel);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // The translucent bar flags need API 19, so older devices get a full-screen window
        // instead.
        if (Build.VERSION.SDK_INT < 19) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        this.setCanceledOnTouchOutside(true);
    }

    public void setTitle(String text) {
        if (mTvTitle != null)
            mTvTitle.setText(text);
    }

    public void setContent(String text) {
        if (mTvContent != null)
            mTvContent.setText(text);
    }

    public void setSure(String text, View.OnClickListener listener) {
        // The label and listener are applied only while the button is visible.
        if (mTvSure != null && mTvSure.getVisibility() == View.VISIBLE) {
            mTvSure.setText(text);
            mTvSure.setOnClickListener(listener);
        }
    }

    public void setCancel(String text, View.OnClickListener listener) {
        // This is ignored once setVisibility has hidden the cancel button. For a dialog with both
        // buttons, call setCancel before any hiding.
        if (mTvCancel != null && mTvCancel.getVisibility() == View.VISIBLE) {
            mTvCancel.setText(text);
            mTvCancel.setOnClickListener(listener);
        }
    }

    /**
     * Hides the cancel button with GONE, which leaves sure as the only action. A second call has
     * no effect.
     */
    public void setVisibility() {
        if (mTvCancel != null && mTvCancel.getVisibility() == View.VISIBLE) {
            mTvCancel.setVisibility(View.GONE);
        }
    }

    @Override
    public void show() {
        // The content view is set here and not in onCreate, so the view prepared in the
        // constructor is the one shown.
        setContentView(view);
        super.show();
    }
}
