/*
 * Marks at most one row of the FrameworkAdapter list as selected.
 */
package com.ixnetec.partybuilding.module.affairs.shift.content;

import com.ixnetec.partybuilding.module.mine.framework.content.FrameworkAdapter;

/**
 * 选择成员：组织架构的列表，选中的成员行（setCheckIndex）显示为选中状态
 */
public class MemberAdapter extends FrameworkAdapter {
    /**
     * -1 matches no position, so no row is selected until setCheckIndex is called.
     */
    private int checkIndex = -1;

    public void setCheckIndex(int position) {
        checkIndex = position;
        // Rebinds every row, so the previously selected row is cleared too.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.itemView.setSelected(position == checkIndex);
    }
}
