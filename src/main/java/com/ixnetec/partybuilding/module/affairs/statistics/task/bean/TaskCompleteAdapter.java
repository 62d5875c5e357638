/*
 * Lists TaskCompleteBean rows, one organisation each, using the item_task_complete layout. Each
 * row's ViewHolder shows the organisation name and a status label, and shows or hides two image
 * buttons depending on the status. Taps on those buttons are forwarded, with that row's bean, to
 * an OnButtonClick listener set by the host.
 */
package com.ixnetec.partybuilding.module.affairs.statistics.task.bean;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixnetec.common.adapter.BaseRecyclerAdapter;
import com.ixnetec.partybuilding.R;

public class TaskCompleteAdapter extends BaseRecyclerAdapter<TaskCompleteBean> {
    /**
     * Null until setOnButtonClick is called; the null checks in the click handlers drop any taps
     * made before then.
     */
    private OnButtonClick onButtonClick;

    @Override
    public BaseViewHolder createViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    public int getItemLayoutResId(int viewType) {
        return R.layout.item_task_complete;
    }

    public void setOnButtonClick(OnButtonClick onButtonClick) {
        this.onButtonClick = onButtonClick;
    }

    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.branch_title)
        TextView mTvTitle;
        @BindView(R.id.branch_percentage)
        TextView mTvPercent;
        @BindView(R.id.complete_tixing)
        ImageView mIvTip;
        @BindView(R.id.complete_cuiban)
        ImageView mIvCui;

        public ViewHolder(View item) {
            super(item);
        }

        @Override
        public void fillData(final TaskCompleteBean data, int position) {
            // With no party org the title is not set, so a reused row keeps its previous title.
            if (data.getPartyOrg() != null) {
                mTvTitle.setText(data.getPartyOrg().getFullName());
            }

            // Status -1 and 0 show both buttons and 1 hides them; any other value leaves the text
            // and visibility as the reused row last had them.
            if (data.getStatus() == -1) {
                // 未开始
                mTvPercent.setText("未开始");
                mIvTip.setVisibility(View.VISIBLE);
                mIvCui.setVisibility(View.VISIBLE);
            }else if (data.getStatus() == 0) {
                // 未完成
                mTvPercent.setText("未完成");
                mIvTip.setVisibility(View.VISIBLE);
                mIvCui.setVisibility(View.VISIBLE);
            }else if (data.getStatus() == 1) {
                // 已完成
                mTvPercent.setText("已完成");
                mIvTip.setVisibility(View.GONE);
                mIvCui.setVisibility(View.GONE);
            }

            // The listeners are replaced on every bind, so each tap carries the bean of the row
            // now shown, not one bound earlier.
            mIvTip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onButtonClick != null) {
                        onButtonClick.onTipClick(data);
                    }
                }
            });
            mIvCui.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onButtonClick != null) {
                        onButtonClick.onCuiClick(data);
                    }
                }
            });
        }
    }

    /**
     * Callback for the two row buttons; both methods receive the row's bean.
     */
    public interface OnButtonClick {
        void onTipClick(TaskCompleteBean data);

        void onCuiClick(TaskCompleteBean data);
    }
}
