/*
 * Draws a weekly line chart with two series over seven day columns: three horizontal grid lines
 * labelled 0%, half and full scale, one label per day under the chart, and one polyline per
 * series. setValues stores the scale, the two value arrays and their colours, then calls
 * invalidate so that onDraw repaints with them. The scale is either 50 or 100. Each value is
 * capped at the scale, so points never rise above the top grid line.
 */
package com.ixnetec.partybuilding.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 周活跃度折线图：周一到周日两条折线（支部、平台），纵轴为百分比，有值达到50%时满格为100%，否则为50%
 */
public class StatisticsView extends View {
    private static final String[] DAYS = {"一", "二", "三", "四", "五", "六", "日"};

    private final Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float[] firstValues = new float[7];
    private float[] secondValues = new float[7];
    private int firstColor = Color.RED;
    private int secondColor = Color.BLUE;
    /**
     * The top of the vertical axis in percent. It starts at 50 and setValues changes it to 100 or
     * 50.
     */
    private float max = 50;

    public StatisticsView(Context context) {
        this(context, null);
    }

    public StatisticsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Line widths and text size are given in dp and multiplied by density, so they keep the
        // same physical size on every screen.
        float density = getResources().getDisplayMetrics().density;
        axisPaint.setColor(Color.parseColor("#DDDDDD"));
        axisPaint.setStrokeWidth(density);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * density);
        textPaint.setColor(Color.parseColor("#999999"));
        textPaint.setTextSize(11 * density);
    }

    /**
     * @param isMax        是否有值达到50%（纵轴满格100%）
     * @param firstValues  周一到周日的百分比
     * @param secondValues 周一到周日的百分比
     */
    public void setValues(boolean isMax, float[] firstValues, float[] secondValues, int firstColor, int secondColor) {
        // The series values are not scanned here, so the caller decides whether the chart uses the
        // 100% scale.
        this.max = isMax ? 100 : 50;
        this.firstValues = firstValues;
        this.secondValues = secondValues;
        this.firstColor = firstColor;
        this.secondColor = secondColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The left margin is wide enough for the widest axis label, "100%", plus 8 px of gap. The
        // same margin is used for both scales.
        float left = textPaint.measureText("100%") + getPaddingLeft() + 8;
        float top = getPaddingTop() + textPaint.getTextSize();
        // Two text heights are kept free below the plot for the day labels, which are drawn at 1.5
        // text heights under the bottom grid line.
        float bottom = getHeight() - getPaddingBottom() - textPaint.getTextSize() * 2;
        float width = getWidth() - getPaddingRight() - left;
        // On a view too small for the margins, nothing past the background is drawn, which avoids
        // negative sizes.
        if (width <= 0 || bottom <= top) return;
        for (int i = 0; i <= 2; i++) {
            // i = 0 is the bottom line and i = 2 is the top line. With max = 50 the labels read
            // 0%, 25% and 50%.
            float y = bottom - (bottom - top) * i / 2;
            canvas.drawLine(left, y, left + width, y, axisPaint);
            canvas.drawText((int) (max * i / 2) + "%", getPaddingLeft(), y, textPaint);
        }
        // Each day gets a column of equal width. Labels and points sit at the centre of their
        // column.
        float step = width / DAYS.length;
        for (int i = 0; i < DAYS.length; i++) {
            canvas.drawText(DAYS[i], left + step * i + step / 2 - textPaint.measureText(DAYS[i]) / 2,
                    bottom + textPaint.getTextSize() * 1.5f, textPaint);
        }
        drawLine(canvas, firstValues, firstColor, left, top, bottom, step);
        drawLine(canvas, secondValues, secondColor, left, top, bottom, step);
    }

    private void drawLine(Canvas canvas, float[] values, int color, float left, float top, float bottom, float step) {
        Path path = new Path();
        // A shorter array draws fewer points, and entries past the seventh are ignored.
        for (int i = 0; i < values.length && i < DAYS.length; i++) {
            float x = left + step * i + step / 2;
            // The value is capped at max and mapped linearly into the plot. With max = 50, a value
            // of 25 lands halfway between bottom and top, and 80 is drawn at top.
            float y = bottom - (bottom - top) * Math.min(values[i], max) / max;
            if (i == 0) path.moveTo(x, y);
            else path.lineTo(x, y);
        }
        linePaint.setColor(color);
        canvas.drawPath(path, linePaint);
    }
}
