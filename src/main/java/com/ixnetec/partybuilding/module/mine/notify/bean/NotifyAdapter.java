/*
 * Adapter for the notification list. The base adapter inflates R.layout.item_notify for each row
 * and wraps it in a ViewHolder. The holder's fillData copies one NotifyBean.Details into the row's
 * four TextViews, which the generated binder has filled in.
 */
package com.ixnetec.partybuilding.module.mine.notify.bean;

import android.view.View;
import android.widget.TextView;

import com.ixnetec.common.adapter.BaseRecyclerAdapter;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.utils.TimeUtils;

public class NotifyAdapter extends BaseRecyclerAdapter<NotifyBean.Details> {

    @Override
    public BaseRecyclerAdapter<NotifyBean.Details>.BaseViewHolder createViewHolder(View view, int viewType) {

        return new ViewHolder(view);
    }

    @Override
    public int getItemLayoutResId(int viewType) {
        return R.layout.item_notify;
    }

    class ViewHolder extends BaseRecyclerAdapter<NotifyBean.Details>.BaseViewHolder {


        TextView point;
        TextView title;
        TextView content;
        TextView date;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void fillData(NotifyBean.Details details, int position) {
            // A read status of 0 shows the red dot, and any other value hides it with INVISIBLE,
            // which keeps its space. Both branches set the visibility, so a recycled row never
            // keeps the dot from an earlier item.
            if (details.getReadStatus() == 0){
                point.setVisibility(View.VISIBLE);
            }else
                point.setVisibility(View.INVISIBLE);
            title.setText(details.getTitle());
            date.setText(TimeUtils.longToString(details.getSendDate()));
            content.setText(details.getContent());
        }
    }

}
