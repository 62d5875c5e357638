package com.ixnetec.partybuilding.module.affairs.shift.partyorg;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnetec.common.adapter.BaseRecyclerAdapter;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.module.mine.branch.bean.BranchInfo;

import java.util.List;

import butterknife.BindView;

/**
 * Shows one row per branch with its name and an optional forward arrow, and turns taps into
 * position callbacks for the hosting screen. setData supplies two id lists and a mode flag, and
 * each bind decides arrow visibility from them, so setData must have been called before rows are
 * bound. Taps on the arrow report onNextClick and taps on the name report onClick, both carrying
 * the position captured when the row was bound.
 */
public class PartyOrgAdapter extends BaseRecyclerAdapter<BranchInfo> {

    private OnNextListener listener;
    /**
     * Selects which id list fillData consults: parList when true, idList when false.
     */
    boolean isPower = false;
    List<String> idList, parList;

    @Override
    public BaseViewHolder createViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }


    @Override
    public int getItemLayoutResId(int position) {
        return R.layout.item_framework_branch_choose;
    }

    public void setListener(OnNextListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the lookup lists and mode, then redraws every row so the arrows match the new
     * lists.
     */
    public void setData(List<String> idList, boolean isPower, List<String> parList) {
        this.idList = idList;
        this.isPower = isPower;
        this.parList = parList;
        notifyDataSetChanged();
    }

    class ViewHolder extends BaseRecyclerAdapter<BranchInfo>.BaseViewHolder {
        @BindView(R.id.framework_avatar)
        ImageView mAvater;
        @BindView(R.id.framework_branch)
        TextView mTvBranch;
        @BindView(R.id.framework_next)
        ImageView mIvNext;

        public ViewHolder(View view) {
            super(view);
        }

        @Override
        public void fillData(BranchInfo item, int position) {
            mTvBranch.setText(item.getName());
            if (isPower) {
                // Ids are compared as decimal strings, so a branch with id 42 matches the entry
                // "42"; the arrow shows only for branches found in the chosen list.
                if (parList.contains(item.getId() + "")) {
                    mIvNext.setVisibility(View.VISIBLE);
                } else {
                    mIvNext.setVisibility(View.GONE);
                }
            } else {
                if (idList.contains(item.getId() + "")) {
                    mIvNext.setVisibility(View.VISIBLE);
                } else {
                    mIvNext.setVisibility(View.GONE);
                }
            }

            mIvNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap before setListener was called does nothing.
                    if (listener != null) {
                        listener.onNextClick(position);
                    }
                }
            });
            mTvBranch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(position);
                    }
                }
            });
        }
    }

    public interface OnNextListener {
        void onNextClick(int position);

        void onClick(int position);
    }

}
