/*
 * ViewPager whose own touch handling is switched off, so users cannot swipe between pages.
 */
package com.ixnetec.partybuilding.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class NoScrollViewPager extends ViewPager {

    /**
     * Never changed in the shown code, so both handlers always take the early return.
     */
    private boolean noScroll = true;

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        if (noScroll) {
            // Returning false from both handlers means the pager neither intercepts nor consumes
            // touches, so child views still get them.
            return false;
        } else {
            return super.onTouchEvent(motionEvent);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        if (noScroll) {
            return false;
        } else {
            return super.onInterceptTouchEvent(motionEvent);
        }
    }
}
