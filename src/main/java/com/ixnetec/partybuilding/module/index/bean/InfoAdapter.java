/*
 * Shows information items as rows of title, publish date and thumbnail in the item_info layout.
 * The base adapter asks for the layout and a ViewHolder, then calls fillData for each row. The
 * payload overload only recolors the title.
 */
package com.ixnetec.partybuilding.module.index.bean;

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

/**
 * 描述: 知识入口的列表适配器
 */
public class InfoAdapter extends BaseItemRecyclerAdapter<Info> {

    @Override
    public InfoAdapter.BaseViewHolder createViewHolder(View convertView, int viewType) {

        return new InfoAdapter.ViewHolder(convertView);
    }

    @Override
    public int getItemLayoutResId(int viewType) {
        return R.layout.item_info;
    }

    class ViewHolder extends InfoAdapter.BaseViewHolder {

        TextView info;

        TextView date;

        ImageView thumb;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void fillData(Info info, int position) {

            this.info.setText(info.getTitle());
            // A hasRead value of 1 gives the gray read color; any other value keeps the title
            // dark.
            if (info.getHasRead() == 1) {
                this.info.setTextColor(Color.parseColor("#626262"));
            } else {
                this.info.setTextColor(Color.parseColor("#1B1B1B"));
            }
            // The thumbnail spans the full width (-1 is MATCH_PARENT) and is 2/9 of the screen
            // width tall. For example, a 1080 px wide screen gives 240 px; integer division rounds
            // down.
            int height = AppUtil.getScreenW() * 2 / 9;
            thumb.setLayoutParams(new LinearLayout.LayoutParams(-1, height));
            date.setText(TimeUtils.longToString(info.getPublishDate()));
            ImageLoader.getInstance().loadImage(thumb, info.getSmallImg());
        }

        @Override
        public void fillData(Info info, int position, List<Object> payloads) {
            // Payload contents are ignored, so any payload update marks the title as read.
            this.info.setTextColor(Color.parseColor("#626262"));
        }
    }
}
