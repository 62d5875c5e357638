/*
 * Fills each circle list row from a LifeInfoBean: the author name and branch, time, counts,
 * recommended badge, text, images or video, and a more menu. The menu's visibility depends on the
 * permission flags and the tab index. Clicks on comment, like and the menu entries go with the row
 * position to one OnButtonClick listener set by the host. digList holds the ids already liked and
 * decides the like icon. Partial binds with an int payload update the like count or badge without
 * a full rebind, and remove keeps later rows' positions current.
 */
package com.ixnetec.partybuilding.module.life.content.bean;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnetec.common.adapter.BaseItemRecyclerAdapter;
import com.ixnetec.common.image.ImageLoader;
import com.ixnetec.common.utils.StringUtils;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.module.community.iamge.ImageShowActivity;
import com.ixnetec.partybuilding.module.community.imgvideo.ImageVideoActivity;
import com.ixnetec.partybuilding.utils.PopWindowUtil;
import com.ixnetec.partybuilding.utils.TimeUtils;
import com.ixnetec.partybuilding.view.NineGridShowLayout;
import com.ixnetec.partybuilding.view.ShowMoreTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 党建圈列表适配器
 */
public class LifeAdapter extends BaseItemRecyclerAdapter<LifeInfoBean> {
    private Context context;
    /**
     * The flags and index below are read on every bind and passed to the more menu. setAdmin can
     * change the first three later.
     */
    private boolean isCommon;
    private boolean isDelete;
    private boolean isBranch;
    private int index;
    private boolean isShow;//是否显示删除推荐

    /**
     * @param context
     * @param isCommon 是否可以推荐
     * @param isDelete 是否可以删除
     * @param isBranch 当前页是否是支部党建圈
     * @param index    当前tab位置
     * @param isShow   是否要显示推荐和删除菜单
     */
    public LifeAdapter(Context context, boolean isCommon, boolean isDelete, boolean isBranch, int index, boolean isShow) {
        this.context = context;
        this.isCommon = isCommon;
        this.isDelete = isDelete;
        this.isBranch = isBranch;
        this.index = index;
        this.isShow = isShow;
    }

    public interface OnButtonClick {
        void onCommentClick(View view, int position);

        void onDiggClick(View view, int position);

        void deleteClick(View view, int position);

        void commendClick(View view, int position);
    }

    @Override
    public int getItemLayoutResId(int viewType) {
        return R.layout.item_main_life;
    }

    private OnButtonClick onButtonClick;
    /**
     * Holds the ids of liked items. It starts empty, is replaced by setDigList and grows with like
     * payload binds.
     */
    private List<Integer> digList = new ArrayList<>();

