/*
 * Draws the pieces clockwise from the top inside the largest centred square that fits within the
 * padding. setData replaces the pieces and requests a redraw.
 */
package com.ixnetec.partybuilding.module.affairs.statistics.sanhuiyike;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * des: 饼图，每块的角度按其数值占总数的比例
 */
public class PieChartView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private List<PieceDataHolder> mData = new ArrayList<>();

    public PieChartView(Context context) {
        super(context);
    }

    public PieChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(List<PieceDataHolder> data) {
        // A null list becomes an empty one; the given list is kept by reference, so later changes
        // to it show at the next redraw.
        mData = data == null ? new ArrayList<PieceDataHolder>() : data;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float total = 0;
        for (PieceDataHolder piece : mData) {
            total += piece.value;
        }
        // An empty list or a zero total draws nothing and avoids dividing by zero.
        if (total <= 0) {
            return;
        }
        // For example, a 300 x 200 view with no padding gives size 200, left 50 and top 0.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        mRect.set(left, top, left + size, top + size);
        // Android measures arc angles clockwise from three o'clock, so -90 starts at twelve
        // o'clock.
        float start = -90;
        for (PieceDataHolder piece : mData) {
            // For example, values 1 and 3 give a total of 4 and sweeps of 90 and 270 degrees.
            float sweep = piece.value / total * 360;
            mPaint.setColor(piece.color);
            canvas.drawArc(mRect, start, sweep, true, mPaint);
            start += sweep;
        }
    }

    /**
     * 饼图的一块：数值、颜色和标注
     */
    public static class PieceDataHolder {
        private final float value;
        private final int color;
        private final String marker;

        public PieceDataHolder(float value, int color, String marker) {
            this.value = value;
            this.color = color;
            this.marker = marker;
        }
    }
}
