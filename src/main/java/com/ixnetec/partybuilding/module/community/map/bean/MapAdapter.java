/*
 * Turns a list of MapInfo records into rows of the map pop-up layout: the base adapter asks for
 * the row layout id, builds a ViewHolder for each inflated row, and then calls fillData to show
 * the organisation's full name and its active count.
 */
package com.ixnetec.partybuilding.module.community.map.bean;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ixnetec.common.adapter.BaseRecyclerAdapter;
import com.ixnetec.partybuilding.R;

public class MapAdapter extends BaseRecyclerAdapter<MapInfo> {


    @Override
    public int getItemLayoutResId(int viewType) {
        return R.layout.item_map_pop;
    }

    @Override
    public BaseViewHolder createViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.map_pop_title)
        TextView mTvTitle;
        @BindView(R.id.map_pop_count)
        TextView mTvCount;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void fillData(MapInfo data, int position) {
            // Requires the record's org to be set.
            mTvTitle.setText(data.getOrg().getFullName());
            // Adding an empty string turns the int into text, since passing the int to setText
            // directly would be read as a string resource id.
            mTvCount.setText(data.getActiveCount() + "");
        }
    }
}
