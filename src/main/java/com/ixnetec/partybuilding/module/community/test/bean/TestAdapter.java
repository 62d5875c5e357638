/*
 * Lists tests in a recycler view with one row layout for every view type, filling each row from a
 * TestInfo and reporting taps on its join view by position to a listener set from outside.
 */
package com.ixnetec.partybuilding.module.community.test.bean;

import android.view.View;
import android.widget.TextView;

import com.ixnetec.common.adapter.BaseRecyclerAdapter;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.utils.TimeUtils;

public class TestAdapter extends BaseRecyclerAdapter<TestInfo> {
    private OnClickListener listener;

    @Override
    public int getItemLayoutResId(int viewType) {
        return R.layout.item_test;
    }

    @Override
    public BaseRecyclerAdapter<TestInfo>.BaseViewHolder createViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    public interface OnClickListener {
        void onClick(int position);
    }

    class ViewHolder extends BaseRecyclerAdapter<TestInfo>.BaseViewHolder {
        TextView title;
        TextView date;
        TextView count;
        TextView join;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void fillData(TestInfo i, int position) {
            title.setText(i.getTitle());
            // A zero in either date blanks the line; otherwise it reads start至end, each side
            // formatted by TimeUtils.longToString.
            if (i.getStartDate() == 0 || i.getEndDate() == 0) {
                date.setText("");
            } else {
                date.setText(TimeUtils.longToString(i.getStartDate()) + "至" + TimeUtils.longToString(i.getEndDate()));
            }
            count.setText("已参与：" + i.getJoinNumber() + "人");
            // A new listener replaces the old one on each bind, so the position reported is the
            // one passed to the latest fillData; taps are ignored while no listener is set.
            join.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(position);
                    }
                }
            });
        }
    }
}
