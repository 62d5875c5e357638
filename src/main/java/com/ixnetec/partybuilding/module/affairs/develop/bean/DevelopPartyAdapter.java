/*
 * Renders DevelopPartyBean items as a vertical step list, numbering rows in reverse and styling
 * each row by where its position falls relative to index. Rows at or after index get one style
 * (develop_step_bg, selected point, visible state icon), rows before it another (develop_step_bg1,
 * unselected point, hidden icon). The row at index is then restyled as the current step, and the
 * row after it gets its upper connector recolored. setStats changes index and redraws every row.
 */
package com.ixnetec.partybuilding.module.affairs.develop.bean;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixnetec.common.adapter.BaseRecyclerAdapter;
import com.ixnetec.partybuilding.R;

public class DevelopPartyAdapter extends BaseRecyclerAdapter<DevelopPartyBean> {
    /**
     * With the default 10, rows from position 10 on take the first style; the current-step block
     * below applies only when index lies inside the data.
     */
    private int index = 10;
    private Context mContext;

    public DevelopPartyAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public BaseViewHolder createViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    /**
     * Every row's style can depend on index, so the whole list is refreshed rather than single
     * items.
     */
    public void setStats(int index) {
        this.index = index;
        notifyDataSetChanged();
    }

    @Override
    public int getItemLayoutResId(int viewType) {
        return R.layout.item_develop;
    }

    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.item_develop_layout)
        LinearLayout mLayout;
        @BindView(R.id.item_develop_title)
        TextView mTvTitle;
        @BindView(R.id.item_develop_up)
        View mViewUp;
        @BindView(R.id.item_develop_point)
        ImageView mIvPoint;
        @BindView(R.id.item_develop_state)
        ImageView mIvState;
        @BindView(R.id.item_develop_down)
        View mViewDown;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void fillData(DevelopPartyBean bean, int position) {
            // Numbers count down from the list size: with 5 items, position 0 reads "5." and
            // position 4 reads "1.".
            if (data != null && data.size() > 0) {
                mTvTitle.setText((data.size() - position) + "." + bean.getValue());
            }
            // Each branch sets every styled property, because a recycled holder keeps whatever the
            // previous item left on it.
            if (position >= index) {

                mViewUp.setBackgroundColor(Color.parseColor("#FD413E"));
                mViewDown.setBackgroundColor(Color.parseColor("#FD413E"));
                mLayout.setBackgroundResource(R.drawable.develop_step_bg);
                mIvPoint.setSelected(true);
                mTvTitle.setTextColor(Color.parseColor("#AB6464"));
                // A refer of "1" shows icon_test_result; any other value shows
                // develop_right_image2.
                if (bean.getRefer().equals("1")) {
                    mIvState.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.icon_test_result));
                } else {
                    mIvState.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.develop_right_image2));
                }
                mIvState.setVisibility(View.VISIBLE);
            } else {
                mViewUp.setBackgroundColor(Color.parseColor("#9E836A"));
                mViewDown.setBackgroundColor(Color.parseColor("#9E836A"));
                mLayout.setBackgroundResource(R.drawable.develop_step_bg1);
                mIvPoint.setSelected(false);
                mTvTitle.setTextColor(Color.parseColor("#9E836A"));
                mIvState.setVisibility(View.INVISIBLE);
            }
            //当前活动
            if (index >= 0 && index < data.size()) {
                // The row at index was styled above as a first-style row and is changed here:
                // background, point and connectors take the second style, while the title color
                // and the develop_right_image2 icon stay as in the first style.
                if (position == index) {
                    mLayout.setBackgroundResource(R.drawable.develop_step_bg1);
                    mIvState.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.drawable.develop_right_image2));
                    mIvPoint.setSelected(false);
                    mViewUp.setBackgroundColor(Color.parseColor("#9E836A"));
                    mViewDown.setBackgroundColor(Color.parseColor("#9E836A"));
                    mTvTitle.setTextColor(Color.parseColor("#AB6464"));
                    mIvState.setVisibility(View.VISIBLE);
                }
                // Example: with index 2, row 3 keeps the first style except its upper connector,
                // which matches the connector color of row 2.
                if (position == index + 1) {
                    mViewUp.setBackgroundColor(Color.parseColor("#9E836A"));
                }
            }
            //修复第一个和最后一个
            if (position == 0) {
                mViewUp.setVisibility(View.INVISIBLE);
            } else {
                mViewUp.setVisibility(View.VISIBLE);
            }
            if (position == data.size() - 1) {
                mViewDown.setVisibility(View.INVISIBLE);
            } else {
                mViewDown.setVisibility(View.VISIBLE);
            }
        }
    }

}