    @Override
    public BaseViewHolder createViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseViewHolder {

        //正文
        ShowMoreTextView content;
        //头像
        ImageView mIvAvater;
        //推荐
        ImageView mIvTuijian;
        //点赞
        ImageView mIvLike;
        //更多
        ImageView mIvMore;
        //名字
        TextView mTvName;
        //时间
        TextView mTvTime;
        //点赞数量
        TextView mTvLike;
        //评论数量
        TextView mTvComment;
        //阅读数量
        TextView mTvRead;
        //喜欢点击
        LinearLayout mLayoutLike;
        //图片布局
        NineGridShowLayout mNineLayout;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void fillData(final LifeInfoBean data, final int position) {

            // Without a user, the name line is set empty. When a user has no party org, partyOrg
            // stays an empty string.
            if (data.getUser() != null) {
                ImageLoader.getInstance().loadImage(mIvAvater, data.getUser().getAvatar());
                String partyOrg = "";
                if (data.getUser().getPartyOrg() != null) {
                    partyOrg = data.getUser().getPartyOrg().getFullName();
                }
                SpannableStringBuilder ssb = new SpannableStringBuilder(data.getUser().getRealName() + "    " + partyOrg);
                // The colour span starts right after the real name and covers the four spaces and
                // the org name. For name "Li" and org "Org", the text is "Li    Org" and the span
                // runs from 2 to 9.
                ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#6273A0")), data.getUser().getRealName().length(), data.getUser().getRealName().length() + partyOrg.length() + 4, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                mTvName.setText(ssb);
            } else {
                mTvName.setText("");
            }

            mTvTime.setText(TimeUtils.lifeTime(data.getPublishDate()));
            mTvLike.setText(data.getDiggs() + "");
            mTvComment.setText(data.getComments() + "");

            // Only a commend value of exactly 1 shows the recommended badge.
            if (data.getCommend() == 1) {
                mIvTuijian.setVisibility(View.VISIBLE);
            } else {
                mIvTuijian.setVisibility(View.GONE);
            }

            String message = "";
            // The title is shown when present, otherwise the description.
            if (StringUtils.isEmpty(data.getTitle())) {
                message = data.getDescr();
            } else {
                message = data.getTitle();
            }
            content.setContent(message, false);

            //动态是否可编辑，编辑权限，显示或者隐藏更多按钮
            if (isShow) {
                // In a branch circle on tab 3, the more button shows if the user can delete or
                // commend. On other branch tabs only commend rights show it, and outside branches
                // either right does. For example, isBranch true, index 0, isDelete true and
                // isCommon false hides it.
                if (isBranch) {//支部党建
                    if (index == 3) {
                        if (isDelete || isCommon) {
                            mIvMore.setVisibility(View.VISIBLE);
                        } else {
                            mIvMore.setVisibility(View.GONE);
                        }
                    } else {
                        if (isCommon) {
                            mIvMore.setVisibility(View.VISIBLE);
                        } else {
                            mIvMore.setVisibility(View.GONE);
                        }
                    }
                } else {
                    if (isDelete || isCommon) {
                        mIvMore.setVisibility(View.VISIBLE);
                    } else {
                        mIvMore.setVisibility(View.GONE);
                    }
                }
            } else {
                mIvMore.setVisibility(View.GONE);
            }

            // Liked state is kept in digList, not in the bean, so the icon follows whatever list
            // setDigList last gave.
            if (digList.size() > 0 && digList.contains(data.getId())) {
                mIvLike.setImageResource(R.drawable.haszan);
            } else {
                mIvLike.setImageResource(R.drawable.zan);
            }

            mIvMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selection toggles on each click, so the menu opens on every other click. The
                    // first click opens it and marks the button selected, and the next only clears
                    // the mark.
                    if (!mIvMore.isSelected()) {
                        showMore(v,position);
                        mIvMore.setSelected(true);
                    } else {
                        mIvMore.setSelected(false);
                    }

                }
            });
            // These listeners capture this bind's position, so rows must be rebound when positions
            // shift, as remove does.
            mTvComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onButtonClick != null) {
                        onButtonClick.onCommentClick(v, position);
                    }
                }
            });
            mLayoutLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onButtonClick != null) {
                        onButtonClick.onDiggClick(v, position);
                    }
                }
            });

            mNineLayout.setIsShowAll(true);
            mNineLayout.setUrlList(data.getPics());
            mNineLayout.setVideoData(data.getVideo());
            mNineLayout.setListener(new NineGridShowLayout.Listener() {
                @Override
                public void onClick(ImageView[] imageViews, String[] urlList, int position) {
                    // A video string longer than three characters opens the video player with the
                    // tapped position. Otherwise the image viewer opens at that image. context
                    // must be an Activity for these casts.
                    if (data.getVideo().length() > 3) {

                        Intent intent = new Intent((Activity) context, ImageVideoActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("descr", data.getDescr());
                        bundle.putInt("liveStreaming", 1);//直播与点播
                        bundle.putInt("mediaCodec", 0);//硬解与软解
                        bundle.putInt("position", position);
                        bundle.putString("title", data.getTitle());
                        bundle.putString("videoUrl", data.getVideo());
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    } else {
                        ImageShowActivity.startImageActivity((Activity) context, imageViews, urlList, position);
                    }
                }
            });


            // The read count shows the larger of views and comments: views 5 and comments 8 show
            // 8, and views 9 and comments 8 show 9.
            if (data.getViews() <= data.getComments()) {
                mTvRead.setText(data.getComments() + "");
            } else {
                mTvRead.setText(data.getViews() + "");
            }

        }

        @Override
        public void fillData(LifeInfoBean data, int position, List<Object> payloads) {
            // The first payload decides the partial update: 1 adds a like, 2 marks the item
            // recommended and 3 clears that. Any other value changes nothing.
            int type = (int) payloads.get(0);
            switch (type) {
                case 1:
                    // The bean's diggs goes up by the payload value 1 and its id joins digList, so a
                    // later full bind shows the same state. For example, 7 becomes 8.
                    data.setDiggs(data.getDiggs() + type);
                    digList.add(data.getId());
                    mTvLike.setText(data.getDiggs() + "");
                    mIvLike.setImageResource(R.drawable.haszan);
                    break;
                case 2:
                    // Changing the bean as well as the view keeps a later full bind showing the
                    // same badge.
                    data.setCommend(1);
                    mIvTuijian.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    data.setCommend(0);
                    mIvTuijian.setVisibility(View.GONE);
                    break;
            }
        }
    }

    public void setOnButtonClick(OnButtonClick onButtonClick) {
        this.onButtonClick = onButtonClick;
    }


    private void showMore(View view, final int position) {
        // The first listener sends commendClick and the second sends deleteClick. The menu also
        // gets the rights, whether this item is already recommended, the branch flag and the tab
        // index.
        PopWindowUtil.showLeftPopWindow(view, context, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onButtonClick != null) {
                    onButtonClick.commendClick(v, position);
                }
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onButtonClick != null) {
                    onButtonClick.deleteClick(v, position);
                }
            }
        }, isCommon, isDelete, data.get(position).getCommend() == 1 ? true : false, isBranch, index);
    }

    /**
     * The given list is kept by reference, and every row rebinds to redraw its like icon.
     */
    public void setDigList(List<Integer> digList) {
        this.digList = digList;
        notifyDataSetChanged();
    }

    /**
     * Permission changes redraw all rows so more buttons follow the new flags. index and isShow
     * keep the values given to the constructor.
     */
    public void setAdmin(boolean isCommon, boolean isDelete, boolean isBranch) {
        this.isCommon = isCommon;
        this.isDelete = isDelete;
        this.isBranch = isBranch;
        notifyDataSetChanged();
    }

    public void remove(int position) {
        data.remove(position);
        notifyItemRemoved(position);
        // Rows after the removed one are rebound so their click listeners get the new positions.
        // With 5 items, removing index 1 leaves 4 and rebinds positions 1 to 3. Removing the last
        // item skips this, since nothing follows it.
        if (position != data.size()) {
            notifyItemRangeChanged(position, data.size() - position);
        }
    }

}
