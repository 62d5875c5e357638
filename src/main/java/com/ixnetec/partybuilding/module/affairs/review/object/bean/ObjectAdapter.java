/*
 * Supplies item_object rows for a list of ObjectBean entries. The base adapter asks here for the
 * layout and a holder, and each holder shows the entry's user avatar and real name, coloring the
 * name differently when that user is the signed-in one.
 */
package com.ixnetec.partybuilding.module.affairs.review.object.bean;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixnetec.common.adapter.BaseRecyclerAdapter;
import com.ixnetec.common.image.ImageLoader;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.cons.Constant;

public class ObjectAdapter extends BaseRecyclerAdapter<ObjectBean> {

    @Override
    public int getItemLayoutResId(int viewType) {
        return R.layout.item_object;
    }

    @Override
    public BaseViewHolder createViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.name)
        TextView mTvName;
        @BindView(R.id.integral_avatar)
        ImageView mIvAvatar;

        public ViewHolder(View view) {
            super(view);
        }

        @Override
        public void fillData(ObjectBean data, int position) {
            // An entry without a user changes nothing, so the row keeps whatever avatar, name and
            // color it last showed.
            if(data.getUser()!=null){
                ImageLoader.getInstance().loadImage(mIvAvatar,data.getUser().getAvatar());
                mTvName.setText(data.getUser().getRealName());
                // equals is called on the entry's user id, so that id must be non-null; the
                // signed-in user's name gets the highlight color and everyone else gets the
                // default dark text color.
                if(data.getUser()!=null&&data.getUser().getId().equals(Constant.getUserId())){
                    mTvName.setTextColor(Color.parseColor("#CB7955"));
                }else{
                    mTvName.setTextColor(Color.parseColor("#313131"));
                }
            }

        }
    }

}
