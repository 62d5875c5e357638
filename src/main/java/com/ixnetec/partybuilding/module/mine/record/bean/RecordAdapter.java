/*
 * Adapter that lists RecordInfo entries in rows inflated from item_record; the base adapter asks
 * here for the layout and the holder, and each holder fills its date, description and signed point
 * value from one entry.
 */
package com.ixnetec.partybuilding.module.mine.record.bean;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ixnetec.common.adapter.BaseRecyclerAdapter;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.utils.TimeUtils;

public class RecordAdapter extends BaseRecyclerAdapter<RecordInfo> {
    @Override
    public int getItemLayoutResId(int viewType) {
        return R.layout.item_record;
    }

    @Override
    public BaseViewHolder createViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.item_record_date)
        TextView mTvDate;

        @BindView(R.id.item_record_content)
        TextView mTvContent;

        @BindView(R.id.item_record_score)
        TextView mTvScore;

        //记得加super啊
        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void fillData(RecordInfo data, int position) {
            mTvContent.setText(data.getActionDesc());
            mTvDate.setText(TimeUtils.longToString(data.getCreated()));
            int point = data.getPointValue();
            // Non-negative values get an explicit plus sign, so 5 shows "+5" and 0 shows "+0";
            // negatives already carry their minus, so -3 shows "-3".
            if (point >= 0) {
                mTvScore.setText("+" + point);
            } else {
                mTvScore.setText("" + point);
            }
        }
    }
}
