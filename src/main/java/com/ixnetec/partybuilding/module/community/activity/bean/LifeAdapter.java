/*
 * Recycler adapter for LifeInfo rows. createViewHolder and getItemLayoutResId give the base
 * adapter a ViewHolder over item_life. The holder's fillData copies one record's theme, status
 * badge, start and end times, place and staff into its bound TextViews.
 */
package com.ixnetec.partybuilding.module.community.activity.bean;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ixnetec.common.AppUtil.AppUtil;
import com.ixnetec.common.adapter.BaseRecyclerAdapter;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.utils.TimeUtils;

public class LifeAdapter extends BaseRecyclerAdapter<LifeInfo> {

    @Override
    public BaseViewHolder createViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    public int getItemLayoutResId(int viewType) {
        return R.layout.item_life;
    }

    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_status)
        TextView mTvStatus;
        @BindView(R.id.tv_start_date)
        TextView mTvStartTime;
        @BindView(R.id.tv_end_date)
        TextView mTvEndDate;
        @BindView(R.id.tv_address)
        TextView mTvAddress;
        @BindView(R.id.tv_people)
        TextView mTvPeople;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void fillData(LifeInfo info, int position) {
            mTvTitle.setText(info.getTheme());
            // Status 0 (not started) and 1 (in progress) both get white text on the ing
            // background. Every other value, such as 2, 3 or -1, falls to the ended branch with
            // grey text on the over background.
            if (info.getStatus() == 0) {
                mTvStatus.setText("未开始");
                mTvStatus.setTextColor(AppUtil.getColor(R.color.white));
                mTvStatus.setBackgroundResource(R.drawable.ing_radius_3dp);
            } else if (info.getStatus() == 1) {
                mTvStatus.setText("进行中");
                mTvStatus.setTextColor(AppUtil.getColor(R.color.white));
                mTvStatus.setBackgroundResource(R.drawable.ing_radius_3dp);
            } else {
                mTvStatus.setText("已结束");
                mTvStatus.setTextColor(AppUtil.getColor(R.color.color_bcbcbc));
                mTvStatus.setBackgroundResource(R.drawable.over_radius_3dp);
            }
            // Both dates are passed to TimeUtils.longToAll exactly as LifeInfo stores them, with
            // no conversion here.
            mTvStartTime.setText(TimeUtils.longToAll(info.getStartDate()));
            mTvEndDate.setText(TimeUtils.longToAll(info.getEndDate()));
            // String concatenation turns a null place or staff into the literal text null after
            // the label rather than throwing.
            mTvAddress.setText("活动地点：" + info.getPlace());
            mTvPeople.setText("参与人员：" + info.getStaff());
        }
    }
}
