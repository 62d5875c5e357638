/*
 * List adapter for information items using the item_info2 layout. It binds rows like InfoAdapter
 * but prefixes each date with a name given at construction. Rows are bound by fillData; the
 * payload overload only switches the title to the read color.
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

public class InfoAdapter2 extends BaseItemRecyclerAdapter<Info> {

    private String name;

    private String listType;

    /**
     * name is printed before every row's date with a tab between them, so a null name prints the
     * text null.
     */
    public InfoAdapter2(String name, String listType) {
        this.name = name;
        this.listType = listType;
    }

    @Override
    public InfoAdapter2.BaseViewHolder createViewHolder(View convertView, int viewType) {

        return new InfoAdapter2.ViewHolder(convertView);
    }

    @Override
    public int getItemLayoutResId(int viewType) {
        return R.layout.item_info2;
    }

    class ViewHolder extends InfoAdapter2.BaseViewHolder {

        TextView info;

        TextView date;

        ImageView thumb;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void fillData(Info info, int position) {

            this.info.setText(info.getTitle());
            // Read state works as in InfoAdapter: 1 gives gray, anything else gives dark.
            if (info.getHasRead() == 1) {
                this.info.setTextColor(Color.parseColor("#626262"));
            } else {
                this.info.setTextColor(Color.parseColor("#1B1B1B"));
            }
            // Height is screen width × 2 / 9 in integer math, e.g. 720 px gives 160 px; width -1
            // fills the parent.
            int height = AppUtil.getScreenW() * 2 / 9;
            thumb.setLayoutParams(new LinearLayout.LayoutParams(-1, height));
            date.setText(name + "\t" + TimeUtils.longToString(info.getPublishDate()));
            ImageLoader.getInstance().loadImage(thumb, info.getSmallImg());
        }

        @Override
        public void fillData(Info info, int position, List<Object> payloads) {
            // Any payload update, whatever it contains, only marks the title as read.
            this.info.setTextColor(Color.parseColor("#626262"));
        }
    }
}
