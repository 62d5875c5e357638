/*
 * Adapts ElectionBean items to rows of the item_sessions layout. The base adapter asks for the
 * layout id and a holder for each row, and each holder fills in the title and the formatted
 * publish date and hides the two look indicators.
 */
package com.ixnetec.partybuilding.module.affairs.election.bean;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixnetec.common.adapter.BaseRecyclerAdapter;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.utils.TimeUtils;

/**
 * 包名： com.ixnetec.partybuilding.module.affairs.election.bean
 */

public class ElectionAdapter extends BaseRecyclerAdapter<ElectionBean> {
    @Override
    public BaseViewHolder createViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    public int getItemLayoutResId(int viewType) {
        return R.layout.item_sessions;
    }
    /**
     * The fields are not private so that the binding class in the same package can assign them.
     */
    class ViewHolder extends BaseViewHolder{
         @BindView(R.id.item_title)
         TextView mTvTitle;

         @BindView(R.id.item_date)
         TextView mTvDate;

         @BindView(R.id.item_look)
         TextView mTvLook;

         @BindView(R.id.item_unlook)
         ImageView mTvUnLook;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void fillData(ElectionBean item, int position) {
            mTvTitle.setText(item.getTitle());
            // TimeUtils.longToAll turns the publish date into display text.
            mTvDate.setText(TimeUtils.longToAll(item.getPublishDate()));
            // Both indicators are hidden for every row whatever the item holds. Holders are
            // reused, so setting visibility on each bind keeps recycled rows the same.
            mTvLook.setVisibility(View.GONE);
            mTvUnLook.setVisibility(View.GONE);
        }
    }
}
