/*
 * Supplies the rows of a RecyclerView of PartyDayBean items through BaseRecyclerAdapter. Each row
 * inflates the item_open layout, and its ViewHolder shows the bean's title and its start date
 * formatted by TimeUtils.longToAll.
 */
package com.ixnetec.partybuilding.module.affairs.partyday.bean;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ixnetec.common.adapter.BaseRecyclerAdapter;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.utils.TimeUtils;

public class PartyDayAdapter extends BaseRecyclerAdapter<PartyDayBean> {


    @Override
    public int getItemLayoutResId(int viewType) {
        return R.layout.item_open;
    }

    @Override
    public BaseViewHolder createViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseRecyclerAdapter<PartyDayBean>.BaseViewHolder {
        @BindView(R.id.info_tv_title)
        TextView title;
        @BindView(R.id.info_tv_date)
        TextView date;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void fillData(PartyDayBean bean, int position) {

            title.setText(bean.getTitle());
            date.setText(TimeUtils.longToAll(bean.getStartDate()));
        }
    }
}
