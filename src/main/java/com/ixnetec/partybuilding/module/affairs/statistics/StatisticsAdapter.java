/*
 * Lists strings one per row and marks the single row at index as selected; setIndex moves the mark
 * and redraws every row.
 */
package com.ixnetec.partybuilding.module.affairs.statistics;

import android.view.View;
import android.widget.TextView;

import com.ixnetec.common.adapter.BaseRecyclerAdapter;
import com.ixnetec.partybuilding.R;

/**
 * The year or month menu of the statistics screens: one text per row, the current one marked.
 */
public class StatisticsAdapter extends BaseRecyclerAdapter<String> {
    /**
     * -1 marks no row.
     */
    private int index = -1;

    public void setIndex(int index) {
        this.index = index;
        notifyDataSetChanged();
    }

    @Override
    public int getItemLayoutResId(int viewType) {
        return R.layout.item_pop;
    }

    @Override
    public BaseViewHolder createViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void fillData(String item, int position) {
            // The item_pop layout must have a TextView as its root, since itemView is cast
            // directly; any other root throws ClassCastException.
            TextView text = (TextView) itemView;
            text.setText(item);
            text.setSelected(position == index);
        }
    }
}
