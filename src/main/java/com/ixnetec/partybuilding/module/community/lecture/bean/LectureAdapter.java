/*
 * Grid adapter for lecture items: each row inflates the grid info layout, and its holder fills the
 * title and thumbnail from a LectureBean. The first position is drawn as a full-width header cell
 * with larger dark text. Every other position is drawn as a half-screen-width cell with the
 * layout's own text style.
 */
package com.ixnetec.partybuilding.module.community.lecture.bean;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixnetec.common.AppUtil.AppUtil;
import com.ixnetec.common.adapter.BaseRecyclerAdapter;
import com.ixnetec.common.image.ImageLoader;
import com.ixnetec.partybuilding.R;

public class LectureAdapter extends BaseRecyclerAdapter<LectureBean> {

    @Override
    public BaseViewHolder createViewHolder(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    @Override
    public int getItemLayoutResId(int viewType) {
        return R.layout.grid_item_info;
    }

    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.info_iv_thumb)
        ImageView thumb;
        @BindView(R.id.info_tv_title)
        TextView info;
        @BindView(R.id.info_pay)
        ImageView mPay;

        /**
         * Captured on the first fillData, before any styling is applied, so a recycled holder that
         * once showed position 0 can be put back to the layout's own colors and size.
         */
        private ColorStateList mDefaultColors;
        private float mDefaultSize;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void fillData(LectureBean data, int position) {
            if (mDefaultColors == null) {
                mDefaultColors = info.getTextColors();
                mDefaultSize = info.getTextSize();
            }
            info.setText(data.getTitle());

            //item数据不同，显示的样式不同
            int w = AppUtil.getScreenW() / 2;
            // Example on a 1080 px wide screen: w = 540 and h = 324, so position 0 gets a 1080 x
            // 648 thumbnail and every other position 540 x 324, both keeping a 5:3 ratio.
            int h = w * 3 / 5;
            if (position == 0) {
                info.setTextColor(Color.parseColor("#2C2C2C"));
                // The one-argument setTextSize takes sp, while the reset below passes px because
                // getTextSize returned pixels.
                info.setTextSize(24);
                thumb.setLayoutParams(new RelativeLayout.LayoutParams(w * 2, h * 2));
            } else {
                info.setTextColor(mDefaultColors);
                info.setTextSize(TypedValue.COMPLEX_UNIT_PX, mDefaultSize);
                thumb.setLayoutParams(new RelativeLayout.LayoutParams(w, h));
            }

            ImageLoader.getInstance().loadImage(thumb, data.getSmallImg());

            // The pay badge is hidden for every lecture item.
            mPay.setVisibility(View.GONE);
        }

    }
}
