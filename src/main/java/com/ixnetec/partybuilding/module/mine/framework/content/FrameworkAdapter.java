/*
 * Shows one level of the organisation tree from BranchInfo items. It picks a row kind per item and
 * a layout per kind, and one holder class fills all three kinds.
 */
package com.ixnetec.partybuilding.module.mine.framework.content;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnetec.common.adapter.BaseRecyclerAdapter;
import com.ixnetec.common.image.ImageLoader;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.module.mine.branch.bean.BranchInfo;

/**
 * 组织架构的一级：下级组织（类型0，可点进下一级）、分组标题（类型1，只有名称，如"下属机构"）、成员（类型2，带头像和职务）
 */
public class FrameworkAdapter extends BaseRecyclerAdapter<BranchInfo> {
    public static final int TYPE_BRANCH = 0;
    public static final int TYPE_TITLE = 1;
    public static final int TYPE_MEMBER = 2;

    @Override
    public int getItemViewType(int position) {
        BranchInfo item = getItem(position);
        // A user is checked first, so an item with both a user and a non-zero id is still a member
        // row.
        if (item.getUser() != null) {
            return TYPE_MEMBER;
        }
        // With no user, id 0 marks a heading, as the BranchInfo name constructor makes.
        return item.getId() == 0 ? TYPE_TITLE : TYPE_BRANCH;
    }

    @Override
    public int getItemLayoutResId(int viewType) {
        if (viewType == TYPE_MEMBER) {
            return R.layout.item_framework_member;
        }
        return viewType == TYPE_TITLE ? R.layout.item_framework_title : R.layout.item_framework_branch;
    }

    @Override
    public BaseViewHolder createViewHolder(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    class ViewHolder extends BaseViewHolder {
        TextView mTvName;
        TextView mTvPost;
        ImageView mIvAvatar;

        public ViewHolder(View itemView) {
            super(itemView);
            // A view id missing from the inflated layout leaves its field null, and fillData
            // checks for that before filling the avatar.
            mTvName = (TextView) itemView.findViewById(R.id.name);
            mTvPost = (TextView) itemView.findViewById(R.id.post);
            mIvAvatar = (ImageView) itemView.findViewById(R.id.integral_avatar);
        }

        @Override
        public void fillData(BranchInfo data, int position) {
            //a leader comes with the person in its user, a member (made from the staff list) with the name
            mTvName.setText(data.getName() != null || data.getUser() == null ? data.getName() : data.getUser().getRealName());
            // Post and avatar are filled only for layouts that contain integral_avatar.
            if (mIvAvatar != null) {
                mTvPost.setText(data.getPost());
                ImageLoader.getInstance().loadImage(mIvAvatar, data.getUser().getAvatar());
            }
        }
    }
}
