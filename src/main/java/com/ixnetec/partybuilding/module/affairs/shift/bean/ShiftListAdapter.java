/*
 * Renders shift entries as rows showing a user's avatar, real name and review status from the
 * item_object layout. The base adapter asks for the layout and a holder, then calls fillData for
 * each row. The completed flag is checked before the numeric status code.
 */
package com.ixnetec.partybuilding.module.affairs.shift.bean;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnetec.common.adapter.BaseRecyclerAdapter;
import com.ixnetec.common.image.ImageLoader;
import com.ixnetec.partybuilding.R;

public class ShiftListAdapter extends BaseRecyclerAdapter<ShiftListBean> {

    @Override
    public BaseViewHolder createViewHolder(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    /**
     * Codes 0, 1, 3, 5 and 7 map to pending review, 2, 4, 6 and 8 to rejected, and -1 to revoked.
     * Any other code, for example 9, falls through the switch and returns the empty string, so the
     * label shows blank.
     */
    private String getStatus(int status) {
        String text = "";
        switch (status) {
            case 0:
            case 1:
            case 3:
            case 5:
            case 7:
                text = "待审核";
                break;
            case 2:
            case 4:
            case 6:
            case 8:
                text = "审核驳回";
                break;
            case -1:
                text = "已撤销";
                break;
        }
        return text;
    }

    @Override
    public int getItemLayoutResId(int viewType) {
        return R.layout.item_object;
    }

    class ViewHolder extends BaseViewHolder {

        TextView mTvName;
        TextView mTvStatus;
        ImageView mIvAvatar;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void fillData(ShiftListBean item, int position) {
            // Rows are filled only when a user is present, since name, avatar and label all hang
            // off it; otherwise the views are cleared.
            if (item.getUser() != null) {
                ImageLoader.getInstance().loadImage(mIvAvatar, item.getUser().getAvatar());
                mTvName.setText(item.getUser().getRealName());
                // A completed value of 1 wins over the status code, so an item with completed 1
                // and status 2 still shows approved.
                if (item.getCompleted() == 1) {
                    mTvStatus.setText("审核通过");
                } else {
                    mTvStatus.setText(getStatus(item.getStatus()));
                }
            } else {
                // Holders are reused for other rows, so without these resets a row with no user
                // would keep the avatar, name and label of the row it last showed.
                mIvAvatar.setImageDrawable(null);
                mTvName.setText("");
                mTvStatus.setText("");
            }
        }
    }
}
