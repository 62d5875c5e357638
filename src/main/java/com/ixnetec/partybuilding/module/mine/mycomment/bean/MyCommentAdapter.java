/*
 * Shows the user's own comments in a list, one row per MyComment, with the comment text and date,
 * a delete button and a preview of the item the comment belongs to. fillData picks the preview
 * from whichever linked object is present, or shows a removal notice when none is. Delete clicks
 * go to the single listener registered with setOnDeleteListeners, together with the row position.
 */
package com.ixnetec.partybuilding.module.mine.mycomment.bean;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixnetec.common.adapter.BaseRecyclerAdapter;
import com.ixnetec.common.image.ImageLoader;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.utils.TimeUtils;

public class MyCommentAdapter extends BaseRecyclerAdapter<MyComment> {

    /**
     * Null until setOnDeleteListeners is called; delete clicks before then do nothing.
     */
    private OnDeleteListeners listeners;

    @Override
    public BaseViewHolder createViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_text)
        TextView mTitle;
        @BindView(R.id.info_tv_title)
        TextView mInfoTitle;
        @BindView(R.id.info_tv_date)
        TextView mInfoDate;
        @BindView(R.id.info_iv_thumb)
        ImageView mInfoThumb;
        @BindView(R.id.my_comment_date)
        TextView mDate;
        @BindView(R.id.my_comment_delete)
        TextView mDelete;
        @BindView(R.id.item_info)
        RelativeLayout mLayout;
        @BindView(R.id.item_tv_delete)
        TextView mHasDelete;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void fillData(MyComment entity, int position) {
            mTitle.setText(entity.getText());
            mDate.setText(TimeUtils.longToString(entity.getCreationDate()));
            // The click handler captures the position passed to this bind, so it reports the row's
            // position as of its last fillData call.
            mDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listeners != null) {
                        listeners.onDelete(view, position);
                    }
                }
            });

            String type = entity.getType();

            // Branches are checked in the order Info, Event, PartySchool, Circle, so if several
            // linked objects are set only the first one is previewed. Each branch sets the
            // visibility of mLayout and mHasDelete itself because rows are recycled and may still
            // carry the state of an earlier entity.
            if (entity.getInfo() != null) {
                mLayout.setVisibility(View.VISIBLE);
                mHasDelete.setVisibility(View.GONE);
                mInfoTitle.setText(entity.getInfo().getTitle());
                mInfoDate.setText(TimeUtils.longToString(entity.getInfo().getPublishDate()));
                mInfoThumb.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().loadImage(mInfoThumb, entity.getInfo().getSmallImg());
            } else if (entity.getEvent() != null) {
                mLayout.setVisibility(View.VISIBLE);
                mHasDelete.setVisibility(View.GONE);
                mInfoTitle.setText(entity.getEvent().getTheme());
                mInfoDate.setText(TimeUtils.longToString(entity.getEvent().getStartDate()));
                // Events have no thumbnail, so the image is hidden and nothing is loaded.
                mInfoThumb.setVisibility(View.GONE);
            } else if (entity.getPartySchool() != null) {
                mLayout.setVisibility(View.VISIBLE);
                mHasDelete.setVisibility(View.GONE);
                mInfoTitle.setText(entity.getPartySchool().getTitle());
                mInfoThumb.setVisibility(View.VISIBLE);
                // Here the date line holds a count built from getCourses(); for example 12 gives
                // 观看人数12人.
                mInfoDate.setText("观看人数" + entity.getPartySchool().getCourses() + "人");
                ImageLoader.getInstance().loadImage(mInfoThumb, entity.getPartySchool().getCoverImg());
            } else if (entity.getCircle() != null) {
                mLayout.setVisibility(View.VISIBLE);
                mHasDelete.setVisibility(View.GONE);
                mInfoTitle.setText(entity.getCircle().getDescr());
                mInfoThumb.setVisibility(View.VISIBLE);
                mInfoDate.setText(TimeUtils.longToString(entity.getCircle().getPublishDate()));
                // Only the first picture is used as the thumbnail; a null or empty list hides the
                // thumbnail that was just made visible.
                if (entity.getCircle().getPics() != null && entity.getCircle().getPics().size() > 0) {
                    ImageLoader.getInstance().loadImage(mInfoThumb, entity.getCircle().getPics().get(0));
                } else {
                    mInfoThumb.setVisibility(View.GONE);
                }
            } else {
                // No linked object is present, so the notice text is chosen from the type string;
                // for a type other than these four the text keeps whatever it held before.
                if ("Info".equals(type)) {
                    mHasDelete.setText("该文章已被删除");
                } else if ("Event".equals(type)) {
                    mHasDelete.setText("该活动已被删除");
                } else if ("PartySchool".equals(type)) {
                    mHasDelete.setText("该原文已被删除");
                } else if ("Circle".equals(type)) {
                    mHasDelete.setText("该动态已被删除");
                }
                mLayout.setVisibility(View.GONE);
                mHasDelete.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public int getItemLayoutResId(int viewType) {
        return R.layout.item_my_comment;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports view type 0, so one holder class and one layout serve the whole list.
        return 0;
    }


    /**
     * Replaces any earlier listener; passing null turns delete clicks into no-ops.
     */
    public void setOnDeleteListeners(OnDeleteListeners listeners) {
        this.listeners = listeners;
    }

    public interface OnDeleteListeners {
        void onDelete(View view, int position);
    }

}
