/*
 * Recycler adapter for a branch's people list that mixes two kinds of row in one list of
 * NumberBean entries. An entry with an empty title becomes a person row, and any other entry
 * becomes a section-title row. The type chosen in getItemViewType decides both the layout and the
 * holder that the base adapter requests. Each holder then fills its views in fillData from the
 * entry at its position.
 */
package com.ixnetec.partybuilding.module.life.branchpage.number.bean;

import android.view.View;
import android.widget.TextView;

import com.ixnetec.common.adapter.BaseRecyclerAdapter;
import com.ixnetec.common.image.ImageLoader;
import com.ixnetec.common.utils.StringUtils;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.view.CircleImageView;

/**
 * 基层党支部-人员listadapter
 */
public class NumberAdapter extends BaseRecyclerAdapter<NumberBean> {

    /**
     * Marks person rows; the only other type returned is 0, which means a title row.
     */
    private final int ITEM_TYPE_NUMBER = 1;
    @Override
    public int getItemViewType(int position) {
        if(StringUtils.isEmpty(data.get(position).getTitle())) {
            return ITEM_TYPE_NUMBER;
        }
        return 0;
    }

    @Override
    public BaseViewHolder createViewHolder(View itemView, int itemType) {
        // This must agree with getItemLayoutResId: type 1 pairs item_branchpage_name with
        // NumberViewHolder, and any other type pairs item_title with TitleViewHolder.
        if(itemType==ITEM_TYPE_NUMBER){
            return  new NumberViewHolder(itemView);
        }
        return new TitleViewHolder(itemView);
    }

    @Override
    public int getItemLayoutResId(int itemType) {
        if(itemType==ITEM_TYPE_NUMBER ){
            return  R.layout.item_branchpage_name;
        }
        return R.layout.item_title;
    }

    class NumberViewHolder extends BaseViewHolder{
        CircleImageView mAvater;
        TextView mTvName;
        TextView mTvBranch;
        TextView mTvScore;
        TextView mTvType;

        public NumberViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void fillData(NumberBean data, int position) {
            mTvName.setText(data.getRealName());
            // Both branches set the score view's visibility, so a recycled row never keeps the
            // previous person's state. With no post and a point value of 12, the score reads
            // "12分".
            if(StringUtils.isEmpty(data.getPost())){
                mTvBranch.setText(data.getAppAuthDate());
                mTvScore.setText((data.getPoint())+"分");
                mTvScore.setVisibility(View.VISIBLE);

            }else{
                mTvBranch.setText(data.getPost());
                mTvScore.setVisibility(View.GONE);
            }
            if(data.getType()==1){
                mTvType.setVisibility(View.VISIBLE);
                // For type 1 with no role, the text is cleared rather than left showing a reused
                // row's old role.
                if(data.getRole()!=null) {
                    mTvType.setText(data.getRole().getName());
                }else {
                    mTvType.setText("");
                }
            }else {
                mTvType.setVisibility(View.GONE);
            }

            ImageLoader.getInstance().loadImageDefaultPic(mAvater, data.getAvatar(),R.drawable.touxiang_nan);

        }
    }
    class TitleViewHolder extends BaseViewHolder{
        TextView mTvTitle;
        TextView mTvContent;
        public TitleViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void fillData(NumberBean data, int position) {
            mTvTitle.setText(data.getTitle());
            // A title row shows the entry's post as its body text.
            mTvContent.setText(data.getPost());
        }
    }
}
