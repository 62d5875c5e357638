/*
 * Feeds LinkBean rows into a RecyclerView with the item_link layout. Each row shows the item's
 * title and source, and a tap on the row's button is passed to the single OnButtonListener. The
 * base adapter creates holders through createViewHolder and fills them through fillData.
 */
package com.ixnetec.partybuilding.module.community.link.bean;

import android.view.View;
import android.widget.TextView;

import com.ixnetec.common.adapter.BaseRecyclerAdapter;
import com.ixnetec.partybuilding.R;

public class LinkAdapter extends BaseRecyclerAdapter<LinkBean> {

    private OnButtonListener listener;

    @Override
    public BaseViewHolder createViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    public void setOnButtonListener(OnButtonListener listener) {
        this.listener = listener;
    }


    @Override
    public int getItemLayoutResId(int viewType) {
        return R.layout.item_link;
    }

    class ViewHolder extends BaseViewHolder {

        TextView mTitle;
        TextView mFrom;
        TextView mSelect;

        public ViewHolder(View view) {
            super(view);
        }

        @Override
        public void fillData(LinkBean data, int position) {
            mTitle.setText(data.getTitle());
            mFrom.setText("来源：" + data.getSource());
            // A new click listener is set on every bind, so a recycled row reports the item it now
            // shows; with no listener set, taps do nothing.
            mSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(data);
                    }
                }
            });

        }
    }


    public interface OnButtonListener {
        void onClick(LinkBean item);
    }
}
