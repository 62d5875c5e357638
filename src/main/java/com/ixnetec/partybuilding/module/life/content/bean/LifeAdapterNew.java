/*
 * Binds a list of LifeInfoBean posts into rows of item_main_life, showing the author, time,
 * counts, recommend badge, text and a nine-grid of pictures. Taps on the comment count, the like
 * area, the row and the items of the "more" popup are passed on as positions to one OnButtonClick
 * listener set by the owner. digList holds the ids of posts already liked and decides the like
 * icon on every full bind; setData and setDigList replace it and redraw every row. Partial binds
 * with an int payload update only the like count, like icon or badge. The three role flags decide
 * whether the more button shows and are handed to the popup.
 */
package com.ixnetec.partybuilding.module.life.content.bean;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnetec.common.image.ImageLoader;
import com.ixnetec.common.utils.StringUtils;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.utils.PopWindowUtil;
import com.ixnetec.partybuilding.utils.TimeUtils;
import com.ixnetec.partybuilding.view.NineGridShowLayout;
import com.ixnetec.partybuilding.view.ShowMoreTextView;

import java.util.ArrayList;
import java.util.List;

public class LifeAdapterNew extends RecyclerView.Adapter<LifeAdapterNew.ViewHolder> {
    /**
     * Null until setData is called; getItemCount reports 0 meanwhile, so no bind reads it before
     * then.
     */
    private List<LifeInfoBean> data;
    private OnButtonClick onButtonClick;
    private Context context;
    /**
     * Starts empty, so rows bind with the unliked icon until ids arrive. setData and setDigList
     * store the caller's list itself, so payload 1 adds ids to that same list.
     */
    private List<Integer> digList = new ArrayList<>();
    /**
     * The more button shows when isCommon is set, or when isDelete and isBranch are both set.
     */
    private boolean isCommon, isDelete, isBranch;

    /**
     * No range check: the position must lie within data.
     */
    public LifeInfoBean getItem(int position){
        return data.get(position);
    }

