/*
 * Each bound row shows its bean's title, and its play view hands that same bean to the listener
 * set through setOnClick. The listener is read at tap time, so it can be set before or after rows
 * are bound.
 */
package com.ixnetec.partybuilding.module.community.online.content.bean;

import android.view.View;
import android.widget.TextView;

import com.ixnetec.common.adapter.BaseRecyclerAdapter;
import com.ixnetec.partybuilding.R;

/**
 * 网上党校课程列表：每行课程标题和播放按钮，点击播放回调该课程
 */
public class DetailAdapter extends BaseRecyclerAdapter<OnlineDetailBean> {
    /**
     * Null until setOnClick is called; taps before then do nothing.
     */
    private OnButtonClickListener listener;

    @Override
    public int getItemLayoutResId(int viewType) {
        return R.layout.item_online_course;
    }

    @Override
    public BaseViewHolder createViewHolder(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    public void setOnClick(OnButtonClickListener listener) {
        this.listener = listener;
    }

    public interface OnButtonClickListener {
        void onClick(OnlineDetailBean bean);
    }

    class ViewHolder extends BaseViewHolder {
        TextView mTvTitle;
        TextView mTvPlay;

        ViewHolder(View view) {
            super(view);
            mTvTitle = (TextView) view.findViewById(R.id.course_title);
            mTvPlay = (TextView) view.findViewById(R.id.course_play);
        }

        @Override
        public void fillData(final OnlineDetailBean bean, int position) {
            mTvTitle.setText(bean.getTitle());
            // A fresh click listener on every bind replaces the old one, so a reused row reports
            // the bean it currently shows.
            mTvPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read when the tap happens, not when the row is bound.
                    if (listener != null) {
                        listener.onClick(bean);
                    }
                }
            });
        }
    }
}
