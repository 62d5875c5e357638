package com.ixnetec.partybuilding.module.mine.integral;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnetec.common.adapter.BaseRecyclerAdapter;
import com.ixnetec.common.utils.StringUtils;
import com.ixnetec.partybuilding.R;

/**
 * Lists points-guide rows with one fixed layout for every view type. Each row shows the action's
 * name, its points per action and daily cap, the points earned so far out of that cap, and an icon
 * marking whether the cap is reached.
 */
public class IntegralGuideAdapter extends BaseRecyclerAdapter<IntegralGuideBean> {
    @Override
    public int getItemLayoutResId(int viewType) {
        return R.layout.item_integral_guide;
    }

    @Override
    public BaseViewHolder createViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseViewHolder {
        TextView name;
        TextView branch;
        TextView get;
        TextView total;
        ImageView mIv;

        public ViewHolder(View view) {
            super(view);
        }

        @Override
        public void fillData(IntegralGuideBean data, int position) {
            // The alias wins when it is non-empty; otherwise the action description is shown.
            if (StringUtils.isEmpty(data.getAlias())) {
                name.setText(data.getActionDesc());
            } else {
                name.setText(data.getAlias());
            }
            // A remark gets a trailing comma so it sits between the per-action points and the cap;
            // with pointValue 1, remark "x" and cycleMaxTimes 5 the text is "1分/x,每日上限5".
            String actionRemark = data.getActionRemark();
            if (StringUtils.isEmpty(actionRemark)) {
                actionRemark = "";
            } else {
                actionRemark = actionRemark + ",";
            }
            branch.setText(data.getPointValue() + "分/" + actionRemark + "每日上限" + data.getPointValue() * data.getCycleMaxTimes());
            get.setText(data.getGotPoint() + "");
            // The cap is cycleMaxTimes times pointValue, the same product the activity uses to
            // ignore taps on finished rows.
            if (data.getGotPoint() >= data.getCycleMaxTimes() * data.getPointValue()) {
                mIv.setImageResource(R.drawable.zhifenzhiyin_wancheng);
            } else {
                mIv.setImageResource(R.drawable.iv_arrow_into);
            }
            total.setText("/" + data.getCycleMaxTimes() * data.getPointValue());
        }
    }
}
