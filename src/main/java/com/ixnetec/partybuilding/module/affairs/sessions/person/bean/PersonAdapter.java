/*
 * Displays a list of SessionsPersonBean rows. BaseRecyclerAdapter inflates item_person for every
 * view type, createViewHolder wraps each row in a ViewHolder, and fillData shows the avatar, the
 * real name and a post line. The post line shows the bean's party post in one color. When that is
 * empty, it shows a label derived from the political status code in a grey color instead.
 */
package com.ixnetec.partybuilding.module.affairs.sessions.person.bean;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnetec.common.adapter.BaseRecyclerAdapter;
import com.ixnetec.common.image.ImageLoader;
import com.ixnetec.common.utils.StringUtils;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.view.CircleImageView;

public class PersonAdapter extends BaseRecyclerAdapter<SessionsPersonBean> {
    @Override
    public BaseViewHolder createViewHolder(View itemView, int viewType) {
        return new PersonAdapter.ViewHolder(itemView);
    }

    class ViewHolder extends BaseRecyclerAdapter<SessionsPersonBean>.BaseViewHolder {
        CircleImageView mIvAvatar;
        TextView mTvName;
        TextView mTvPartyPost;
        LinearLayout mLayout;

        public ViewHolder(View view) {
            super(view);
        }

        @Override
        public void fillData(SessionsPersonBean bean, int position) {
            ImageLoader.getInstance().loadImage(mIvAvatar,bean.getAvatar());
            mTvName.setText(bean.getRealName());
            // A non-empty party post wins over the political status, and StringUtils.isEmpty
            // decides what counts as empty.
            String portPost = bean.getPartyPost();
            if (!StringUtils.isEmpty(portPost)) {
                mTvPartyPost.setText(portPost);
                mTvPartyPost.setTextColor(Color.parseColor("#9E795C"));
            }else {
                int politicalStatus = bean.getPoliticalStatus();
                String partyPostNew ="";
                // Only codes 0, 1, 8 and 9 have labels, and any other code leaves the text empty:
                // for example, status 5 gives a blank grey line.
                if (politicalStatus == 0){
                    partyPostNew = "群众";
                }else if(politicalStatus == 1){
                    partyPostNew = "入党积极分子";
                } else if (politicalStatus == 8){
                    partyPostNew = "预备党员";
                }else if (politicalStatus == 9){
                    partyPostNew = "党员";
                }
                mTvPartyPost.setText(partyPostNew);
                mTvPartyPost.setTextColor(Color.parseColor("#6C6C6C"));
            }
        }
    }

    @Override
    public int getItemLayoutResId(int viewType) {
        return R.layout.item_person;
    }
}
