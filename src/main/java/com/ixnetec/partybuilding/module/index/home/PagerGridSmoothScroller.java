/*
 * Smoothly scrolls a RecyclerView so that a target item ends on the page-grid snap position given
 * by PagerGridLayoutManager. The scroll speed comes from PagerConfig.
 */
package com.ixnetec.partybuilding.module.index.home;

import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;

/**
 * 按分页网格的吸附偏移滚动到目标item
 */

 public class  PagerGridSmoothScroller extends LinearSmoothScroller {
    private RecyclerView mRecyclerView;

    public PagerGridSmoothScroller(RecyclerView recyclerView) {
        super(recyclerView.getContext());
        mRecyclerView = recyclerView;
    }

    @Override
    protected void onTargetFound(View targetView, RecyclerView.State state, Action action) {
        RecyclerView.LayoutManager lm = mRecyclerView.getLayoutManager();
        if (lm == null) {
            return;
        }
        if (lm instanceof PagerGridLayoutManager) {
            // The layout manager turns the target's adapter position into the x and y distance
            // still needed to snap. With any other layout manager, no move is set here.
            int[] snapDistances = ((PagerGridLayoutManager) lm).getSnapOffset(
                    mRecyclerView.getChildAdapterPosition(targetView));

            int dx = snapDistances[0];
            int dy = snapDistances[1];
            final int dis = Math.max(Math.abs(dx), Math.abs(dy));
            // Duration follows the larger axis: at 0.125 ms per pixel, a 300 px snap takes 37.5
            // ms, rounded up to 38. A zero distance gives 0, so the action is not updated.
            final int time = calculateTimeForScrolling(dis);
            if (time > 0) {
                action.update(dx, dy, time, mDecelerateInterpolator);
            }
        }
    }

    @Override
    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // Milliseconds per inch divided by dots per inch gives milliseconds per pixel. For
        // example, 60 over 480 dpi is 0.125.
        return PagerConfig.getMillisecondsPreInch() / displayMetrics.densityDpi;
    }
}
