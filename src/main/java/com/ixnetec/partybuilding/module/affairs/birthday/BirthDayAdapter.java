/*
 * Adapter for the birthday list that turns each BirthdayBean.People into a row. The base adapter
 * uses item_birth_person as the row layout, createViewHolder wraps each row in a ViewHolder, and
 * fillData writes the avatar, real name and blessing count. Taps on a row's send view are
 * forwarded, with that row's person, to the single OnClickListener set from outside. The listener
 * is read at tap time, so setting it after rows are shown still takes effect.
 */
package com.ixnetec.partybuilding.module.affairs.birthday;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixnetec.common.adapter.BaseRecyclerAdapter;
import com.ixnetec.common.image.ImageLoader;
import com.ixnetec.partybuilding.R;

public class BirthDayAdapter extends BaseRecyclerAdapter<BirthdayBean.People> {

    private OnClickListener listener;
    @Override
    public BaseViewHolder createViewHolder(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.avatar)
        ImageView mIvAvatar;
        @BindView(R.id.name)
        TextView mTvName;
        @BindView(R.id.count)
        TextView mTvCount;
        @BindView(R.id.send)
        TextView mTvSend;

        public ViewHolder(View view) {
            super(view);
        }

        @Override
        public void fillData(final BirthdayBean.People data, int position) {
            // 加载头像
            ImageLoader.getInstance()
                    .loadAvatarImage(mIvAvatar, data.getAvatar());
            mTvName.setText(data.getRealName());
            mTvCount.setText(String.valueOf(data.getBlessingCount()));
            // A new click handler is attached on every fillData and replaces the one from the
            // row's previous item, so a recycled row reports the person it now shows.
            mTvSend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   if(listener != null){
                       listener.onClick(data);
                   }
                }
            });
        }
    }


    @Override
    public int getItemLayoutResId(int viewType) {
        return R.layout.item_birth_person;
    }


    public interface OnClickListener{
        void onClick(BirthdayBean.People people);
    }
}
