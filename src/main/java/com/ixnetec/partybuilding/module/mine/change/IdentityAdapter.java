/*
 * Lists a user's roles, with each row showing the role name and a check image. The image is
 * selected when the role's id equals the stored id. setCheckIndex stores that id and redraws every
 * row.
 */
package com.ixnetec.partybuilding.module.mine.change;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnetec.common.adapter.BaseRecyclerAdapter;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.module.mine.login.bean.User;

public class IdentityAdapter extends BaseRecyclerAdapter<User.Role> {
    /**
     * Role id of the checked row, not a list position; -1 means no check has been set.
     */
    private int id = -1;

    @Override
    public BaseRecyclerAdapter<User.Role>.BaseViewHolder createViewHolder(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    public void setCheckIndex(int id){
        this.id = id;
        // notifyDataSetChanged rebinds all rows, so both the previously checked row and the newly
        // checked row update.
        notifyDataSetChanged();
    }

    @Override
    public int getItemLayoutResId(int viewType) {
        return R.layout.item_identity;
    }


    class ViewHolder extends BaseRecyclerAdapter<User.Role>.BaseViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }

        TextView mTvName;
        ImageView mIvCheck;

        @Override
        public void fillData(User.Role role, int position) {
            mTvName.setText(role.getName());
            // With id at -1 neither branch runs, so the image keeps whatever selected state it
            // already had.
            if(id != -1){
                if(id == role.getId()){
                    mIvCheck.setSelected(true);
                }else {
                    mIvCheck.setSelected(false);
                }
            }
        }
    }
}
