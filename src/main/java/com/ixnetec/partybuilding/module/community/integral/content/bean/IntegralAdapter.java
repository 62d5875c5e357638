/*
 * Shows one rank entry per row of the rank list. The adapter supplies the row layout and the
 * holder, and fillData writes a rank entry into the holder's views. Holders are recycled, so each
 * branch in fillData sets the visibility or text of the views it touches, and no state from an
 * earlier row survives.
 */
package com.ixnetec.partybuilding.module.community.integral.content.bean;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixnetec.common.adapter.BaseRecyclerAdapter;
import com.ixnetec.common.image.ImageLoader;
import com.ixnetec.common.utils.StringUtils;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.cons.Constant;
import com.ixnetec.partybuilding.view.CircleImageView;

public class IntegralAdapter extends BaseRecyclerAdapter<IntegralInfo.Rank> {
    @Override
    public BaseRecyclerAdapter<IntegralInfo.Rank>.BaseViewHolder createViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    public int getItemLayoutResId(int viewType) {
        return R.layout.item_integral;
    }

    class ViewHolder extends BaseRecyclerAdapter<IntegralInfo.Rank>.BaseViewHolder {

        @BindView(R.id.item_layout)
        LinearLayout mLayout;
        @BindView(R.id.iv_integral_rang)
        ImageView mIvRang;
        @BindView(R.id.integral_rang)
        TextView mTvRang;
        @BindView(R.id.integral_avatar)
        CircleImageView mIvAvatar;
        @BindView(R.id.integral_name)
        TextView mTvName;
        @BindView(R.id.integral_score)
        TextView mTvScore;
        @BindView(R.id.integral_branch)
        TextView mTvBranch;

        public ViewHolder(View itemView) {
            super(itemView);

        }

        @Override
        public void fillData(IntegralInfo.Rank object, int position) {
            mTvScore.setText(object.getPoint() + "分");
            // Ranks 1 to 3 show a per-rank drawable and hide the number text. Any other rank, e.g.
            // 5, hides the image and shows the text 5. Both views are set in every branch, so a
            // recycled holder switches cleanly.
            int rang = object.getRank();
            if (rang == 1) {
                mIvRang.setVisibility(View.VISIBLE);
                mIvRang.setImageResource(R.drawable.integral_one);
                mTvRang.setVisibility(View.GONE);
            } else if (rang == 2) {
                mIvRang.setVisibility(View.VISIBLE);
                mIvRang.setImageResource(R.drawable.integral_two);
                mTvRang.setVisibility(View.GONE);
            } else if (rang == 3) {
                mIvRang.setVisibility(View.VISIBLE);
                mIvRang.setImageResource(R.drawable.integral_three);
                mTvRang.setVisibility(View.GONE);
            } else {
                mIvRang.setVisibility(View.GONE);
                mTvRang.setVisibility(View.VISIBLE);
                // Prefixing an empty string turns the int into text. Passing the int directly to
                // setText would make Android read it as a string resource id.
                mTvRang.setText("" + rang);
            }

            // With a null user, the name and branch are cleared and the avatar is hidden, so a
            // recycled holder shows nothing from the previous row.
            if (object.getUser() != null) {
                mTvName.setText(object.getUser().getRealName());
                // An empty avatar URL hides the image instead of loading it, so a recycled holder
                // doesn't keep the previous row's avatar visible.
                if (!StringUtils.isEmpty(object.getUser().getAvatar())) {
                    ImageLoader.getInstance().loadImage(mIvAvatar, object.getUser().getAvatar()
                    );
                    mIvAvatar.setVisibility(View.VISIBLE);
                } else {
                    mIvAvatar.setVisibility(View.GONE);
                }
            } else {
                mTvName.setText("");
                mIvAvatar.setVisibility(View.GONE);
            }

            // The branch text is set only when the party org is present; otherwise it is cleared.
            if (object.getUser() != null && object.getUser().getPartyOrg() != null) {
                mTvBranch.setText(object.getUser().getPartyOrg().getFullName());
            } else {
                mTvBranch.setText("");
            }

            // The row whose user id matches Constant.getUserId() gets a fixed highlight color.
            // Every other row gets the selector background back, which also removes a highlight
            // left on a recycled holder.
            if (object.getUser() != null && object.getUser().getId().equals(Constant.getUserId())) {
                mLayout.setBackgroundColor(Color.parseColor("#FFF1C3"));
            } else {
                mLayout.setBackgroundResource(R.drawable.recycler_item_selector);
            }
        }
    }
}
