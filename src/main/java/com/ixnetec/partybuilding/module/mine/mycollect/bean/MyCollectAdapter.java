/*
 * Binds collected items to rows of the item_my_comment layout, reusing the comment row's views.
 * fillData hides the generic title and shows the info item's title, publish date and thumbnail,
 * plus the collection time. Taps on the delete view go to the listener set through
 * setOnDeleteListeners, along with the row position.
 */
package com.ixnetec.partybuilding.module.mine.mycollect.bean;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnetec.common.adapter.BaseRecyclerAdapter;
import com.ixnetec.common.image.ImageLoader;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.utils.TimeUtils;

public class MyCollectAdapter extends BaseRecyclerAdapter<MyCollect> {

    /**
     * Can stay null; taps on delete are then ignored because the click handler checks it first.
     */
    private OnDeleteListeners listeners;

    /**
     * 设置删除监听器
     */
    public void setOnDeleteListeners(OnDeleteListeners listeners) {
        this.listeners = listeners;
    }


    @Override
    public int getItemLayoutResId(int viewType) {
        return R.layout.item_my_comment;
    }

    @Override
    public BaseViewHolder createViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }


    class ViewHolder extends BaseViewHolder {
        TextView mTitle;
        TextView mInfoTitle;
        TextView mInfoDate;
        ImageView mInfoThumb;

        TextView mDate;
        TextView mDelete;

        public ViewHolder(View view) {
            super(view);
        }


        @Override
        public void fillData(MyCollect data, int position) {
            // data.getInfo() must be non-null here, because the title, publish date and thumbnail
            // are all read from it; only the collection time comes from data itself.
            mTitle.setVisibility(View.GONE);
            mInfoTitle.setText(data.getInfo().getTitle());
            mInfoDate.setText(TimeUtils.longToString(data.getInfo().getPublishDate()));
            ImageLoader.getInstance().loadImage(mInfoThumb, data.getInfo().getSmallImg());
            mDate.setText(TimeUtils.longToString(data.getCreated()));

            // A new listener is attached on each bind so that it reports the position passed to
            // this fillData call; a recycled row therefore reports its current item, not an
            // earlier one.
            mDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listeners != null) {
                        listeners.onDelete(v, position);
                    }
                }
            });

        }
    }

    public interface OnDeleteListeners {
        void onDelete(View view, int position);
    }

}
