/*
 * Shows the current user's attempt history for one test: a header with the title, name, attempt
 * count, score and best score, plus a pageable list of results. The activity builds its presenter,
 * reads the test id and title from the intent, and then loads page 1. Pull-to-refresh reloads page
 * 1, and load-more asks for the next page. Results come back through updateList or empty, and
 * closeRefreshing ends whichever spinner is active. The page field is the only paging state, and
 * it changes when a response arrives, not when a request is sent.
 */
package com.ixnetec.partybuilding.module.community.test.record;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ganxin.library.LoadDataLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.base.ZnzbActivity;
import com.ixnetec.partybuilding.cons.Constant;
import com.ixnetec.partybuilding.module.community.test.record.bean.TestRecordAdapter;
import com.ixnetec.partybuilding.module.community.test.result.bean.TestResultBean;
import com.ixnetec.partybuilding.net.HttpResult;

import java.util.ArrayList;
import java.util.List;

public class TestRecordActivity extends ZnzbActivity<TestRecordContract.ITestRecordPresenter> implements TestRecordContract.ITestRecordView, OnRefreshLoadMoreListener {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.toolBar)
    RelativeLayout mToolBar;
    @BindView(R.id.loadDataLayout)
    LoadDataLayout loadDataLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.record_title)
    TextView mTvTitle;
    @BindView(R.id.record_name)
    TextView mTvName;
    @BindView(R.id.record_times)
    TextView mTvTimes;
    @BindView(R.id.record_score)
    TextView mTvScore;
    @BindView(R.id.record_high)
    TextView mTvHigh;

    private TestRecordAdapter mAdapter;
    private int page;
    private int examId;
    private String title;
    private String userId;

    @Override
    protected TestRecordContract.ITestRecordPresenter initPresenter() {
        // The module is set and the view attached before the presenter is returned, so getList can
        // reach both.
        TestRecordPresenter presenter = new TestRecordPresenter();
        presenter.setModule(new TestRecordModule());
        presenter.onAttachView(this);
        return presenter;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_test_record;
    }

    @Override
    protected void initViewAndData(Intent intent) {
        setToolBar(mToolBar, "测试记录", true);

        Bundle extras = intent.getExtras();
        // Without extras, examId stays 0 and title stays null, so the request asks for id 0 and
        // the title view shows empty text.
        if (extras != null) {
            examId = extras.getInt("examId");
            title = extras.getString("title");
        }
        mTvTitle.setText(title);
        mTvName.setText(Constant.getUser().getRealName());
        userId = Constant.getUserId();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new TestRecordAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void readyStartPresenter() {
        initData(true);
    }

    /**
     * A refresh requests page 1 and a load-more requests the page after the last loaded one; page
     * is updated once the list arrives. The presenter treats page 1 as a replace and any other
     * page as an append.
     */
    private void initData(boolean isRefresh) {
        int requestPage = isRefresh ? 1 : page + 1;
        mPresenter.getList(examId, requestPage, userId);
    }


    @Override
    public void updateList(int action, HttpResult<List<TestResultBean>> data) {
        loadDataLayout.setStatus(LoadDataLayout.SUCCESS);
        // Example: after page 3 is shown, a load-more response moves page to 4, while a refresh
        // response resets it to 1.
        if (action == TestRecordPresenter.ACTION_GET_EXAM_LIST) {
            page = 1;
        } else {
            page++;
        }
        // The header totals are refreshed from every response, including an empty load-more page.
        mTvTimes.setText(data.getTotalTimes() + "次");
        mTvScore.setText(data.getPoint() + "分");
        mTvHigh.setText("最高得分：" + data.getMaxScore() + "分");
        if (data.getData() != null && data.getData().size() > 0) {
            if (action == TestRecordPresenter.ACTION_GET_EXAM_LIST) {
                mAdapter.setDataAndRefresh(data.getData());
            } else {
                mAdapter.addDataAndRefresh(data.getData());
            }
        }
        // Only a load-more response can get here with no rows, because an empty first page goes to
        // empty() instead. In that case it stops the spinner, turns load-more off and tells the
        // user there is nothing more.
        if (data.getData() == null || data.getData().size() == 0) {
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.setEnableLoadMore(false);
            showError("已经没有了");
        } else {
            mRefreshLayout.setEnableLoadMore(true);
        }
    }

    @Override
    public void closeRefreshing() {
        // Both states are checked because the same callback ends either a refresh or a load-more.
        if (mRefreshLayout != null && mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh();
        }
        if (mRefreshLayout != null && mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void setLoadDataLayoutStatus(int status) {
        super.setLoadDataLayoutStatus(status);
        if (loadDataLayout != null) {
            loadDataLayout.setStatus(status);
        }
    }

    /**
     * Called only for an empty first page. The current list is cleared.
     */
    @Override
    public void empty() {
        mAdapter.setDataAndRefresh(new ArrayList<TestResultBean>());
        // Load-more stays off until a later page-1 response with rows turns it back on in
        // updateList.
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        initData(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        initData(true);
    }
}
