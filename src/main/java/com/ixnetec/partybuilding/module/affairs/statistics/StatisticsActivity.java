/*
 * initPresenter builds the presenter with its module and this view, readyStartPresenter asks it
 * for the task list, and the answer comes back through updateTasks into TaskAdapter. Each of the
 * three statistics buttons opens its own activity with no extras, and a tapped task row opens
 * TaskDetailActivity with that task's id.
 */
package com.ixnetec.partybuilding.module.affairs.statistics;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixnetec.common.adapter.BaseRecyclerAdapter;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.base.ZnzbActivity;
import com.ixnetec.partybuilding.cons.Constant;
import com.ixnetec.partybuilding.module.affairs.statistics.review.StatisticsReviewActivity;
import com.ixnetec.partybuilding.module.affairs.statistics.sanhuiyike.SanActivity;
import com.ixnetec.partybuilding.module.affairs.statistics.task.bean.TaskBean;
import com.ixnetec.partybuilding.module.affairs.statistics.task.detail.TaskDetailActivity;
import com.ixnetec.partybuilding.module.affairs.statistics.theme.ThemeActivity;
import com.ixnetec.partybuilding.utils.IntentUtils;
import com.ixnetec.partybuilding.utils.TimeUtils;

import java.util.List;

/**
 * 党建考核：三会一课、主题党日、民主评议的统计入口，和我的考核任务列表（点开任务详情）
 */
public class StatisticsActivity extends ZnzbActivity<StatisticsContract.IStatisticsPresenter> implements StatisticsContract.IStatisticsView, View.OnClickListener {
    private TaskAdapter mAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_statistics;
    }

    @Override
    protected StatisticsContract.IStatisticsPresenter initPresenter() {
        // Module and view are attached here, before readyStartPresenter issues the first request.
        StatisticsPresenter presenter = new StatisticsPresenter();
        presenter.setModule(new StatisticsModule());
        presenter.onAttachView(this);
        return presenter;
    }

    @Override
    protected void initViewAndData(Intent intent) {
        setToolBar(findViewById(R.id.toolBar), "党建考核", true);
        findViewById(R.id.statistics_sessions).setOnClickListener(this);
        findViewById(R.id.statistics_theme).setOnClickListener(this);
        findViewById(R.id.statistics_review).setOnClickListener(this);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new TaskAdapter();
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onRecyclerViewItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // The int id travels as a String under the key "id"; for example 42 becomes "42".
                bundle.putString("id", mAdapter.getItem(position).getId() + "");
                IntentUtils.startActivity(StatisticsActivity.this, TaskDetailActivity.class, bundle);
            }
        });
    }

    @Override
    protected void readyStartPresenter() {
        // Arguments follow the order getTasks expects: page 1, type "0" and the current user's id;
        // StatisticsModule casts them by position, so changing their order or types breaks the
        // request.
        mPresenter.getTasks(1, "0", Constant.getUserId());
    }

    @Override
    public void onClick(View v) {
        // Only the three statistics buttons register this listener; any other id falls through and
        // does nothing.
        switch (v.getId()) {
            case R.id.statistics_sessions:
                IntentUtils.startActivity(this, SanActivity.class, null);
                break;
            case R.id.statistics_theme:
                IntentUtils.startActivity(this, ThemeActivity.class, null);
                break;
            case R.id.statistics_review:
                IntentUtils.startActivity(this, StatisticsReviewActivity.class, null);
                break;
        }
    }

    @Override
    public void updateTasks(List<TaskBean> list) {
        // Replaces the whole list on each answer; a null list from the presenter is passed on as
        // is.
        mAdapter.setDataAndRefresh(list);
    }

    /**
     * Static, so it holds no reference to the activity; it shows one row per TaskBean.
     */
    static class TaskAdapter extends BaseRecyclerAdapter<TaskBean> {
        @Override
        public int getItemLayoutResId(int viewType) {
            return R.layout.item_task;
        }

        @Override
        public BaseViewHolder createViewHolder(View itemView, int viewType) {
            return new ViewHolder(itemView);
        }

        class ViewHolder extends BaseViewHolder {
            TextView mTvTitle;
            TextView mTvEnd;

            ViewHolder(View itemView) {
                super(itemView);
                mTvTitle = (TextView) itemView.findViewById(R.id.tv_title);
                mTvEnd = (TextView) itemView.findViewById(R.id.tv_end_date);
            }

            @Override
            public void fillData(TaskBean data, int position) {
                mTvTitle.setText(data.getTitle());
                // endDate is a long handed to TimeUtils.YearMonDay and shown after the 截止时间 label.
                mTvEnd.setText("截止时间：" + TimeUtils.YearMonDay(data.getEndDate()));
            }
        }
    }
}
