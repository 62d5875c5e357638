/*
 * Shows one card summary per row from CardInfo items, with the item_card layout for every view
 * type. ViewHolder.fillData writes the title, status label, description and both counts. It also
 * wires the study button to the adapter's single OnButtonListener, which can be set or replaced
 * before or after rows are bound.
 */
package com.ixnetec.partybuilding.module.community.cardList.bean;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import com.ixnetec.common.adapter.BaseRecyclerAdapter;
import com.ixnetec.partybuilding.R;

public class CardAdapter extends BaseRecyclerAdapter<CardInfo> {

    /**
     * May be null; study clicks are then ignored.
     */
    private OnButtonListener listener;

    @Override
    public BaseViewHolder createViewHolder(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    public void setOnButtonListener(OnButtonListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemLayoutResId(int viewType) {
        return R.layout.item_card;
    }

    class ViewHolder extends BaseViewHolder {

        AppCompatTextView mTvTitle;
        AppCompatTextView mTvStatus;
        AppCompatTextView mTvIntro;
        AppCompatTextView mTvCardNumber;
        AppCompatTextView mTvStudyPeopleNumber;
        AppCompatButton mTvStudy;

        public ViewHolder(View view) {
            super(view);
        }

        @Override
        public void fillData(final CardInfo data, int position) {
            mTvTitle.setText(data.getTitle());
            // Status 0, 1 and 2 map to not started, studying and finished. Any other value leaves
            // whatever text the view already holds.
            if (data.getStatus() == 0) {//未开始学习
                mTvStatus.setText("未开始");
            } else if (data.getStatus() == 1) {//正在学习中
                mTvStatus.setText("学习中");
            } else if (data.getStatus() == 2) {
                mTvStatus.setText("已学完");
            }
            mTvIntro.setText(data.getDesc());
            mTvCardNumber.setText("共" + data.getCardCount() + "张卡");
            mTvStudyPeopleNumber.setText("共" + data.getPeopleCount() + "人学习");
            // A new click listener is set on each bind so it captures this row's data. listener is
            // read at click time, so a later setOnButtonListener still takes effect.
            mTvStudy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onClick(view, data);
                    }
                }
            });
        }
    }

    public interface OnButtonListener {
        void onClick(View view, CardInfo data);
    }

}
