package com.ixnetec.partybuilding.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * Vertical marquee of the home screen's notices: shows its views one at a time, each sliding up
 * after the other every three seconds.
 */
public class UPMarqueeView extends ViewFlipper {
    public UPMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static TranslateAnimation slide(float fromY, float toY) {
        TranslateAnimation animation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, fromY,
                TranslateAnimation.RELATIVE_TO_SELF, toY);
        animation.setDuration(500);
        return animation;
    }

    public void setViews(List<View> views) {
        stopFlipping();
        removeAllViews();
        for (View view : views) addView(view);
        if (views.size() > 1) startFlipping();
    }
}
