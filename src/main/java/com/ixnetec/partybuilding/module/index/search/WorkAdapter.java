/*
 * Renders Info items as item_work rows with a title, a publish date and an optional thumbnail; the
 * holder's view fields are filled by its ButterKnife binder. Read items get a lighter title colour
 * than unread ones.
 */
package com.ixnetec.partybuilding.module.index.search;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnetec.common.AppUtil.AppUtil;
import com.ixnetec.common.adapter.BaseRecyclerAdapter;
import com.ixnetec.common.image.ImageLoader;
import com.ixnetec.common.utils.StringUtils;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.module.index.bean.Info;
import com.ixnetec.partybuilding.utils.TimeUtils;

public class WorkAdapter extends BaseRecyclerAdapter<Info> {


    @Override
    public BaseViewHolder createViewHolder(View view, int type) {
        return new ViewHolder(view);
    }

    @Override
    public int getItemLayoutResId(int viewType) {
        return R.layout.item_work;
    }

    class ViewHolder extends BaseViewHolder {


        TextView info;
        TextView date;
        ImageView thumb;
        LinearLayout layout;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void fillData(Info item, int position) {
            info.setText(item.getTitle());
            // Only a getHasRead value of 1 counts as read; any other value gets the darker colour.
            if (item.getHasRead() == 1) {
                info.setTextColor(Color.parseColor("#626262"));
            } else {
                info.setTextColor(Color.parseColor("#1B1B1B"));
            }
            // The thumbnail height is two ninths of the screen width; for example, 1080 px wide
            // gives 2160 / 9 = 240 px.
            int h = 2 * AppUtil.getScreenW() / 9;

            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, h);

            thumb.setLayoutParams(linearParams);
            date.setText(TimeUtils.longToString(item.getPublishDate()));
            // Both branches set visibility because holders are reused. A row without a small image
            // would otherwise keep the previous row's VISIBLE state.
            if (StringUtils.isEmpty(item.getSmallImg())) {
                layout.setVisibility(View.GONE);
            } else {
                layout.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().loadImage(thumb, item.getSmallImg());
            }
        }
    }
}
