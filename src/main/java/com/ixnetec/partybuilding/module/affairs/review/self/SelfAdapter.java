/*
 * Lists the comments on a self-evaluation as item_self_comment rows. The base adapter gets the
 * layout and the holder from here, and each holder fills the name, date and text of one
 * SelfListBean.
 */
package com.ixnetec.partybuilding.module.affairs.review.self;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ixnetec.common.adapter.BaseRecyclerAdapter;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.module.affairs.review.self.bean.SelfListBean;
import com.ixnetec.partybuilding.utils.TimeUtils;
import com.ixnetec.partybuilding.view.CircleImageView;

public class SelfAdapter extends BaseRecyclerAdapter<SelfListBean> {
    private boolean isMe;

    public SelfAdapter(boolean isMe) {
        this.isMe = isMe;
    }

    @Override
    public int getItemLayoutResId(int viewType) {
        return R.layout.item_self_comment;
    }

    @Override
    public BaseViewHolder createViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.item_avater)
        CircleImageView mIvAvater;
        @BindView(R.id.item_name)
        TextView mTvName;
        @BindView(R.id.item_date)
        TextView mTvDate;
        @BindView(R.id.item_content)
        TextView mTvContent;

        public ViewHolder(View view) {
            super(view);
        }

        @Override
        public void fillData(SelfListBean data, int position) {
            // Every comment shows the same anonymous label instead of its author, and the avatar
            // view keeps whatever the layout gives it.
            mTvName.setText("匿名");
            // The creation time is a long value that TimeUtils turns into display text.
            mTvDate.setText(TimeUtils.longToString(data.getCreationDate()));
            mTvContent.setText(data.getText());
        }
    }
}
