/*
 * Holds the container, icon and label views of one bottom tab, so that MainBottomView can change a
 * tab's selected state by index without looking the views up again.
 */
package com.ixnetec.partybuilding.module.main;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class MainBottomViewBean {
	// 背景
	private ImageView backageView;
	// 文字
	private TextView textView;
	private RelativeLayout layout;
	public ImageView getBackageView() {
		return backageView;
	}
	public void setBackageView(ImageView backageView) {
		this.backageView = backageView;
	}
	public TextView getTextView() {
		return textView;
	}
	public void setTextView(TextView textView) {
		this.textView = textView;
	}
	public RelativeLayout getLayout() {
		return layout;
	}
	public void setLayout(RelativeLayout layout) {
		this.layout = layout;
	}


}
