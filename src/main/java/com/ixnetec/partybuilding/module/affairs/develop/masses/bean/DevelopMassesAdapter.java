/*
 * Recycler adapter for a list of people to choose from. Each row inflates item_develop_masses, and
 * its ViewHolder shows the bean's avatar and real name and sets the check icon from isCheck. A tap
 * on the row reports its position to the OnCheckedListener set through setOnCheckedListener. The
 * adapter never changes a bean's check state itself, so the listener must update the beans and
 * refresh the list before the icon changes.
 */
package com.ixnetec.partybuilding.module.affairs.develop.masses.bean;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixnetec.common.adapter.BaseRecyclerAdapter;
import com.ixnetec.common.image.ImageLoader;
import com.ixnetec.partybuilding.R;

public class DevelopMassesAdapter extends BaseRecyclerAdapter<DevelopMassesBean> {

    private OnCheckedListener listener;

    @Override
    public int getItemLayoutResId(int viewType) {
        return R.layout.item_develop_masses;
    }

    @Override
    public BaseViewHolder createViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.name)
        TextView mTvName;
        @BindView(R.id.integral_avatar)
        ImageView mIvAvatar;
        @BindView(R.id.check)
        ImageView mIvCheck;
        @BindView(R.id.item_info)
        LinearLayout mLayout;

        public ViewHolder(View view) {
            super(view);
        }

        @Override
        public void fillData(DevelopMassesBean bean, int position) {
            ImageLoader.getInstance().loadImage(mIvAvatar, bean.getAvatar());
            mTvName.setText(bean.getRealName());

            if (bean.isCheck()) {
                mIvCheck.setSelected(true);
            } else {
                mIvCheck.setSelected(false);
            }

            // Every bind replaces the row's click listener, so a tap reports the position the row
            // was last filled with. The listener field is read at click time, so a listener set
            // after binding still gets taps, and with none set a tap does nothing.
            mLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onCheck(position);
                    }
                }
            });
        }
    }

    public interface OnCheckedListener{
        void onCheck(int position);
    }

    public void setOnCheckedListener(OnCheckedListener listener) {
        this.listener = listener;
    }
}
