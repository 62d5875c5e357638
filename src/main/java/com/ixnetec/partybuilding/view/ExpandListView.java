/*
 * A RecyclerView that replaces its height spec with an AT_MOST spec of a very large size, so it
 * measures to the total height of its items instead of a bounded viewport; width measuring is
 * unchanged.
 */
package com.ixnetec.partybuilding.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 自适应高度的列表
 */

public class ExpandListView extends RecyclerView {
    public ExpandListView(Context context) {
        super(context);
    }

    public ExpandListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Shifting right by two keeps the size inside the 30 bits a MeasureSpec holds, since the
        // top two bits store the mode.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
