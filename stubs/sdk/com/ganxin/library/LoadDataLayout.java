/*
 * Stand-in for LoadDataLayout (com.ganxin.library, not served): a layout around the content views
 * that shows one of four states: 10 loading (a progress bar), 11 the content, 12 empty (image and
 * text), 13 error (a tip; a tap on it calls the reload listener).
 */
package com.ganxin.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoadDataLayout extends FrameLayout {
    public static final int LOADING = 10;
    public static final int SUCCESS = 11;
    public static final int EMPTY = 12;
    public static final int ERROR = 13;

    public interface OnReloadListener {
        void onReload(View v, int status);
    }

    private final ProgressBar loadingView;
    private final LinearLayout emptyView;
    private final ImageView emptyImage;
    private final TextView emptyText;
    private final TextView errorView;
    private OnReloadListener reloadListener;
    private int status = SUCCESS;

    public LoadDataLayout(Context context) {
        this(context, null);
    }

    public LoadDataLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadingView = new ProgressBar(context);
        emptyView = new LinearLayout(context);
        emptyView.setOrientation(LinearLayout.VERTICAL);
        emptyView.setGravity(Gravity.CENTER);
        emptyImage = new ImageView(context);
        emptyText = new TextView(context);
        emptyText.setText("暂无数据");
        emptyView.addView(emptyImage);
        emptyView.addView(emptyText);
        errorView = new TextView(context);
        errorView.setText("加载失败，点击重试");
        errorView.setGravity(Gravity.CENTER);
        errorView.setOnClickListener(v -> {
            if (reloadListener != null) reloadListener.onReload(v, status);
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addState(loadingView, LayoutParams.WRAP_CONTENT);
        addState(emptyView, LayoutParams.MATCH_PARENT);
        addState(errorView, LayoutParams.MATCH_PARENT);
        show();
    }

    private void addState(View view, int size) {
        if (view.getParent() == null) addView(view, new LayoutParams(size, size, Gravity.CENTER));
    }

    public void setStatus(int status) {
        this.status = status;
        show();
    }

    private void show() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean state = child == loadingView || child == emptyView || child == errorView;
            if (!state) child.setVisibility(status == SUCCESS ? VISIBLE : GONE);
        }
        loadingView.setVisibility(status == LOADING ? VISIBLE : GONE);
        emptyView.setVisibility(status == EMPTY ? VISIBLE : GONE);
        errorView.setVisibility(status == ERROR ? VISIBLE : GONE);
    }

    public LoadDataLayout setEmptyText(String text) {
        emptyText.setText(text);
        return this;
    }

    public LoadDataLayout setEmptyImage(int resId) {
        emptyImage.setImageResource(resId);
        return this;
    }

    public LoadDataLayout setOnReloadListener(OnReloadListener listener) {
        reloadListener = listener;
        return this;
    }
}
