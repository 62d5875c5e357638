/*
 * Shows ElectionPersonBean items as item_election rows. getItemLayoutResId gives the row layout,
 * createViewHolder wraps each row in a ViewHolder whose views are filled by its binding class, and
 * fillData writes the avatar, name, party post, appointment method and appointment date.
 */
package com.ixnetec.partybuilding.module.affairs.election.person;

import android.view.View;
import android.widget.TextView;

import com.ixnetec.common.adapter.BaseRecyclerAdapter;
import com.ixnetec.common.image.ImageLoader;
import com.ixnetec.common.utils.StringUtils;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.module.mine.login.bean.User;
import com.ixnetec.partybuilding.utils.TimeUtils;
import com.ixnetec.partybuilding.view.CircleImageView;

import butterknife.BindView;

public class ElectionPersonAdapter extends BaseRecyclerAdapter<ElectionPersonBean> {
    @Override
    public BaseViewHolder createViewHolder(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    @Override
    public int getItemLayoutResId(int viewType) {
        return R.layout.item_election;
    }

    /**
     * Holds the row's views; its field names must match the ones its binding class assigns.
     */
    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.item_avater)
        CircleImageView mIvAvater;
        @BindView(R.id.item_name)
        TextView mTvName;
        @BindView(R.id.item_title)
        TextView mTvTitle;
        @BindView(R.id.item_date)
        TextView mTvDate;
        @BindView(R.id.item_status)
        TextView mTvStatus;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void fillData(ElectionPersonBean itemData, int position) {
            User user = itemData.getUser();
            // With a null user, the avatar, name and title lines are cleared.
            if(user!=null){
                ImageLoader.getInstance().loadImage(mIvAvater,user.getAvatar());
                mTvName.setText(user.getRealName());
                String partyPost = user.getPartyPost();
                // A missing or empty party post still shows the label, with nothing after it.
                if (StringUtils.isEmpty(partyPost)){
                    mTvTitle.setText("党内职务：");
                }else{
                    mTvTitle.setText("党内职务："+partyPost);
                }
            }else{
                // Rows are recycled, so without these resets a reused row would keep the previous
                // person's avatar and text.
                mIvAvater.setImageDrawable(null);
                mTvName.setText("");
                mTvTitle.setText("");
            }
            // Only type 0 fills the status line, labelled as election; other types clear it.
            if(itemData.getType()==0){
                mTvStatus.setText("任职方式："+"选举");
            }else{
                mTvStatus.setText("");
            }
            // The date line is written for every row, whether or not the user is present.
            mTvDate.setText("任职时间："+ TimeUtils.longToString(itemData.getElectionDate()));
        }
    }
}
