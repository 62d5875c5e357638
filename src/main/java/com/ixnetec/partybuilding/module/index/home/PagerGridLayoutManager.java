package com.ixnetec.partybuilding.module.index.home;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * The home column grid: rows of items laid out in horizontal pages of one screen width, so that a
 * scroll to an item brings its page's first column to the left edge (PagerGridSmoothScroller).
 */
public class PagerGridLayoutManager extends GridLayoutManager {
    public PagerGridLayoutManager(Context context, int rows) {
        super(context, rows, HORIZONTAL, false);
    }

    /**
     * The distance (x, y) that brings the first column of the item's page to the left edge.
     */
    public int[] getSnapOffset(int position) {
        if (getChildCount() == 0) return new int[]{0, 0};
        View first = getChildAt(0);
        int columnWidth = getDecoratedMeasuredWidth(first);
        int perPage = columnWidth == 0 ? 1 : Math.max(1, getWidth() / columnWidth);
        int column = position / getSpanCount();
        int pageStart = column / perPage * perPage * columnWidth;
        int scrolled = getPosition(first) / getSpanCount() * columnWidth - getDecoratedLeft(first);
        return new int[]{pageStart - scrolled, 0};
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        PagerGridSmoothScroller scroller = new PagerGridSmoothScroller(recyclerView);
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
