/*
 * Fills two-column grid cells with Info items: the title colored by read state, a thumbnail sized
 * from the screen width, and the mPay icon, shown only when the item has a video. There are two
 * bind paths. The full fillData sets everything. The payload overload only recolors the title, and
 * ContentFragment triggers it with notifyItemChanged and a payload when an item is opened.
 */
package com.ixnetec.partybuilding.module.community.content;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnetec.common.AppUtil.AppUtil;
import com.ixnetec.common.adapter.BaseItemRecyclerAdapter;
import com.ixnetec.common.image.ImageLoader;
import com.ixnetec.common.utils.StringUtils;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.module.index.bean.Info;

import java.util.List;

public class ContentAdapter extends BaseItemRecyclerAdapter<Info> {


    @Override
    public BaseViewHolder createViewHolder(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    @Override
    public int getItemLayoutResId(int viewType) {
        return R.layout.grid_item_info;
    }

    class ViewHolder extends BaseViewHolder {

        TextView info;
        ImageView thumb;
        ImageView mPay;

        public ViewHolder(View view) {
            super(view);
        }

        @Override
        public void fillData(Info data, int position, List<Object> payloads) {
            // Only the title changes, to the read color, so the thumbnail is not reloaded.
            info.setTextColor(Color.parseColor("#626262"));
        }

        @Override
        public void fillData(Info data, int position) {
            info.setText(data.getTitle());
            if (data.getHasRead() == 1) {
                info.setTextColor(Color.parseColor("#626262"));
            } else {
                info.setTextColor(Color.parseColor("#1B1B1B"));
            }
            // Half the screen width in a 3:2 shape: a 1080-pixel screen gives 540 by 360.
            int dp_w = AppUtil.getScreenW() / 2;
            int dp_h = dp_w * 2 / 3;
            // The new params carry no layout rules, so any rules the item layout set on thumb are
            // dropped.
            thumb.setLayoutParams(new RelativeLayout.LayoutParams(dp_w, dp_h));
            ImageLoader.getInstance().loadImage(thumb, data.getSmallImg());
            // An empty or absent video hides the icon with GONE, so it takes no space in the cell.
            if (StringUtils.isEmpty(data.getVideo())) {
                mPay.setVisibility(View.GONE);
            } else {
                mPay.setVisibility(View.VISIBLE);
            }
        }
    }
}
