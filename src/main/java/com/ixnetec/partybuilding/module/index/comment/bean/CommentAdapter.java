/*
 * Shows comments in item_comment rows and reports row clicks through OnDiggsListener.
 * ViewHolder.fillData does a full bind: the author name with the organisation name in grey, a date
 * or source line, the text, like count and icon, recommend badge and first picture. It also sets
 * click handlers that capture the row position. The payload overload only changes the like or
 * recommend state of the bound item and its views. remove deletes an item and rebinds the rows
 * after it, so their captured positions stay correct.
 */
package com.ixnetec.partybuilding.module.index.comment.bean;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixnetec.common.adapter.BaseItemRecyclerAdapter;
import com.ixnetec.common.image.ImageLoader;
import com.ixnetec.common.utils.StringUtils;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.cons.Constant;
import com.ixnetec.partybuilding.module.community.iamge.ImageShowActivity;
import com.ixnetec.partybuilding.utils.IntUtil;
import com.ixnetec.partybuilding.utils.PopWindowUtil;
import com.ixnetec.partybuilding.utils.TimeUtils;

import java.util.List;

public class CommentAdapter extends BaseItemRecyclerAdapter<Comment> {

    private Context context;
    /**
     * May be null; every click handler checks it before calling.
     */
    private OnDiggsListener listener;
    /**
     * When true, the date line shows where the comment was posted (a fixed label for type
     * PartySchool, otherwise the title) instead of the relative creation time.
     */
    private boolean isChoice = false;

    public CommentAdapter(Context context) {
        this.context = context;
    }

    public CommentAdapter(Context context, boolean isChoice) {
        this.context = context;
        this.isChoice = isChoice;
    }


    @Override
    public BaseViewHolder createViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    public void setOnDiggsListener(OnDiggsListener listener) {
        this.listener = listener;
    }

    /**
     * Click handlers keep the position from their last bind, so the rows after the removed one are
     * rebound to update it. Example: with 5 items, removing position 1 leaves 4 and rebinds
     * positions 1 to 3. Removing the last item makes position equal data.size(), so there is
     * nothing to rebind.
     */
    public void remove(int position) {
        data.remove(position);
        notifyItemRemoved(position);
        if (position != data.size()) {
            notifyItemRangeChanged(position, data.size() - position);
        }
    }

