/*
 * Renders SessionsBean items as rows of the item_sessions layout, using ViewHolder as the holder
 * for each row. Its fillData shows the read state, the title and the formatted start date.
 */
package com.ixnetec.partybuilding.module.affairs.sessions.bean;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnetec.common.adapter.BaseRecyclerAdapter;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.utils.TimeUtils;

public class SessionsAdapter extends BaseRecyclerAdapter<SessionsBean> {

    @Override
    public BaseRecyclerAdapter<SessionsBean>.BaseViewHolder createViewHolder(View view, int viewType) {
        return new ViewHolder(view);

    }

    @Override
    public int getItemLayoutResId(int viewType) {
        return R.layout.item_sessions;
    }


    class ViewHolder extends BaseRecyclerAdapter<SessionsBean>.BaseViewHolder {

        TextView mTvTitle;
        TextView mTvDate;
        TextView mTvLook;
        ImageView mTvUnLook;

        public ViewHolder(View view) {
            super(view);
        }

        @Override
        public void fillData(SessionsBean bean, int position) {
            // joinStatus 0 shows the unread icon and hides the label, 1 shows the reviewed label
            // and hides the icon, and -1 hides both. Any other value changes neither view, so a
            // reused row keeps the visibility its previous item set.
            int status = bean.getJoinStatus();
            if (status == 0) {
                mTvUnLook.setVisibility(View.VISIBLE);
                mTvLook.setVisibility(View.GONE);
            } else if (status == 1) {
                mTvUnLook.setVisibility(View.GONE);
                mTvLook.setVisibility(View.VISIBLE);
                mTvLook.setText("已查阅");
            } else if (status == -1) {
                mTvUnLook.setVisibility(View.GONE);
                mTvLook.setVisibility(View.GONE);
            }
            mTvTitle.setText(bean.getTitle());
            mTvDate.setText(TimeUtils.longToAll(bean.getStartDate()));
        }
    }

}
