/*
 * Shows the outcome of a finished test from the extras it was started with. It fills a summary of
 * exam title, spent time, score, question count, full marks and time limit, and shows a
 * five-column grid of per-question results. Tapping a grid cell opens AnalysisActivity at that
 * position with the whole result bean. A delayed points popup is scheduled while the screen is
 * built and removed again in onDestroy, so both steps must share the pointPopup field.
 */
package com.ixnetec.partybuilding.module.community.test.result;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixnetec.common.AppUtil.AppUtil;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.base.ZnzbActivity;
import com.ixnetec.partybuilding.base.ZnzbActivityPresenter;
import com.ixnetec.partybuilding.module.community.test.analysis.AnalysisActivity;
import com.ixnetec.partybuilding.module.community.test.answer.AnswerResultBean;
import com.ixnetec.partybuilding.module.community.test.result.bean.TestResultBean;
import com.ixnetec.partybuilding.utils.IntentUtils;
import com.ixnetec.partybuilding.utils.PopWindowUtil;
import com.ixnetec.partybuilding.utils.TimeUtils;
import com.ixnetec.partybuilding.view.ExpandListView;

import java.util.List;

public class TestResultActivity extends ZnzbActivity<ZnzbActivityPresenter> implements TestResultAdapter.OnTextClickListener {
    private TestResultAdapter adapter;
    /**
     * Holds the per-question answers taken from info.getDetail(). It stays null when the intent
     * carries no extras and is then passed to the adapter as it is.
     */
    private List<AnswerResultBean> mList;
    private TestResultBean info;
    /**
     * Holds the points earned in this attempt, read from the "point" extra. The popup reads this
     * field when it runs, not when it is created.
     */
    private int point;
    private Runnable pointPopup;
    @BindView(R.id.toolBar)
    RelativeLayout mToolBar;
    @BindView(R.id.recyclerView)
    ExpandListView mRecyclerView;
    @BindView(R.id.result_title)
    TextView mTvTitle;
    @BindView(R.id.result_spentTime)
    TextView mTvSpentTime;
    @BindView(R.id.result_score)
    TextView mTvScore;
    @BindView(R.id.result_total_count)
    TextView mTvCount;
    @BindView(R.id.result_total_score)
    TextView mTvTotalScore;
    @BindView(R.id.result_limit)
    TextView mTvLimit;
    @BindView(R.id.result_complete)
    TextView mTvComplete;
    @BindView(R.id.result_times)
    TextView mTvTimes;
    @BindView(R.id.result_get_score)
    TextView mTvGet;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_test_result;
    }

    @Override
    protected void readyStartPresenter() {

    }

    @Override
    protected ZnzbActivityPresenter initPresenter() {
        return null;
    }

    @Override
    protected void initViewAndData(Intent intent) {
        setToolBar(mToolBar, "测试结果",true);
        Bundle bundle = intent.getExtras();
        // Without extras, none of the summary is filled in, no popup is scheduled and info stays
        // null.
        if (bundle != null) {
            info = (TestResultBean) bundle.getSerializable("result");
            mList = info.getDetail();
            mTvTitle.setText(info.getExam().getTitle());
            mTvSpentTime.setText("用时：" + TimeUtils.formatTime(info.getSpentTime()));
            mTvScore.setText(info.getScore() + "分");
            mTvCount.setText("总题数：" + info.getExam().getQuestion().size() + "题");
            mTvTotalScore.setText("满分：" + info.getExam().getTotalScore() + "分");
            int limit = info.getExam().getLimitDuration();
            // A limit of 0 means there is no time limit. Any other value is shown in minutes, so
            // 30 becomes 限时：30分钟.
            if (limit==0) {
                mTvLimit.setText("限时：不限时");
            }else {
                mTvLimit.setText("限时：" + limit+"分钟");
            }
            point = bundle.getInt("point");
            // The points popup is posted to the main thread 1.5 seconds later, and taken back if
            // the screen is left before. It is skipped when no points were earned.
            pointPopup = new Runnable() {
                @Override
                public void run() {
                    if (point!=0) {
                        PopWindowUtil.pointPop(TestResultActivity.this,mToolBar,point);
                    }

                }
            };
            AppUtil.getMainHandler().postDelayed(pointPopup, 1500);

            mTvComplete.setText("完成题数：" + bundle.getInt("number") + "题");
            mTvTimes.setText("考试次数：第" + bundle.getInt("times") + "次");
            mTvGet.setText("本次考试获得积分：" + point + "分");

        }
        adapter = new TestResultAdapter();
        adapter.setDataAndRefresh(mList);
        // There are five cells per row, so position 6 (question 7) sits in the second row, second
        // column.
        GridLayoutManager manager = new GridLayoutManager(this, 5);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnTextClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the popup if it is still pending, so it does not run after the screen is gone.
        AppUtil.getMainHandler().removeCallbacks(pointPopup);
    }

    @Override
    public void onTextClick(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        // The whole result bean is passed under the key "exam" together with the tapped position,
        // so the analysis screen gets the full result rather than a single question.
        bundle.putSerializable("exam", info);
        IntentUtils.startActivity(this, AnalysisActivity.class, bundle);
    }
}
