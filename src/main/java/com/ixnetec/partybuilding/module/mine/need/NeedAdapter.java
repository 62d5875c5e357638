package com.ixnetec.partybuilding.module.mine.need;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ixnetec.common.adapter.BaseRecyclerAdapter;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.module.affairs.sessions.bean.TodoBean;

public class NeedAdapter extends BaseRecyclerAdapter<TodoBean> {

    @Override
    public BaseViewHolder createViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.title)
        TextView mTitle;
        @BindView(R.id.date)
        TextView mDate;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void fillData(TodoBean entity, int position) {
            // The label view gets the category text and the date view gets the entity's title, so
            // mDate does not hold a date here.
            mTitle.setText(getTitle(entity.getType()));
            mDate.setText(entity.getTitle());
        }
    }

    /**
     * Maps type codes 0 to 9 to fixed category labels; for example 3 gives 三会一课--党课 and 6 gives
     * 主题党日.
     */
    private String getTitle(int id) {
        switch (id) {
            case 0:
                return "三会一课--支部党员会";
            case 1:
                return "三会一课--支部委员会";
            case 2:
                return "三会一课--党小组会";
            case 3:
                return "三会一课--党课";
            case 4:
                return "中心组学习";
            case 5:
                return "党建会议";
            case 6:
                return "主题党日";
            case 7:
                return "组织生活会";
            case 8:
                return "民主生活会";
            case 9:
                return "教育培训";

        }
        // Any code outside 0 to 9, including negatives, yields an empty label rather than an
        // error.
        return "";
    }

    @Override
    public int getItemLayoutResId(int viewType) {
        return R.layout.item_need;
    }

}
