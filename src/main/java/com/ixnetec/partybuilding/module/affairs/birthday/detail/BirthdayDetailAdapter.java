/*
 * Adapter for the detail list. Every row inflates item_birth_person_detail and is bound by
 * ViewHolder, whose fillData shows the entry creator's avatar and real name and the entry's text.
 * BaseRecyclerAdapter holds the rows, and the activity fills them through setDataAndRefresh for
 * page 1 and addDataAndRefresh for later pages.
 */
package com.ixnetec.partybuilding.module.affairs.birthday.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixnetec.common.adapter.BaseRecyclerAdapter;
import com.ixnetec.common.image.ImageLoader;
import com.ixnetec.partybuilding.R;

public class BirthdayDetailAdapter extends BaseRecyclerAdapter<BirthdayDetailBean.Info> {
    @Override
    public BaseRecyclerAdapter<BirthdayDetailBean.Info>.BaseViewHolder createViewHolder(View view, int viewType) {
        // Every view type gets the same holder, matching the single layout returned below.
        return new ViewHolder(view);
    }

    @Override
    public int getItemLayoutResId(int viewType) {
        return R.layout.item_birth_person_detail;
    }

    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.avatar)
        ImageView mIvAvatar;
        @BindView(R.id.name)
        TextView mTvName;
        @BindView(R.id.count)
        TextView mTvCount;

        public ViewHolder(View view) {
            super(view);
        }

        @Override
        public void fillData(BirthdayDetailBean.Info info, int position) {
            // getCreator must be non-null for every entry, since both the avatar and the name are
            // read from it.
            ImageLoader.getInstance().loadAvatarImage(mIvAvatar, info.getCreator().getAvatar());
            mTvName.setText(info.getCreator().getRealName());
            // Concatenating with an empty string turns any value into its string form; a null text
            // becomes the word "null".
            mTvCount.setText(""+info.getText());
        }
    }
}
