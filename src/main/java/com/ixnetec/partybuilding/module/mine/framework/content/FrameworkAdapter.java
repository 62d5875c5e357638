package com.ixnetec.partybuilding.module.mine.framework.content;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnetec.common.adapter.BaseRecyclerAdapter;
import com.ixnetec.common.image.ImageLoader;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.module.mine.branch.bean.BranchInfo;

/**
 * 组织架构列表。行类型：0 组织（点开下一级），1 只有名称的分组标题（如"下属机构"），2 人员（领导班子和成员，带头像和职务）
 */
public class FrameworkAdapter extends BaseRecyclerAdapter<BranchInfo> {
    public static final int TYPE_ORG = 0;
    public static final int TYPE_TITLE = 1;
    public static final int TYPE_PERSON = 2;

    @Override
    public int getItemViewType(int position) {
        BranchInfo info = getItem(position);
        if (info.getUser() != null) return TYPE_PERSON;
        return info.getId() == 0 ? TYPE_TITLE : TYPE_ORG;
    }

    @Override
    public int getItemLayoutResId(int viewType) {
        switch (viewType) {
            case TYPE_TITLE:
                return R.layout.item_framework_title;
            case TYPE_PERSON:
                return R.layout.item_framework_person;
            default:
                return R.layout.item_branch;
        }
    }

    @Override
    public BaseViewHolder createViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseViewHolder {
        TextView mName;
        TextView mPost;
        ImageView mAvatar;

        ViewHolder(View view) {
            super(view);
            mName = view.findViewById(R.id.item_branch_name);
            mPost = view.findViewById(R.id.item_branch_full_name);
            mAvatar = view.findViewById(R.id.item_avatar);
        }

        @Override
        public void fillData(BranchInfo data, int position) {
            //a leader comes with the person in its user, a member (made from the staff list) with the name
            mName.setText(data.getName() != null || data.getUser() == null ? data.getName() : data.getUser().getRealName());
            if (mAvatar != null) {
                mPost.setText(data.getPost());
                ImageLoader.getInstance().loadAvatarImage(mAvatar, data.getUser().getAvatar());
            } else if (mPost != null) {
                mPost.setText(data.getFullName());
            }
        }
    }
}
