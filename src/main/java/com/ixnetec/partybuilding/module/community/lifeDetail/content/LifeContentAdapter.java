/*
 * Binds each URL in the list to the image view of one row, keeping the host Activity so that
 * loading can be skipped once that screen is finishing.
 */
package com.ixnetec.partybuilding.module.community.lifeDetail.content;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.ixnetec.common.adapter.BaseRecyclerAdapter;
import com.ixnetec.common.image.ImageLoader;
import com.ixnetec.partybuilding.R;

/**
 * 活动详情图片：每项一张图片地址
 */
public class LifeContentAdapter extends BaseRecyclerAdapter<String> {

    /**
     * Checked on every bind so no image request starts for a screen that is closing.
     */
    private final Activity activity;

    public LifeContentAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public BaseViewHolder createViewHolder(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    @Override
    public int getItemLayoutResId(int viewType) {
        return R.layout.item_life_detail_pic;
    }

    class ViewHolder extends BaseViewHolder {
        ImageView mPic;

        public ViewHolder(View itemView) {
            super(itemView);
            mPic = (ImageView) itemView.findViewById(R.id.iv_pic);
        }

        @Override
        public void fillData(String url, int position) {
            // Returns before loading; a reused row then keeps whatever image it showed before.
            if (activity.isFinishing()) return;
            ImageLoader.getInstance().loadImage(mPic, url);
        }
    }
}
