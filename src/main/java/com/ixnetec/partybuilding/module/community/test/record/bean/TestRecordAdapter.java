/*
 * Lists past test results, one row per TestResultBean. The adapter supplies the item_test_record
 * layout and a ViewHolder for it, and the holder's fillData writes each bean's creation time,
 * spent time and score into its three bound text views.
 */
package com.ixnetec.partybuilding.module.community.test.record.bean;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ixnetec.common.adapter.BaseRecyclerAdapter;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.module.community.test.result.bean.TestResultBean;
import com.ixnetec.partybuilding.utils.TimeUtils;

public class TestRecordAdapter extends BaseRecyclerAdapter<TestResultBean> {
    @Override
    public int getItemLayoutResId(int viewType) {
        return R.layout.item_test_record;
    }

    @Override
    public BaseViewHolder createViewHolder(View v, int viewType) {
        return new ViewHolder(v);
    }

    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_useTime)
        TextView mTvUseTime;
        @BindView(R.id.tv_score)
        TextView mTvScore;


        public ViewHolder(View view) {
            super(view);
        }

        @Override
        public void fillData(TestResultBean resultInfo, int position) {
            mTvTime.setText(TimeUtils.longToAll(resultInfo.getCreated()));
            mTvUseTime.setText(TimeUtils.formatTime(resultInfo.getSpentTime()));
            // The score is shown as the number followed by the unit character 分, so a score of 85
            // reads 85分.
            mTvScore.setText(resultInfo.getScore() + "分");
        }


    }
}
