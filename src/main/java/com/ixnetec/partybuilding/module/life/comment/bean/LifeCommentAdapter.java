/*
 * Lists comments using the item_comment_life row layout. A full bind fills in the author, date,
 * text, recommend marker and delete visibility; a bind with a payload changes only the comment's
 * status and the marker. Clicks go to the optional OnDiggsListener: delete reports the position,
 * the avatar reports the item, and a row tap opens a popup whose click reports onMoreClick. Status
 * 1 hides the marker and any other status shows it.
 */
package com.ixnetec.partybuilding.module.life.comment.bean;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixnetec.common.adapter.BaseItemRecyclerAdapter;
import com.ixnetec.common.image.ImageLoader;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.cons.Constant;
import com.ixnetec.partybuilding.module.index.comment.bean.Comment;
import com.ixnetec.partybuilding.utils.PopWindowUtil;
import com.ixnetec.partybuilding.utils.TimeUtils;

import java.util.List;

public class LifeCommentAdapter extends BaseItemRecyclerAdapter<Comment> {
    /**
     * Used only as the context for the popup in showMore.
     */
    private Context context;
    private OnDiggsListener listener;

    public LifeCommentAdapter(Context context) {
        this.context = context;
    }

    @Override
    public BaseViewHolder createViewHolder(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    @Override
    public int getItemLayoutResId(int viewType) {
        return R.layout.item_comment_life;
    }

    class ViewHolder extends BaseItemRecyclerAdapter<Comment>.BaseViewHolder {
        @BindView(R.id.iv_avatar)
        ImageView mAvatar;
        @BindView(R.id.item_tuijian)
        ImageView mTuijian;
        @BindView(R.id.tv_name)
        TextView mName;
        @BindView(R.id.tv_date)
        TextView mDate;
        @BindView(R.id.tv_text)
        TextView mText;
        @BindView(R.id.item_delete)
        TextView mDelete;
        @BindView(R.id.layout)
        LinearLayout mLayout;

        public ViewHolder(View view) {
            super(view);
        }

        @Override
        public void fillData(final Comment item, final int position, List<Object> payloads) {
            // The first payload must be an Integer. A value of 2 sets status 1 and hides the
            // marker, 3 sets status 2 and shows it, and any other value leaves the row unchanged.
            int pos = (int) payloads.get(0);
            if (pos == 2) {
                item.setStatus(1);
                mTuijian.setVisibility(View.INVISIBLE);
            } else if (pos == 3) {
                item.setStatus(2);
                mTuijian.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void fillData(final Comment item, final int position) {
            if (item.getUser() != null) {
                mName.setText(item.getUser().getRealName());
                // The delete button shows only on comments whose author id equals the current user
                // id. The avatar and name are cleared and delete is hidden when the comment has no user.
                if (item.getUser().getId().equals(Constant.getUserId())) {
                    mDelete.setVisibility(View.VISIBLE);
                } else {
                    mDelete.setVisibility(View.GONE);
                }
                ImageLoader.getInstance().loadImage(mAvatar, item.getUser().getAvatar());
            } else {
                mName.setText("");
                mDelete.setVisibility(View.GONE);
                mAvatar.setImageDrawable(null);
            }
            mDate.setText(TimeUtils.yyyyMMdd(item.getCreationDate()));
            mText.setText(item.getText());
            // Example: status 1 hides the marker, while status 2 or 0 shows it.
            if (item.getStatus() == 1) {
                mTuijian.setVisibility(View.INVISIBLE);
            } else {
                mTuijian.setVisibility(View.VISIBLE);
            }
            // The handlers are replaced on every bind and capture this bind's position and item.
            // The listener field is read at click time, so a listener set after binding still
            // receives clicks.
            mDelete.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onDeleteClick(position);
                }
            });
            mAvatar.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onImageClick(item);
                }
            });

            // Taps alternate through the selected state. The first tap opens the popup and marks
            // the row selected, the second only clears the flag, and the third opens the popup
            // again.
            mLayout.setOnClickListener(v -> {
                if (!mLayout.isSelected()) {
                    showMore(v, position);
                    mLayout.setSelected(true);
                } else {
                    mLayout.setSelected(false);
                }
            });
        }


    }

    public void setOnDiggsListener(OnDiggsListener listener) {
        this.listener = listener;
    }

    /**
     * Reads the item at position from data, so position must still be in range when the row is
     * tapped. The third boolean argument is true only when that item has status 2, the same status
     * that shows the marker.
     */
    private void showMore(View view, final int position) {
        PopWindowUtil.showLeftPopWindow(view, context, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LifeCommentAdapter.this.listener != null) {
                    listener.onMoreClick(position);
                }
            }
        }, null, true, false, data.get(position).getStatus() == 2, true, 3);
    }

    /**
     * Callbacks for row actions; every call site checks the listener for null before calling it.
     */
    public interface OnDiggsListener {
        /**
         * 删除
         *
         * @param position
         */
        void onDeleteClick(int position);

        void onMoreClick(int position);

        void onImageClick(Comment item);
    }
}
