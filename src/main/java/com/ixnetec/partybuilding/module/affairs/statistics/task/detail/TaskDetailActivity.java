/*
 * Shows the details of one task. On setup it reads the task id from the launch extras and the
 * current user id, and readyStartPresenter sends both to the presenter. When the presenter returns
 * a TaskDetailBean through updateDetail, its fields fill the text views. The bean is also kept in
 * item, and the complete button reads it to pass the task's id, dates and title on to
 * TaskCompleteActivity.
 */
package com.ixnetec.partybuilding.module.affairs.statistics.task.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.base.ZnzbActivity;
import com.ixnetec.partybuilding.cons.Constant;
import com.ixnetec.partybuilding.module.affairs.statistics.task.bean.TaskDetailBean;
import com.ixnetec.partybuilding.module.affairs.statistics.task.complete.TaskCompleteActivity;
import com.ixnetec.partybuilding.utils.IntentUtils;
import com.ixnetec.partybuilding.utils.TimeUtils;

public class TaskDetailActivity extends ZnzbActivity<TaskDetailContract.ITaskDetailPresenter> implements TaskDetailContract.ITaskDetailView {
    RelativeLayout mToolBar;
    LinearLayout mTvComplete;
    TextView mTvTitle;
    TextView mTvAssessDate;
    TextView mTvEndDate;
    TextView mTvText;
    TextView mTvMode;
    TextView mTvStandard;

    /**
     * Starts as an empty string. If the extras exist but have no "id" key, getString returns null,
     * and null is what the request then sends.
     */
    private String id = "";
    private String useId = "";
    /**
     * Stays null until updateDetail runs. The click handler checks it so that taps made before the
     * detail loads are ignored.
     */
    private TaskDetailBean item;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_task_detail;
    }

    @Override
    protected TaskDetailContract.ITaskDetailPresenter initPresenter() {
        // The presenter gets its module and this view here. Its getDetail uses the module, and its
        // onSuccess calls back into this view.
        TaskDetailPresenter taskDetailPresenter = new TaskDetailPresenter();
        taskDetailPresenter.setModule(new TaskDetailModule());
        taskDetailPresenter.onAttachView(this);
        return taskDetailPresenter;
    }

    @Override
    protected void initViewAndData(Intent savedInstanceState) {
        setToolBar(mToolBar, "任务详情", true);
        // Despite its name, this parameter is the launching Intent, and its extras carry the task
        // id.
        Bundle bundle = savedInstanceState.getExtras();
        if (bundle != null) {
            id = bundle.getString("id");
        }
        useId = Constant.getUserId();
        mTvComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before the detail arrives do nothing, because the dates and title sent
                // below all come from item.
                if (item == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                bundle.putLong("assess", item.getAssessDate());
                bundle.putLong("end", item.getEndDate());
                bundle.putString("title",item.getTitle());
                IntentUtils.startActivity(TaskDetailActivity.this, TaskCompleteActivity.class, bundle);
            }
        });
    }

    @Override
    protected void readyStartPresenter() {
        // Sends the task id first and the user id second, which is the order TaskDetailModule
        // reads them in as its two String arguments.
        mPresenter.getDetail(id, useId);
    }

    @Override
    public void updateDetail(TaskDetailBean taskDetailBean) {
        // Kept so that the complete button can forward this task's dates and title.
        item = taskDetailBean;
        mTvTitle.setText(taskDetailBean.getTitle());
        mTvAssessDate.setText("考核时间：" + TimeUtils.YearMon(taskDetailBean.getAssessDate()));
        mTvEndDate.setText("截止时间：" + TimeUtils.YearMon(taskDetailBean.getEndDate()));
        mTvText.setText(taskDetailBean.getText());
        mTvMode.setText(taskDetailBean.getMode());
        mTvStandard.setText(taskDetailBean.getStandard());

    }
}
