/*
 * Lists branch rankings in a recycler list, showing each branch either by average points per
 * person or by participation rate. The isAve flag decides which rank and which score each
 * ViewHolder shows. It is set at construction or later through setAve, and the inner holder reads
 * it at bind time. setAve rebinds every row, so the whole list switches together.
 */
package com.ixnetec.partybuilding.module.community.integral.branch.bean;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixnetec.common.adapter.BaseRecyclerAdapter;
import com.ixnetec.partybuilding.R;

import java.text.NumberFormat;

public class IntegralBranchAdapter extends BaseRecyclerAdapter<IntegralBranchInfo.BranchRank> {

    private boolean isAve;

    public IntegralBranchAdapter(boolean isAve){
        this.isAve = isAve;
    }

    @Override
    public BaseViewHolder createViewHolder(View view, int i) {
        return new ViewHolder(view);
    }

    @Override
    public int getItemLayoutResId(int i) {
        return R.layout.item_integral_branch;
    }

    class ViewHolder extends BaseViewHolder{

        @BindView(R.id.iv_integral_rang)
        ImageView mIvRang;

        @BindView(R.id.integral_rang)
        TextView mTvRang;

        @BindView(R.id.integral_name)
        TextView mTvName;

        @BindView(R.id.integral_score)
        TextView mTvScore;

        @BindView(R.id.integral_total_count)
        TextView mTvTotalCount;

        @BindView(R.id.integral_inv)
        TextView mTvInv;

        @BindView(R.id.integral_total_score)
        TextView mTvTotalScore;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void fillData(IntegralBranchInfo.BranchRank info, int position) {
            // The rank comes from the field that matches the current mode, so the same item can
            // show a different place in each mode.
            int rank ;
            if (isAve){
                rank = info.getAveragePointRank();
            }else {
                rank = info.getInvolveRatioRank();
            }
            // 排名信息
            if (rank == 1){
                mIvRang.setVisibility(View.VISIBLE);
                mIvRang.setImageResource(R.drawable.integral_one);
                mTvRang.setVisibility(View.GONE);
            }else if (rank == 2){
                mIvRang.setVisibility(View.VISIBLE);
                mIvRang.setImageResource(R.drawable.integral_two);
                mTvRang.setVisibility(View.GONE);
            }else if (rank == 3){
                mIvRang.setVisibility(View.VISIBLE);
                mIvRang.setImageResource(R.drawable.integral_three);
                mTvRang.setVisibility(View.GONE);
            }else {
                mIvRang.setVisibility(View.GONE);
                mTvRang.setVisibility(View.VISIBLE);
                mTvRang.setText(rank + "");
            }
            mTvName.setText(info.getOrg().getFullName());
            mTvTotalCount.setText(info.getTotalPeopleCount() + "");
            mTvInv.setText(info.getInvolvePeopleCount() + "");
            mTvTotalScore.setText(info.getTotalPoint() + "");
            if (isAve){
                mTvScore.setText(average(info.getAveragePoint()) + "分");
            }else {
                // involveRatio is stored as a fraction, so 0.856 becomes about 85.6 before
                // formatting and shows as "85.6%".
                mTvScore.setText(average(info.getInvolveRatio() * 100) + "%");
            }
        }
    }

    /**
     * Uses the default locale's number format, which keeps at most three decimals and adds
     * grouping separators. For example, 1234.5678 shows as "1,234.568" in an English locale.
     */
    private String average(double ave){
        return NumberFormat.getInstance().format(ave);
    }

    public void setAve(boolean isAve){
        this.isAve = isAve;
        notifyDataSetChanged();
    }
}
