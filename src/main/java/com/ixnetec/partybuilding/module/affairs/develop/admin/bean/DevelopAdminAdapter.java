/*
 * Lists DevelopAdminBean items as rows that each show an avatar and a real name. The same
 * item_object layout is used for every viewType, and each row's views reach its ViewHolder through
 * DevelopAdminAdapter$ViewHolder_ViewBinding.
 */
package com.ixnetec.partybuilding.module.affairs.develop.admin.bean;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixnetec.common.adapter.BaseRecyclerAdapter;
import com.ixnetec.common.image.ImageLoader;
import com.ixnetec.partybuilding.R;

public class DevelopAdminAdapter extends BaseRecyclerAdapter<DevelopAdminBean> {


    @Override
    public BaseViewHolder createViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    /**
     * viewType is ignored, so every row shares one layout.
     */
    @Override
    public int getItemLayoutResId(int viewType) {
        return R.layout.item_object;
    }

    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.name)
        TextView mTvName;
        @BindView(R.id.integral_avatar)
        ImageView mIvAvatar;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void fillData(DevelopAdminBean bean, int position) {
            // The avatar goes through the shared ImageLoader instance from the bean's avatar
            // value; the name is set from getRealName.
            ImageLoader.getInstance().loadImage(mIvAvatar, bean.getAvatar());
            mTvName.setText(bean.getRealName());
        }
    }
}
