/*
 * Builds the main bottom bar with one tab per MainActivity.mainBottomItems entry and relays taps
 * to the activity. A tap passes its index to setCurTabToIndex, and the activity calls back
 * setCurTabSelect to move the selected state, which drives the selector drawables. curIndex holds
 * the selected tab, and the activity reads it to know which fragment to hide. The inflating
 * context must be a MainActivity, because the constructor casts it.
 */
package com.ixnetec.partybuilding.module.main;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnetec.partybuilding.R;

public class MainBottomView extends LinearLayout implements View.OnClickListener {
    private MainActivity mainSlidingActivity;
    private LayoutInflater inflater;
    /**
     * This starts at 0 before any tab is drawn as selected; MainActivity's startup call to index 0
     * applies that selection.
     */
    private int curIndex = 0;// 标记当前是第几个点击
    private MainBottomViewBean[] mainBottomViewBeans = null;

    public MainBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mainSlidingActivity = (MainActivity) context;
        inflater = ((Activity) context).getLayoutInflater();
        initView();
    }

    public void initView() {
        mainBottomViewBeans = new MainBottomViewBean[mainSlidingActivity.mainBottomItems.length];
        android.widget.LinearLayout.LayoutParams params =
                new android.widget.LinearLayout.LayoutParams(
                        android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
                        android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
        // Every tab shares these params with weight 1, so the five tabs split the bar's width
        // equally.
        params.weight = 1;// 给底部按钮尺寸
        for (int i = 0; i < mainSlidingActivity.mainBottomItems.length; i++) {// 给底部条目尺寸
            View view = inflater
                    .inflate(R.layout.main_tab_item_view, null);
            view.setLayoutParams(params);

            MainBottomViewBean bean = new MainBottomViewBean();
            bean.setLayout((RelativeLayout) view
                    .findViewById(R.id.main_content_bottom_rl));
            bean.setBackageView((ImageView) view
                    .findViewById(R.id.main_content_bottom_iv));
            bean.setTextView((TextView) view
                    .findViewById(R.id.main_content_bottom_tv));
            bean.getBackageView()
                    .setBackgroundResource(
                            mainSlidingActivity.mainBottomItems[i].getDrawable());
            bean.getTextView().setText(mainSlidingActivity.mainBottomItems[i].getText());
            mainBottomViewBeans[i] = bean;

            // The tag stores the tab's position, which onClick reads back as the index.
            view.setTag(i);
            view.setOnClickListener(this);
            addView(view);
        }
    }

    public void onClick(View view) {
        int index = (int) view.getTag();
        mainSlidingActivity.setCurTabToIndex(index);
    }

    // 切换选中的底部条目
    public void setCurTabSelect(int index) {
        // For example, with curIndex 0 and index 3, tab 0's icon and text are unselected, tab 3's
        // are selected, and curIndex becomes 3.
        mainBottomViewBeans[curIndex].getBackageView().setSelected(false);
        mainBottomViewBeans[curIndex].getTextView().setSelected(false);
        mainBottomViewBeans[index].getTextView().setSelected(true);
        mainBottomViewBeans[index].getBackageView().setSelected(true);
        curIndex = index;
    }

    public int getCurIndex() {
        return curIndex;
    }
}
