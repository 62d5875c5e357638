/*
 * Binds DevelopPartyBean items into rows of item_upload, using one layout for every view type.
 * Each ViewHolder finds its title view once, and fillData writes the row's number and value into
 * it.
 */
package com.ixnetec.partybuilding.module.affairs.develop.uploadlist;

import android.view.View;
import android.widget.TextView;

import com.ixnetec.common.adapter.BaseRecyclerAdapter;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.module.affairs.develop.bean.DevelopPartyBean;

/**
 * 一个步骤包含的各项资料，每行一项
 */
public class UploadAdapter extends BaseRecyclerAdapter<DevelopPartyBean> {

    @Override
    public int getItemLayoutResId(int viewType) {
        return R.layout.item_upload;
    }

    @Override
    public BaseViewHolder createViewHolder(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    class ViewHolder extends BaseViewHolder {
        TextView mTvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            mTvTitle = (TextView) itemView.findViewById(R.id.item_upload_title);
        }

        @Override
        public void fillData(DevelopPartyBean data, int position) {
            // Rows are numbered from 1: position 0 with value "Photo" shows "1.Photo".
            mTvTitle.setText((position + 1) + "." + data.getValue());
        }
    }
}
