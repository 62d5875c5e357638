/*
 * Shows one row per result level: the row position chooses the level label and the colour of the
 * completion text, and the string item supplies that text. Positions 0 to 4 map to five fixed
 * labels, so the item order must follow that sequence.
 */
package com.ixnetec.partybuilding.module.affairs.statistics.review.bean;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ixnetec.common.adapter.BaseRecyclerAdapter;
import com.ixnetec.partybuilding.R;

public class StatisticsReviewCompleteAdapter extends BaseRecyclerAdapter<String> {

    class ViewHolder extends BaseViewHolder {


        @BindView(R.id.tv_complete)
        TextView mTvComplete;
        @BindView(R.id.tv_text)
        TextView mTvText;
        @BindView(R.id.view)
        View mView;


        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void fillData(String completeText, int position) {
            // Reset to visible first because holders are recycled; positions 2 and 4 then hide
            // mView with INVISIBLE, which keeps its space in the layout.
            mView.setVisibility(View.VISIBLE);
            if (position == 0) {
                mTvText.setText("优秀");
                mTvComplete.setTextColor(Color.parseColor("#FF5D5D"));
            } else if (position == 1) {
                mTvText.setText("合格");
                mTvComplete.setTextColor(Color.parseColor("#51A0EB"));
            } else if (position == 2) {
                mTvText.setText("基本合格");
                mTvComplete.setTextColor(Color.parseColor("#9B72E5"));
                mView.setVisibility(View.INVISIBLE);
            } else if (position == 3) {
                mTvText.setText("不合格");
                mTvComplete.setTextColor(Color.parseColor("#F45680"));
            } else if (position == 4) {
                mTvText.setText("不评定等次");
                mTvComplete.setTextColor(Color.parseColor("#A0A8AB"));
                mView.setVisibility(View.INVISIBLE);
            }
            // The item string is written after the branch, so every position shows its text.
            mTvComplete.setText(completeText);

        }
    }

    @Override
    public int getItemLayoutResId(int viewType) {
        return R.layout.item_review_complete;
    }

    @Override
    public BaseViewHolder createViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }
}
