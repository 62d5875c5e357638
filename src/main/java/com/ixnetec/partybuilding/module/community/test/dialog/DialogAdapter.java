/*
 * Binds one String per question: that question's answer, where null or empty means not yet
 * answered.
 */
package com.ixnetec.partybuilding.module.community.test.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ixnetec.common.adapter.BaseRecyclerAdapter;
import com.ixnetec.partybuilding.R;

/**
 * 答题卡：每题一格，显示题号，已作答的题选中显示；点击由OnItemClickListener回调题目位置
 */
public class DialogAdapter extends BaseRecyclerAdapter<String> {

    @Override
    public int getItemLayoutResId(int viewType) {
        return R.layout.item_question_number;
    }

    @Override
    public BaseViewHolder createViewHolder(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    class ViewHolder extends BaseViewHolder {
        TextView mTvNumber;

        ViewHolder(View view) {
            super(view);
            mTvNumber = (TextView) view.findViewById(R.id.tv_question_number);
        }

        @Override
        public void fillData(String answer, int position) {
            // Numbers come from the position, so the third item shows "3"; the list order must
            // match the question order.
            mTvNumber.setText(String.valueOf(position + 1));
            // A non-empty answer marks the cell selected, and null or "" clears it, so a reused
            // cell never keeps a stale state.
            mTvNumber.setSelected(!TextUtils.isEmpty(answer));
        }
    }
}
