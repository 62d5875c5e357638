/*
 * Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout, the library is not served): a
 * layout around one scrolling view. Pulling the view down past its top starts a refresh, pulling it
 * up past its end (or scrolling it to its end) starts a load of more; each stays in its state until
 * the app calls finishRefresh / finishLoadMore.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Only the first child is treated as content. No refresh header or load-more footer is drawn,
 * whereas the library lays out header and footer views around the content and animates them.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private RefreshState state = RefreshState.None;
    private final int touchSlop;
    private final int pullDistance;
    private float downY;
    private float pulled;

    private final ViewTreeObserver.OnScrollChangedListener scrollWatcher = () -> {
        View content = getContent();
        //a list scrolled to its end loads more, as the library's auto load does
        if (content != null && content.canScrollVertically(-1) && !content.canScrollVertically(1)) {
            startLoadMore();
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The trigger distance is a fixed 60 dp of content movement, which is half the finger's
        // travel, so the finger must travel about 120 dp. The library derives the trigger from its
        // header and footer heights.
        pullDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    private View getContent() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(scrollWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollWatcher);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = getContent();
        if (content == null || state != RefreshState.None) return false;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            pulled = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - downY;
            return dy > touchSlop && enableRefresh && !content.canScrollVertically(-1)
                    || dy < -touchSlop && enableLoadMore && !content.canScrollVertically(1);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = getContent();
        if (content == null) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                pulled = ev.getY() - downY;
                content.setTranslationY(pulled / 2);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                content.setTranslationY(0);
                if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    if (pulled / 2 >= pullDistance) autoRefresh();
                    else if (-pulled / 2 >= pullDistance) startLoadMore();
                }
                pulled = 0;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void startLoadMore() {
        if (!enableLoadMore || state != RefreshState.None || loadMoreListener == null) return;
        state = RefreshState.Loading;
        loadMoreListener.onLoadMore(this);
    }

    @Override
    public boolean autoRefresh() {
        if (!enableRefresh || state != RefreshState.None) return false;
        // The state changes, and the listener is called, at once. The library first animates the
        // header open.
        state = RefreshState.Refreshing;
        if (refreshListener != null) refreshListener.onRefresh(this);
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        // The state goes back to None at once, with no closing animation as in the library. A call
        // in any state other than Refreshing is ignored.
        if (state == RefreshState.Refreshing) state = RefreshState.None;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (state == RefreshState.Loading) state = RefreshState.None;
        return this;
    }

    @Override
    public RefreshState getState() {
        return state;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
        return this;
    }
}
