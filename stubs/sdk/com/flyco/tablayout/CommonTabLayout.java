/*
 * Stand-in for the FlycoTabLayout library's CommonTabLayout (not served): a row of tab titles from
 * the tab entities; a tap selects a tab and tells the listener.
 */
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class CommonTabLayout extends LinearLayout {
    private OnTabSelectListener listener;
    private int current;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * An empty list leaves no tabs and sets current to 0 in this stub, unlike FlycoTabLayout,
     * whose setTabData throws IllegalStateException for a null or empty list.
     */
    public void setTabData(ArrayList<CustomTabEntity> tabs) {
        removeAllViews();
        for (int i = 0; i < tabs.size(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(tabs.get(i).getTabTitle());
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(v -> {
                boolean reselect = position == current;
                setCurrentTab(position);
                if (listener == null) return;
                if (reselect) listener.onTabReselect(position);
                else listener.onTabSelect(position);
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        setCurrentTab(Math.min(current, Math.max(0, tabs.size() - 1)));
    }

    public void setCurrentTab(int position) {
        current = position;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
            ((TextView) getChildAt(i)).setTextColor(i == position ? Color.RED : Color.DKGRAY);
        }
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }
}