    public LifeAdapterNew(Context context, boolean isCommon, boolean isDelete, boolean isBranch) {
        this.context = context;
        this.isCommon = isCommon;
        this.isDelete = isDelete;
        this.isBranch = isBranch;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_main_life, viewGroup, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i, List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(viewHolder, i);
        } else {
            int type = (int) payloads.get(0);
            LifeInfoBean bean = getItem(i);
            if (type == 1) {
                // The bean's diggs goes up by 1 and its id joins digList, so a later full bind
                // shows the same state: 5 becomes "6".
                bean.setDiggs(bean.getDiggs() + type);
                digList.add(bean.getId());
                viewHolder.mTvLike.setText(bean.getDiggs() + "");
            } else if (type == 2) {
                // Payload 2 shows the recommend badge and payload 3 hides it, without touching
                // counts.
                viewHolder.mIvTuijian.setVisibility(View.VISIBLE);
            } else if (type == 3) {
                viewHolder.mIvTuijian.setVisibility(View.GONE);
            }
            // A payload of 1 sets the liked icon; 2 and 3 leave it as it is.
            if ((int) payloads.get(0) == 1) {
                viewHolder.mIvLike.setImageResource(R.drawable.haszan);
            } else if (type != 2 && type != 3) {
                viewHolder.mIvLike.setImageResource(R.drawable.zan);
            }
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {
        // Full bind: every view is set from the bean and the flags, because a recycled holder
        // still shows the previous row.
        final LifeInfoBean bean = getItem(i);
        ImageLoader.getInstance().loadImage(viewHolder.mIvAvater, bean.getUser().getAvatar());
        // With no party org the name stays empty, so the span covers only the four spaces.
        String partyOrgName = "";
        if (bean.getUser().getPartyOrg() != null) {
            partyOrgName = bean.getUser().getPartyOrg().getFullName();
        }
        // The span starts where the real name ends and runs through the four spaces and the org
        // name. For "Li" and "AB" the text is "Li    AB" (8 chars), and the span runs from 2 to
        // 2+2+4=8, so only "Li" keeps the default colour.
        SpannableStringBuilder style = new SpannableStringBuilder(bean.getUser().getRealName() + "    " + partyOrgName);
        //设置指定位置text的文字颜色（起始位置，结束位置，模式）
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#647884")), bean.getUser().getRealName().length(), bean.getUser().getRealName().length() + partyOrgName.length() + 4, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        viewHolder.mTvName.setText(style);
        viewHolder.mTvTime.setText(TimeUtils.lifeTime(bean.getPublishDate()));
        viewHolder.mTvLike.setText(bean.getDiggs() + "");
        viewHolder.mTvComment.setText(bean.getComments() + "");
        if (bean.getCommend() == 1) {
            viewHolder.mIvTuijian.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mIvTuijian.setVisibility(View.GONE);
        }
        // The list row shows the title when it is not empty, and otherwise the description. It
        // never shows both.
        String content = "";
        if (!StringUtils.isEmpty(bean.getTitle())) {
            content = bean.getTitle();
        } else {
            content = bean.getDescr();
        }
        viewHolder.content.setContent(content, false);


        // With isDelete and isCommon set and isBranch clear, the second branch shows the button.
        // With only isDelete set, it is hidden.
        if (isCommon || isDelete) {
            if (isDelete && isBranch) {
                viewHolder.mIvMore.setVisibility(View.VISIBLE);
            } else if (isCommon) {
                viewHolder.mIvMore.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mIvMore.setVisibility(View.GONE);
            }
        } else {
            viewHolder.mIvMore.setVisibility(View.GONE);
        }

        // The liked icon appears only when this post's id is in digList. An empty list always
        // gives the unliked icon.
        if (digList.size() > 0) {
            if (digList.contains(bean.getId())) {
                viewHolder.mIvLike.setImageResource(R.drawable.haszan);
            } else {
                viewHolder.mIvLike.setImageResource(R.drawable.zan);
            }
        } else {
            viewHolder.mIvLike.setImageResource(R.drawable.zan);
        }
        // The selected state toggles. The first tap opens the popup and selects the button, and
        // the next tap only clears the selection without opening anything.
        viewHolder.mIvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!viewHolder.mIvMore.isSelected()) {
                    showMore(v, i);
                    viewHolder.mIvMore.setSelected(true);
                } else {
                    viewHolder.mIvMore.setSelected(false);
                }

            }
        });

        viewHolder.mTvComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onButtonClick != null) {
                    onButtonClick.onCommentClick(v, i);
                }
            }
        });
        viewHolder.mLayoutLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onButtonClick != null) {
                    onButtonClick.onDiggClick(v, i);

                }
            }
        });
        viewHolder.mNineLayout.setIsShowAll(true);
        viewHolder.mNineLayout.setUrlList(bean.getPics());
        // The read count shows the larger of views and comments. For example, 3 views and 5
        // comments shows "5".
        if (bean.getViews() <= bean.getComments()) {
            viewHolder.mTvRead.setText(bean.getComments() + "");
        } else {
            viewHolder.mTvRead.setText(bean.getViews() + "");
        }

        viewHolder.mLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onButtonClick != null) {
                    onButtonClick.setOnItemClickListener(v, i);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Replaces the posts and the liked ids together, then redraws every row so the icons match the
     * new ids.
     */
    public void setData(List<LifeInfoBean> data, List<Integer> digList) {
        this.data = data;
        this.digList = digList;
        this.notifyDataSetChanged();
    }

    public void setOnButtonClick(OnButtonClick onButtonClick) {
        this.onButtonClick = onButtonClick;
    }

    /**
     * Each callback gets the tapped view and the adapter position captured when the row was last
     * fully bound.
     */
    public interface OnButtonClick {
        void commendClick(View view, int position);

        void deleteClick(View view, int position);

        void onCommentClick(View view, int position);

        void onDiggClick(View view, int position);

        void setOnItemClickListener(View view, int position);
    }

    /**
     * Looks up the row's child views once per holder, so binds only set values on them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout mLayout;
        private ShowMoreTextView content;
        //用户头像
        private ImageView mIvAvater;
        //推荐
        private ImageView mIvTuijian;
        //点赞
        private ImageView mIvLike;
        //更多
        private ImageView mIvMore;
        //用户名
        private TextView mTvName;
        //时间
        private TextView mTvTime;
        //点赞数
        private TextView mTvLike;
        //评论数
        private TextView mTvComment;
        //阅读数
        private TextView mTvRead;
        //点赞标签
        private LinearLayout mLayoutLike;
        //图片布局
        private NineGridShowLayout mNineLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            mLayout = (RelativeLayout) itemView.findViewById(R.id.item_layout);
            content = (ShowMoreTextView) itemView.findViewById(R.id.item_content);
            mIvAvater = (ImageView) itemView.findViewById(R.id.item_avater);
            mIvTuijian = (ImageView) itemView.findViewById(R.id.item_tuijian);
            mIvLike = (ImageView) itemView.findViewById(R.id.item_iv_like);
            mIvMore = (ImageView) itemView.findViewById(R.id.item_more);
            mTvName = (TextView) itemView.findViewById(R.id.item_name);
            mTvTime = (TextView) itemView.findViewById(R.id.item_time);
            mTvLike = (TextView) itemView.findViewById(R.id.item_like);
            mTvComment = (TextView) itemView.findViewById(R.id.item_comment);
            mTvRead = (TextView) itemView.findViewById(R.id.item_read);
            mLayoutLike = (LinearLayout) itemView.findViewById(R.id.layout_like);
            mNineLayout = (NineGridShowLayout) itemView.findViewById(R.id.layout_nine_grid);
        }
    }

    /**
     * Opens the left popup with recommend and delete handlers that forward the position. It passes
     * the role flags, whether this post is already recommended, and a fixed 3 in the slot where
     * the detail screen passes its index.
     */
    private void showMore(View view, final int position) {
        PopWindowUtil.showLeftPopWindow(
                view,
                context,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onButtonClick != null) {
                            onButtonClick.commendClick(v, position);
                        }
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onButtonClick != null) {
                            onButtonClick.deleteClick(v, position);
                        }
                    }
                },
                isCommon,
                isDelete,
                data.get(position).getCommend() == 1,
                isBranch,
                3
        );
    }

    /**
     * Swaps in a new set of liked ids and redraws every row.
     */
    public void setDigList(List<Integer> digList) {
        this.digList = digList;
        this.notifyDataSetChanged();
    }

    /**
     * Updates the role flags and redraws all rows, so the more button and popup options follow the
     * new values.
     */
    public void setAdmin(boolean isCommon, boolean isDelete, boolean isBranch){
        this.isCommon = isCommon;
        this.isDelete = isDelete;
        this.isBranch = isBranch;
        this.notifyDataSetChanged();
    }
}
