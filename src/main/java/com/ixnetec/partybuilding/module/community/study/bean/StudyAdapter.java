/*
 * Turns a list of StudyInfo records into cards for the CardAdapter base class. bindView reuses a
 * ViewHolder kept in each view's tag and sizes the card's top area only the first time a view is
 * bound. The ViewHolder picks a badge image from the study status and shows the description.
 * obtainDraggableArea gives the base class the card bounds shrunk by two layers of padding, and
 * setList swaps the data and triggers a rebind.
 */
package com.ixnetec.partybuilding.module.community.study.bean;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.stone.card.library.CardAdapter;
import com.ixnetec.common.AppUtil.AppUtil;
import com.ixnetec.partybuilding.R;

import java.util.List;

public class StudyAdapter extends CardAdapter
{
    private List<StudyInfo> mList;

    public StudyAdapter(List<StudyInfo> list) {
        this.mList = list;
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.card_item;
    }

    @Override
    public int getCount()
    {
        // A null list reports zero cards, so nothing is bound before setList supplies data.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public void bindView(View view, int position)
    {
        ViewHolder holder;
        Object tag = view.getTag();
        // A non-null tag means this view was already set up, so the view lookups and the height
        // change are skipped.
        if (tag != null)
        {
            holder = (ViewHolder) tag;
        }
        else
        {
            //设置卡片高度为屏幕高度的4/7
            View topLayout = view.findViewById(R.id.card_top_layout);
            // The multiplication happens before the integer division, so less is lost to
            // truncation; on a 1920 px screen, 1920 * 4 / 7 gives 1097.
            topLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, AppUtil.getScreenH() * 4 / 7));
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
        holder.bindData(mList.get(position));
    }

    @Override
    public Object getItem(int position)
    {
        return mList.get(position);
    }

    @Override
    public Rect obtainDraggableArea(View view)
    {
        View contentView = view.findViewById(R.id.card_item_content);
        View topLayout = view.findViewById(R.id.card_top_layout);
        // The view's bounds in its parent are moved inward by the padding of both the content view
        // and the top layout; with left 0 and paddings 16 and 8, the draggable left edge is 24.
        int left = view.getLeft() + contentView.getPaddingLeft() + topLayout.getPaddingLeft();
        int right = view.getRight() - contentView.getPaddingRight() - topLayout.getPaddingRight();
        int top = view.getTop() + contentView.getPaddingTop() + topLayout.getPaddingTop();
        int bottom = view.getBottom() - contentView.getPaddingBottom() - topLayout.getPaddingBottom();
        return new Rect(left, top, right, bottom);
    }

    public void setList(List<StudyInfo> list)
    {
        mList = list;
        // The notify call makes the base class rebind its cards from the new list.
        notifyDataSetChanged();
    }

    class ViewHolder
    {

        TextView mTvContent;
        ImageView mIvStatus;


        public ViewHolder(View view)
        {
            mTvContent = view.findViewById(R.id.study_tv_content);
            mIvStatus = view.findViewById(R.id.iv_card_status);
        }

        public void bindData(StudyInfo studyInfo)
        {
            // Only statuses 0, 1 and 2 set an image; any other value leaves the image unchanged,
            // so a reused view keeps the badge of the last card bound to it.
            if (studyInfo.getStudyStatus()==0){
                mIvStatus.setImageResource(R.drawable.card_new);
            }else if (studyInfo.getStudyStatus()==1){
                mIvStatus.setImageResource(R.drawable.card_unrem);
            }else if (studyInfo.getStudyStatus()==2){
                mIvStatus.setImageResource(R.drawable.card_rem);
            }

            mTvContent.setText(studyInfo.getDesc());
        }
    }
}
