/*
 * Shows news items as full-width rows with a title, a publish date and a banner-shaped thumbnail,
 * using the layout item_info. Titles of items marked read (hasRead equal to 1) are drawn grey, and
 * all others near-black.
 */
package com.ixnetec.partybuilding.module.study.subitem;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnetec.common.AppUtil.AppUtil;
import com.ixnetec.common.adapter.BaseItemRecyclerAdapter;
import com.ixnetec.common.image.ImageLoader;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.utils.TimeUtils;

import java.util.List;

import butterknife.BindView;

public class NewsAdapter2 extends BaseItemRecyclerAdapter<NewsBean.DataBean> {
    @Override
    public BaseViewHolder createViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    public int getItemLayoutResId(int viewType) {
        return R.layout.item_info;
    }

    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.info_tv_title)
        TextView info;

        @BindView(R.id.info_tv_date)
        TextView date;

        @BindView(R.id.info_iv_thumb)
        ImageView thumb;


        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void fillData(NewsBean.DataBean item, int position) {
            info.setText(item.getTitle());
            if (item.getHasRead() == 1) {
                info.setTextColor(Color.parseColor("#626262"));
            } else {
                info.setTextColor(Color.parseColor("#1B1B1B"));
            }
            int width = AppUtil.getScreenW();
            // Thumbnail height is two-ninths of the screen width; on a 1080-pixel-wide screen that
            // is 1080*2/9 = 240 pixels, with integer division rounding down.
            int height = width *2/9;
            // These are LinearLayout parameters, so the thumbnail's parent in item_info must be a
            // LinearLayout.
            LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
            thumb.setLayoutParams(layout);
            date.setText(TimeUtils.longToString(item.getPublishDate()));
            ImageLoader.getInstance().loadImage(thumb, item.getSmallImg());
        }

        @Override
        public void fillData(NewsBean.DataBean item, int position, List<Object> payloads) {
            info.setTextColor(Color.parseColor("#626262"));
        }

    }
}
