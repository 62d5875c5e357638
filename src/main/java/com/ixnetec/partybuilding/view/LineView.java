/*
 * Draws a line chart: setData stores the values and a ceiling, then redraws. onDraw spaces the
 * points evenly across the width and scales each into the band between two text heights from the
 * top and bottom. It then joins neighbours with lines and writes each value above its point and
 * its 1-based index near the bottom.
 */
package com.ixnetec.partybuilding.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * des: 折线图：一年各月的完成数，纵轴从0到最大目标数
 */
public class LineView extends View {
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The list is held as given, not copied, so changes the caller makes to it show up on the next
     * redraw.
     */
    private List<Integer> mData = new ArrayList<>();
    /**
     * Starts at 1 so the scaling divides by a positive number even before setData is called.
     */
    private int mMax = 1;

    public LineView(Context context) {
        this(context, null);
    }

    public LineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stroke width and text size are multiplied by density, so they keep the same physical
        // size on any screen.
        float density = context.getResources().getDisplayMetrics().density;
        mLinePaint.setColor(Color.parseColor("#DD292A"));
        mLinePaint.setStrokeWidth(2 * density);
        mTextPaint.setColor(Color.parseColor("#1C252A"));
        mTextPaint.setTextSize(10 * density);
    }

    /**
     * data: 各点的数值，按顺序从左到右；max: 纵轴最大值（不大于0时按1）
     */
    public void setData(List<Integer> data, int max) {
        // null becomes an empty list, which onDraw then skips.
        mData = data == null ? new ArrayList<Integer>() : data;
        mMax = max > 0 ? max : 1;
        invalidate();
    }

    public List<Integer> getData() {
        return mData;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = mData.size();
        if (count == 0) {
            return;
        }
        float textHeight = mTextPaint.getTextSize();
        // Leaves two text heights at the bottom for labels and two at the top for value text; with
        // a text size of 20 and a height of 200, points lie between 40 and 160.
        float bottom = getHeight() - textHeight * 2;
        float top = textHeight * 2;
        // Using count + 1 gaps keeps the first and last points one step from the edges; 5 points
        // on a width of 600 sit at 100, 200, and so on up to 500.
        float step = getWidth() / (float) (count + 1);
        float lastX = 0, lastY = 0;
        for (int i = 0; i < count; i++) {
            int value = mData.get(i);
            float x = step * (i + 1);
            // Values above mMax are capped at the top line; with a band of 40 to 160 and mMax 6, a
            // value of 3 lands at 160 - 120 * 3 / 6 = 100.
            float y = bottom - (bottom - top) * Math.min(value, mMax) / mMax;
            if (i > 0) {
                canvas.drawLine(lastX, lastY, x, y, mLinePaint);
            }
            // The point radius is twice the line width, so it also grows with density.
            canvas.drawCircle(x, y, mLinePaint.getStrokeWidth() * 2, mLinePaint);
            String text = String.valueOf(value);
            // The value text is centred on x and drawn half a text height above the point.
            canvas.drawText(text, x - mTextPaint.measureText(text) / 2, y - textHeight / 2, mTextPaint);
            String label = String.valueOf(i + 1);
            // The label is the point's 1-based position, so the third point shows 3, drawn half a
            // text height above the bottom edge.
            canvas.drawText(label, x - mTextPaint.measureText(label) / 2, getHeight() - textHeight / 2, mTextPaint);
            lastX = x;
            lastY = y;
        }
    }
}
