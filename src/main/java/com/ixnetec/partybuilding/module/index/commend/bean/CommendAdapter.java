/*
 * Renders each CommendInfo as a row of the recommended-comments list. The adapter supplies the
 * layout and a ViewHolder, and the ViewHolder's fillData writes one item into its bound views. A
 * row shows the author's avatar, a name line with the party organisation tinted grey, a relative
 * date, the text, a recommended badge, and a like icon and count.
 */
package com.ixnetec.partybuilding.module.index.commend.bean;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixnetec.common.adapter.BaseRecyclerAdapter;
import com.ixnetec.common.image.ImageLoader;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.module.index.bean.CommendInfo;
import com.ixnetec.partybuilding.utils.TimeUtils;

public class CommendAdapter extends BaseRecyclerAdapter<CommendInfo> {

    @Override
    public int getItemLayoutResId(int viewType) {
        return R.layout.item_index_commend;
    }

    @Override
    public BaseViewHolder createViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.item_content)
        TextView content;
        @BindView(R.id.item_avater)
        ImageView mIvAvater;
        @BindView(R.id.item_tuijian)
        ImageView mIvTuijian;
        @BindView(R.id.item_iv_like)
        ImageView mIvLike;
        @BindView(R.id.item_name)
        TextView mTvName;
        @BindView(R.id.item_date)
        TextView mTvDate;
        @BindView(R.id.item_like)
        TextView mTvLike;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void fillData(CommendInfo bean, int position) {
            if (bean.getUser()!=null){
                ImageLoader.getInstance().loadImage(mIvAvater,bean.getUser().getAvatar());
            }
            if (bean.getUser()!=null){
                // An absent organisation leaves partyOrg empty, so the tinted span then covers
                // only the four spaces.
                String partyOrg="";
                if (bean.getUser().getPartyOrg()!=null){
                    partyOrg=bean.getUser().getPartyOrg().getFullName();
                }
                // Name and organisation are joined by four spaces. The span starts right after the
                // name and covers the spaces plus the organisation. For example, name "AB" and
                // organisation "Dept" give text of length 10 and a span from 2 to 10, leaving only
                // the name in the default colour.
                SpannableStringBuilder spannableString=new SpannableStringBuilder(bean.getUser().getRealName()+"    "+partyOrg);
                ForegroundColorSpan lessColor=new ForegroundColorSpan(Color.parseColor("#647884"));
                spannableString.setSpan(lessColor,bean.getUser().getRealName().length(),bean.getUser().getRealName().length()+partyOrg.length()+4,Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                mTvName.setText(spannableString);
            }else {
                mTvName.setText("");
            }
            mTvDate.setText(TimeUtils.lifeTime(bean.getCreationDate()));
            content.setText(bean.getText());
            // Status 2 shows the recommended badge and any other status hides it. GONE frees the
            // badge's space instead of leaving a blank gap.
            if (bean.getStatus()==2){
                mIvTuijian.setVisibility(View.VISIBLE);
            }else {
                mIvTuijian.setVisibility(View.GONE);
            }
            // haveDigg equal to 1 selects the pressed thumb icon; any other value selects the
            // normal one.
            if (bean.getHaveDigg() == 1) {
                mIvLike.setImageResource(R.drawable.ic_thumb_up_pressed);
            } else {
                mIvLike.setImageResource(R.drawable.ic_thumb_up_normal);
            }
            // The empty-string concatenation makes the count a CharSequence. A numeric count is
            // therefore shown as text rather than taken by setText(int) as a resource id.
            mTvLike.setText(bean.getDiggs()+"");
        }
    }
}
