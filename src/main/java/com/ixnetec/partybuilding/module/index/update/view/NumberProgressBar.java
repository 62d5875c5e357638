/*
 * Draws a horizontal bar in three parts: a reached segment from the left padding, the integer
 * percentage right after it, and an unreached segment from past the text to the right padding.
 * setMax and setProgress update the state and call invalidate, and onDraw recomputes every
 * position from progress/max on each pass.
 */
package com.ixnetec.partybuilding.module.index.update.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 功能：带百分数的进度条：已完成的一段、百分数、未完成的一段
 */
public class NumberProgressBar extends View {
    private static final int REACHED_COLOR = 0xffe94339;
    private static final int UNREACHED_COLOR = 0xffcccccc;

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int max = 100;
    private int progress;

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        barPaint.setStrokeWidth(2 * density);
        textPaint.setColor(REACHED_COLOR);
        textPaint.setTextSize(12 * density);
    }

    public void setMax(int max) {
        // Only positive values replace max, so the divisions in onDraw never divide by zero.
        if (max > 0) this.max = max;
        invalidate();
    }

    public void setProgress(int progress) {
        // The value is clamped to 0..max; for example, 150 with max 100 becomes 100, and -5
        // becomes 0.
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is 1.5 text sizes plus vertical padding; 12 * density at density 2 gives 24px
        // text and a 36px body. Width takes whatever size the spec offers.
        int height = (int) (textPaint.getTextSize() * 1.5f) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // This uses integer division, so 1 of 3 shows 33%.
        String text = progress * 100 / max + "%";
        float textWidth = textPaint.measureText(text);
        float gap = textPaint.getTextSize() / 3;
        float left = getPaddingLeft();
        // The bar length leaves out the text and a gap on each side of it, so at full progress the
        // text ends exactly where the right padding begins.
        float width = getWidth() - getPaddingLeft() - getPaddingRight() - textWidth - 2 * gap;
        float y = getHeight() / 2f;
        float reachedEnd = left + width * progress / max;
        barPaint.setColor(REACHED_COLOR);
        if (progress > 0) canvas.drawLine(left, y, reachedEnd, y, barPaint);
        canvas.drawText(text, reachedEnd + gap, y - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        barPaint.setColor(UNREACHED_COLOR);
        float unreachedStart = reachedEnd + textWidth + 2 * gap;
        if (unreachedStart < left + width + textWidth + 2 * gap) {
            canvas.drawLine(unreachedStart, y, getWidth() - getPaddingRight(), y, barPaint);
        }
    }
}
