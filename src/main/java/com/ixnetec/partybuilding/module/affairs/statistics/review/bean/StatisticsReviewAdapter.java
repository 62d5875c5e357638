/*
 * Lists organisations with their name and formatted rate. Any row whose rate is not exactly 1 is
 * highlighted and shows a tip icon, and tapping the icon reports that row's OrgData to the
 * listener set through setListeners.
 */
package com.ixnetec.partybuilding.module.affairs.statistics.review.bean;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixnetec.common.adapter.BaseRecyclerAdapter;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.module.affairs.statistics.sanhuiyike.bean.OrgData;
import com.ixnetec.partybuilding.utils.NumberUtil;

public class StatisticsReviewAdapter extends BaseRecyclerAdapter<OrgData> {

    private OnTipClickListeners listeners;

    class ViewHolder extends BaseViewHolder {


        @BindView(R.id.branch_title)
        TextView mTvTitle;
        @BindView(R.id.branch_percentage)
        TextView mTvPercent;
        @BindView(R.id.iv_point)
        ImageView mIvTip;


        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void fillData(final OrgData data, int position) {
            mTvTitle.setText(data.getOrgName());
            mTvPercent.setText(NumberUtil.getPercentFormat(data.getRate()));
            // Uses an exact double comparison: a rate of 0.5 shows the icon and red text, while
            // 1.0 hides the icon and uses grey. Both branches set visibility and colour because
            // recycled holders keep the previous row's state.
            if (data.getRate()!=1){
                mIvTip.setVisibility(View.VISIBLE);
                mTvPercent.setTextColor(Color.parseColor("#FF5D5D"));
            }else {
                mIvTip.setVisibility(View.GONE);
                mTvPercent.setTextColor(Color.parseColor("#8B969C"));
            }
            // The click handler captures this row's data and reads listeners at click time. A
            // listener set after binding still receives clicks, and a null listener makes the tap
            // do nothing.
            mIvTip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listeners != null) {
                        listeners.onClick(data);
                    }
                }
            });
        }
    }

    @Override
    public int getItemLayoutResId(int viewType) {
        return R.layout.item_statistics_review;
    }

    @Override
    public BaseViewHolder createViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }


    public void setListeners(OnTipClickListeners listeners) {
        this.listeners = listeners;
    }

    public interface OnTipClickListeners {
        void onClick(OrgData orgData);
    }
}
