/*
 * Shows news items as cards in the layout item_info3, with a title and a thumbnail sized to half
 * the screen width, and no date. Read items (hasRead equal to 1) get a grey title and others a
 * near-black one, while the payload overload only greys the title.
 */
package com.ixnetec.partybuilding.module.study.subitem;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnetec.common.AppUtil.AppUtil;
import com.ixnetec.common.adapter.BaseItemRecyclerAdapter;
import com.ixnetec.common.image.ImageLoader;
import com.ixnetec.partybuilding.R;

import java.util.List;

import butterknife.BindView;

public class NewsAdapter3 extends BaseItemRecyclerAdapter<NewsBean.DataBean> {
    @Override
    public BaseViewHolder createViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    public int getItemLayoutResId(int viewType) {
        return R.layout.item_info3;
    }

    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.info_tv_title)
        TextView info;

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
            // On a 1080-pixel-wide screen the thumbnail is 540 wide and 540*2/3 = 360 high, a 3:2
            // box half the screen wide.
            int width = AppUtil.getScreenW() / 2;
            int height = width * 2 / 3;
            // RelativeLayout parameters require the thumbnail's parent in item_info3 to be a
            // RelativeLayout.
            RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams(width, height);
            thumb.setLayoutParams(layout);
            ImageLoader.getInstance().loadImage(thumb, item.getSmallImg());
        }

        @Override
        public void fillData(NewsBean.DataBean item, int position, List<Object> payloads) {
            info.setTextColor(Color.parseColor("#626262"));
        }

    }
}
