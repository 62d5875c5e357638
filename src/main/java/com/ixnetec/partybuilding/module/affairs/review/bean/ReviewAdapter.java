/*
 * Supplies review rows to the shared recycler adapter: each row inflates item_review and shows the
 * item's title and a status label.
 */
package com.ixnetec.partybuilding.module.affairs.review.bean;

import android.view.View;
import android.widget.TextView;

import com.ixnetec.common.adapter.BaseRecyclerAdapter;
import com.ixnetec.partybuilding.R;

public class ReviewAdapter extends BaseRecyclerAdapter<ReviewBean> {
    @Override
    public BaseViewHolder createViewHolder(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    @Override
    public int getItemLayoutResId(int viewType) {
        return R.layout.item_review;
    }

    class ViewHolder extends BaseViewHolder{

        /**
         * Assigned by ReviewAdapter$ViewHolder_ViewBinding, which is why they are package-private.
         */
        TextView mTvTitle;
        TextView mTvStatus;
        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void fillData(ReviewBean item, int position) {
            mTvTitle.setText(item.getTitle());
            int status = item.getStatus();
            // Status 0, 1 and 2 map to not started, in progress and ended. Any other value sets no
            // text, so the view keeps whatever the holder showed before.
            if (status==0){
                mTvStatus.setText("未开始");
            }else if (status==1){
                mTvStatus.setText("进行中");
            }else if (status==2){
                mTvStatus.setText("已结束");
            }
        }
    }
}