    /**
     * Opens the side popup whose first action reports onMoreClick and whose second reports
     * onDeleteClick for this position. It also passes whether the comment's status is 2, the state
     * in which the recommend badge is shown.
     */
    private void showMore(View view, final int position, final boolean isMe, boolean isOrgManager) {
        PopWindowUtil.showLeftPopWindow(view, context, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onMoreClick(position);
                }
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDeleteClick(position);
                }
            }
        }, isOrgManager, isMe, data.get(position).getStatus() == 2, true, 3);
    }

    @Override
    public int getItemLayoutResId(int viewType) {
        return R.layout.item_comment;
    }

    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.iv_avatar)
        ImageView mAvatar;
        @BindView(R.id.tv_name)
        TextView mName;
        @BindView(R.id.tv_date)
        TextView mDate;
        @BindView(R.id.tv_text)
        TextView mText;
        @BindView(R.id.tv_thumb_up)
        TextView mThumb;
        @BindView(R.id.layout_diggs)
        LinearLayout mLayoutDiggs;
        @BindView(R.id.iv_diggs)
        ImageView mIvDiggs;
        @BindView(R.id.iv_pic)
        ImageView mPic;
        @BindView(R.id.item_tuijian)
        ImageView mTuijian;
        @BindView(R.id.layout)
        LinearLayout mLayout;

        public ViewHolder(View view) {
            super(view);
        }

        @Override
        public void fillData(final Comment item, final int position) {
            //设置名字
            boolean isMe = false;
            // Both flags stay false when the comment has no user.
            boolean isOrgManager = false;
            if (item.getUser() != null) {
                String orgName = "";
                if (item.getUser().getPartyOrg() != null) {
                    orgName = item.getUser().getPartyOrg().getFullName();
                }
                // The grey span starts just after the real name and covers the four spaces plus
                // the organisation name. Example: name length 2 and org length 3 give span 2 to 9
                // over the 9-character text. With an empty organisation it covers only the spaces.
                SpannableStringBuilder builder = new SpannableStringBuilder(item.getUser().getRealName() + "    " + orgName);
                builder.setSpan(
                        new ForegroundColorSpan(Color.parseColor("#647884")),
                        item.getUser().getRealName().length(),
                        item.getUser().getRealName().length() + orgName.length() + 4,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                mName.setText(builder);

                ImageLoader.getInstance().loadImage(mAvatar, item.getUser().getAvatar());
                // The user id must not be null, since equals is called on it.
                isMe = item.getUser().getId().equals(Constant.getUserId());
                isOrgManager = IntUtil.isOne(Constant.getPerms(), 3);
                // The more layout is shown only to the comment's author or when the permission
                // check passes.
                if (!isMe && !isOrgManager) {
                    mLayout.setVisibility(View.GONE);
                } else {
                    mLayout.setVisibility(View.VISIBLE);
                }

            }
            //设置日期
            if (isChoice) {
                // StringUtils.isEmpty guards against a null type before equals is called.
                if (!StringUtils.isEmpty(item.getType()) && item.getType().equals("PartySchool")) {
                    mDate.setText("发表于：网上党校");
                } else mDate.setText("发表于：" + item.getTitle());
            } else {
                mDate.setText(TimeUtils.lifeTime(item.getCreationDate()));
            }
            //设置内容
            mText.setText(item.getText());
            //设置点赞
            mThumb.setText(item.getDiggs() + "");
            // haveDigg 1 shows the pressed thumb; any other value shows the normal one.
            if (item.getHaveDigg() == 1) {
                mIvDiggs.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_thumb_up_pressed));
            } else {
                mIvDiggs.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_thumb_up_normal));
            }
            //设置推荐
            if (item.getStatus() == 1) {
                // Status 1 hides the recommend badge; any other status shows it.
                mTuijian.setVisibility(View.GONE);
            } else {
                mTuijian.setVisibility(View.VISIBLE);
            }
            //点赞监听
            mLayoutDiggs.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Reports the position captured at bind time, which remove keeps current
                        // by rebinding later rows.
                        listener.onDiggsClick(position);
                    }
                }
            });
            //头像监听
            mAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onImageClick(item);
                    }
                }
            });
            // isMe and isOrgManager are reassigned above, so final copies are needed for the
            // anonymous listener.
            final boolean finalIsMe = isMe;
            final boolean finalMore = isOrgManager;
            mLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The selected state alternates: a click on an unselected layout opens the
                    // popup and selects it, and the next click only clears the selection without
                    // opening anything.
                    if (!mLayout.isSelected()) {
                        showMore(view, position, finalIsMe, finalMore);
                        mLayout.setSelected(true);
                    } else {
                        mLayout.setSelected(false);
                    }
                }
            });


            //设置图片
            if (item.getPics() != null && item.getPics().size() > 0) {
                // Only the first picture is shown and opened, even when the comment has more than
                // one.
                ImageLoader.getInstance().loadImage(mPic, item.getPics().get(0));
                mPic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The cast requires the adapter to be built with an Activity context;
                        // otherwise a picture tap throws ClassCastException.
                        ImageShowActivity.startImageActivity((Activity) context, mPic, item.getPics().get(0));
                    }
                });
                mPic.setVisibility(View.VISIBLE);
            } else {
                mPic.setVisibility(View.GONE);
            }
        }

        @Override
        public void fillData(Comment item, int position, List<Object> payloads) {
            // Only the first payload is read, and it must be an Integer.
            int payload = (int) payloads.get(0);
            if (payload == 1) {
                // The item's diggs goes up by 1 and it is marked liked, so a later full bind shows
                // the same state. Example: diggs 4 shows 5.
                item.setDiggs(item.getDiggs() + payload);
                item.setHaveDigg(1);
                mThumb.setText(item.getDiggs() + "");
                mIvDiggs.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_thumb_up_pressed));
            } else if (payload == 2) {
                // Payload 2 sets status 1 and hides the badge, and payload 3 sets status 2 and
                // shows it, the same as a full bind. Any other payload changes nothing.
                item.setStatus(1);
                mTuijian.setVisibility(View.GONE);
            } else if (payload == 3) {
                item.setStatus(2);
                mTuijian.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Receives row actions. Positions are adapter positions, while the avatar tap passes the whole
     * comment.
     */
    public interface OnDiggsListener {
        void onDiggsClick(int position);

        void onDeleteClick(int position);

        void onImageClick(Comment comment);

        void onMoreClick(int position);
    }
}
