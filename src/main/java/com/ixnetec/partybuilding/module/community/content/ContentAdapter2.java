/*
 * Fills cells of the grid_item_info2 layout with Info items. Each cell shows the title, colored by
 * whether the item has been read, and a thumbnail as wide as its parent and two ninths of the
 * screen width tall. A payload bind only sets the read color and leaves the image untouched.
 */
package com.ixnetec.partybuilding.module.community.content;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnetec.common.AppUtil.AppUtil;
import com.ixnetec.common.adapter.BaseItemRecyclerAdapter;
import com.ixnetec.common.image.ImageLoader;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.module.index.bean.Info;

import java.util.List;

public class ContentAdapter2 extends BaseItemRecyclerAdapter<Info> {


    private String listType;

    public ContentAdapter2(String listType) {
        this.listType = listType;
    }

    @Override
    public BaseViewHolder createViewHolder(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    @Override
    public int getItemLayoutResId(int viewType) {
        return R.layout.grid_item_info2;
    }

    class ViewHolder extends BaseViewHolder {

        TextView info;
        ImageView thumb;

        public ViewHolder(View view) {
            super(view);
        }

        @Override
        public void fillData(Info data, int position, List<Object> payloads) {
            // Partial rebind: only the title turns to the read color.
            info.setTextColor(Color.parseColor("#626262"));
        }

        @Override
        public void fillData(Info data, int position) {
            info.setText(data.getTitle());
            // hasRead equal to 1 counts as read and gets #626262; any other value gets #1B1B1B.
            if (data.getHasRead() == 1) {
                info.setTextColor(Color.parseColor("#626262"));
            } else {
                info.setTextColor(Color.parseColor("#1B1B1B"));
            }
            // Integer math: a 1080-pixel screen gives 2160 / 9 = 240 pixels. The new LinearLayout
            // params replace whatever params the item layout gave thumb.
            int dp_h = AppUtil.getScreenW() * 2 / 9;
            thumb.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp_h));
            Log.e("TAG", "" + data);
            ImageLoader.getInstance().loadImage(thumb, data.getSmallImg());
        }
    }
}
