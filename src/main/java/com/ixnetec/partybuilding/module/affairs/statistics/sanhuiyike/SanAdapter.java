/*
 * Renders a list of OrgData rows with the item_san layout. Each row shows the organisation name
 * and its rate, formatted as a percentage by NumberUtil, coloured by whether the rate is exactly
 * 1.
 */
package com.ixnetec.partybuilding.module.affairs.statistics.sanhuiyike;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ixnetec.common.adapter.BaseRecyclerAdapter;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.module.affairs.statistics.sanhuiyike.bean.OrgData;
import com.ixnetec.partybuilding.utils.NumberUtil;

public class SanAdapter extends BaseRecyclerAdapter<OrgData> {
    @Override
    public int getItemLayoutResId(int viewType) {
        return R.layout.item_san;
    }

    @Override
    public BaseViewHolder createViewHolder(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.branch_title)
        TextView mTvTitle;
        @BindView(R.id.branch_percentage)
        TextView mTvPercent;

        public ViewHolder(View view) {
            super(view);
        }

        @Override
        public void fillData(OrgData data, int position) {
            mTvTitle.setText(data.getOrgName());
            mTvPercent.setText(NumberUtil.getTwoPercentFormat(data.getRate()));
            // Only a rate of exactly 1 gets the second color. Any other value, such as 0.5 or a
            // value above 1, gets the first.
            if (data.getRate() != 1) {
                mTvPercent.setTextColor(Color.parseColor("#FF5D5D"));
            } else {
                mTvPercent.setTextColor(Color.parseColor("#8B969C"));
            }

        }
    }

}
