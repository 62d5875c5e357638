/*
 * Binds a list of BranchInfo to rows of item_branch, using one holder class for every view type;
 * each row shows the name and the full name.
 */
package com.ixnetec.partybuilding.module.mine.branch.bean;

import android.view.View;
import android.widget.TextView;

import com.ixnetec.common.adapter.BaseRecyclerAdapter;
import com.ixnetec.partybuilding.R;

/**
 * 组织选择列表：每行显示组织名称和全称
 */
public class BranchAdapter extends BaseRecyclerAdapter<BranchInfo> {

    @Override
    public int getItemLayoutResId(int viewType) {
        return R.layout.item_branch;
    }

    @Override
    public BaseViewHolder createViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseViewHolder {
        TextView mName;
        TextView mFullName;

        ViewHolder(View view) {
            super(view);
            mName = view.findViewById(R.id.item_branch_name);
            mFullName = view.findViewById(R.id.item_branch_full_name);
        }

        @Override
        public void fillData(BranchInfo data, int position) {
            // A null name or full name shows as empty text, because TextView treats null as empty.
            mName.setText(data.getName());
            mFullName.setText(data.getFullName());
        }
    }
}
