package com.ixnetec.partybuilding.module.community.integral.content.bean;

import android.view.View;
import android.widget.TextView;

import com.ixnetec.common.adapter.BaseRecyclerAdapter;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.module.community.integral.MenuInfo;

/**
 * The period menu of the points ranking: one date range per row, the current one marked. adapterFrom
 * tells what the ranges are: 1 months ("2024-01" shows 2024年01月), 2 quarters ("2024-一季度" shows
 * 2024年一季度), anything else shows the range as it is.
 */
public class PopAdapter extends BaseRecyclerAdapter<MenuInfo.Item> {
    private final int adapterFrom;
    private int index = -1;

    public PopAdapter(int adapterFrom) {
        this.adapterFrom = adapterFrom;
    }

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
        public void fillData(MenuInfo.Item item, int position) {
            String range = item.getDateRange();
            if ((adapterFrom == 1 || adapterFrom == 2) && range.contains("-")) {
                range = range.replaceFirst("-", "年") + (adapterFrom == 1 ? "月" : "");
            }
            TextView text = (TextView) itemView;
            text.setText(range);
            text.setSelected(position == index);
        }
    }
}
