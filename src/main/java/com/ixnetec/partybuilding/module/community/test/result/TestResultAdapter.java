/*
 * Binds a list of AnswerResultBean into numbered cells. The base adapter inflates
 * item_question_number for every view type, and createViewHolder wraps the view in ViewHolder,
 * whose fillData writes the number and the selected state. Clicks go to the optional
 * OnTextClickListener with the item's position.
 */
package com.ixnetec.partybuilding.module.community.test.result;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ixnetec.common.adapter.BaseRecyclerAdapter;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.module.community.test.answer.AnswerResultBean;

/**
 * 测试结果的题目格：每题一格，显示题号，作答过的题选中显示；点击题号回调其位置以查看解析
 */
public class TestResultAdapter extends BaseRecyclerAdapter<AnswerResultBean> {
    /**
     * Optional; while it is null, clicks on a cell do nothing.
     */
    private OnTextClickListener listener;

    @Override
    public int getItemLayoutResId(int viewType) {
        return R.layout.item_question_number;
    }

    @Override
    public BaseViewHolder createViewHolder(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    public void setOnTextClickListener(OnTextClickListener listener) {
        this.listener = listener;
    }

    public interface OnTextClickListener {
        void onTextClick(int position);
    }

    class ViewHolder extends BaseViewHolder {
        TextView mTvNumber;

        ViewHolder(View view) {
            super(view);
            mTvNumber = (TextView) view.findViewById(R.id.tv_question_number);
        }

        @Override
        public void fillData(AnswerResultBean bean, final int position) {
            // Numbers are 1-based, so position 0 shows 1.
            mTvNumber.setText(String.valueOf(position + 1));
            // A cell is selected only when the answer is non-empty, so a null or empty answer
            // leaves it unselected. Setting this on every bind also resets recycled cells.
            mTvNumber.setSelected(!TextUtils.isEmpty(bean.getAnswer()));
            // A new listener is set on each bind and captures this position, so a recycled cell
            // reports its current position.
            mTvNumber.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onTextClick(position);
                    }
                }
            });
        }
    }
}
