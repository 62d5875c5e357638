package com.ixnetec.partybuilding.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * One cell of NineGridLayout: an image that, for a video post, shows a play mark over the
 * picture.
 */
public class RatioImageView extends ImageView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path play = new Path();
    private boolean isVideo;

    public RatioImageView(Context context) {
        this(context, null);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Marks the cell at pos, showing url, as a video cell or an image cell.
     */
    public void setType(boolean isVideo, int pos, String url) {
        this.isVideo = isVideo;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!isVideo) return;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = Math.min(getWidth(), getHeight()) / 6f;
        paint.setColor(Color.argb(160, 0, 0, 0));
        canvas.drawCircle(cx, cy, r, paint);
        play.reset();
        play.moveTo(cx - r / 3, cy - r / 2);
        play.lineTo(cx + r / 2, cy);
        play.lineTo(cx - r / 3, cy + r / 2);
        play.close();
        paint.setColor(Color.WHITE);
        canvas.drawPath(play, paint);
    }
}
