/*
 * Shows the details of one online test and launches either its record list or its answer screen.
 * initViewAndData reads the test id from the launching intent and the current user id, and
 * readyStartPresenter asks the presenter for the detail. The reply arrives in updateDetail, which
 * keeps it in info and fills the text views. Clicks depend on info, so they do nothing until a
 * detail has arrived.
 */
package com.ixnetec.partybuilding.module.community.test.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.base.ZnzbActivity;
import com.ixnetec.partybuilding.cons.Constant;
import com.ixnetec.partybuilding.module.community.test.answer.TestAnswerActivity;
import com.ixnetec.partybuilding.module.community.test.detail.bean.TestDetailBean;
import com.ixnetec.partybuilding.module.community.test.record.TestRecordActivity;
import com.ixnetec.partybuilding.utils.IntentUtils;
import com.ixnetec.partybuilding.utils.TimeUtils;

public class TestDetailActivity extends ZnzbActivity<TestDetailContract.ITestDetailPresenter>
        implements TestDetailContract.ITestDetailView {
    private int id;//考试id
    RelativeLayout mToolBar;
    private TestDetailBean info;
    TextView mTvRecord;
    TextView mTvStart;
    TextView mTvTitle;
    TextView mTvTime;
    TextView mTvTotal;
    TextView mTvScore;
    TextView mTvLimit;
    TextView mTvCount;
    TextView mTvRule;
    private String userId;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_test_detail;
    }

    @Override
    protected TestDetailContract.ITestDetailPresenter initPresenter() {
        // The model and the view are set on the presenter before it is returned, since getDetail
        // uses mModule and the reply path uses mView.
        TestDetailPresenter p = new TestDetailPresenter();
        p.setModule(new TestDetailModule());
        p.onAttachView(this);
        return p;
    }

    @Override
    protected void initViewAndData(Intent intent) {
        setToolBar(mToolBar, "测试详情", true);
        if (intent != null) {
            // Without an id extra the test id stays 0 and is still sent.
            id = intent.getIntExtra("id", 0);
        }
        userId = Constant.getUserId();
    }

    @Override
    protected void readyStartPresenter() {
        // The int id autoboxes to the Integer and userId to the String that TestDetailModule casts
        // from slots 0 and 1.
        mPresenter.getDetail(id, userId);
    }

    public void onViewClicked(View view) {
        if (info == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.test_record:
                Bundle bundle1 = new Bundle();
                bundle1.putInt("examId", id);
                bundle1.putString("title", info.getTitle());
                IntentUtils.startActivity(this, TestRecordActivity.class, bundle1);
                break;
            case R.id.test_start:
                long currentTime = System.currentTimeMillis();
                long end = info.getEndDate();
                long start = info.getStartDate();
                // A zero in either date means no window, so the test may always start; otherwise
                // both ends are inclusive, and with start 1000, end 2000 and now 2500 the toast
                // shows and nothing opens.
                if (start != 0 && end != 0 && (currentTime > end || currentTime < start)) {
                    showToast("非测试时间内不能进行测试！");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("detail", info);
                IntentUtils.startActivity(this, TestAnswerActivity.class, bundle);
                break;

        }
    }

    @Override
    public void updateDetail(TestDetailBean data) {
        // A null detail leaves info and the views as they were.
        if (data != null) {
            this.info = data;
            mTvTitle.setText(data.getTitle());
            if (data.getStartDate() == 0 || data.getEndDate() == 0) {
                mTvTime.setText("");
            } else {
                mTvTime.setText("测试时间：" + TimeUtils.longToString(data.getStartDate()) + "至" + TimeUtils.longToString(data.getEndDate()));
            }
            mTvTotal.setText("总题数：" + data.getQuestion().size());
            int limit = data.getLimitDuration();
            // Zero means no time limit; 30 shows 限时：30分钟.
            if (limit == 0) {
                mTvLimit.setText("限时：不限时");
            } else {
                mTvLimit.setText("限时：" + limit + "分钟");
            }
            mTvCount.setText("已参与：" + data.getJoinNumber() + "人");
            mTvScore.setText("满分：" + data.getTotalScore() + "分");
            mTvRule.setText(data.getDescr());
        }
    }
}
