package com.ixnetec.partybuilding.module.index.tab;

import android.content.Context;
import android.util.AttributeSet;

import com.flyco.tablayout.SlidingTabLayout;

/**
 * The home screen's news tab strip: the sliding tab row of its node pages.
 */
public class MySlidingTabLayout extends SlidingTabLayout {
    public MySlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
