/*
 * Shows live-stream entries as rows whose look depends on each entry's status. Every row uses the
 * item_live layout and its own ViewHolder, and fillData renders one LiveInfo into that row. A
 * shared isPush flag, set through setPush, decides whether rows that are not live show a button.
 * Taps on that button go to the single registered OnButtonClickListener, with the row's LiveInfo.
 */
package com.ixnetec.partybuilding.module.community.live.bean;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnetec.common.AppUtil.AppUtil;
import com.ixnetec.common.adapter.BaseRecyclerAdapter;
import com.ixnetec.common.image.ImageLoader;
import com.ixnetec.partybuilding.R;

public class LiveAdapter extends BaseRecyclerAdapter<LiveInfo> {

    /**
     * This flag is read on each bind, so a change shows only after rows rebind; setPush forces
     * that by redrawing every row.
     */
    private boolean isPush = false;

    @Override
    public BaseViewHolder createViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    public interface OnButtonClickListener {
        void onClick(LiveInfo info);
    }

    private OnButtonClickListener listener;

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.listener = listener;
    }

    public void setPush(boolean push) {
        isPush = push;
        notifyDataSetChanged();
    }

    @Override
    public int getItemLayoutResId(int viewType) {
        return R.layout.item_live;
    }

    class ViewHolder extends BaseViewHolder {

        ImageView mImage;
        ImageView mImagePlay;
        TextView mTitle;
        TextView mTvPush;
        RelativeLayout mLayout;
        private ColorStateList mDefaultTitleColors;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void fillData(final LiveInfo data, int position) {
            // Row height is half the screen width; for example, a width of 1080 gives rows 540
            // tall.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AppUtil.getScreenW() / 2);
            mLayout.setLayoutParams(params);
            ImageLoader.getInstance().loadImage(mImage, data.getThemeImg());
            int status = data.getLiveStatus();
            // The title's original colours are captured once per holder and restored on every
            // bind. Without this, a recycled holder would keep the highlight colour from an
            // earlier live row.
            if (mDefaultTitleColors == null) {
                mDefaultTitleColors = mTitle.getTextColors();
            }
            mTitle.setTextColor(mDefaultTitleColors);
            if (status == 1) {
                mImagePlay.setVisibility(View.VISIBLE);
                mTitle.setTextColor(Color.parseColor("#E8554F"));
                mTitle.setText(new StringBuilder().append("正在直播：").append(data.getTheme()));
                mTvPush.setVisibility(View.GONE);
            } else if (status == 2 || status == 0) {
                if (isPush) {
                    mTvPush.setVisibility(View.VISIBLE);
                } else {
                    mTvPush.setVisibility(View.GONE);
                }
                mImagePlay.setVisibility(View.GONE);
                mTitle.setText(data.getTheme());
            } else if (status == 3) {
                mImagePlay.setVisibility(View.VISIBLE);
                mTitle.setText(new StringBuilder().append("可观看：").append(data.getTheme()));
                mTvPush.setVisibility(View.GONE);
            }
            // The listener field is read at click time, so a listener set after binding still
            // receives the click.
            mTvPush.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(data);
                    }
                }
            });
        }
    }
}
