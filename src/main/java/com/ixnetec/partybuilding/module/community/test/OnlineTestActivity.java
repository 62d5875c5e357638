/*
 * Shows a paged list of tests with pull-to-refresh and load-more. initPresenter connects the
 * presenter, module and view, initViewAndData sets up the list and the listeners, and
 * readyStartPresenter asks for the first page. The presenter replies through updateList, empty or
 * errorList, and closeRefreshing ends whichever gesture is running. The pageNo field records how
 * many pages have arrived, which sets the next page to request. Tapping a row opens the detail
 * screen with that test's id.
 */
package com.ixnetec.partybuilding.module.community.test;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ganxin.library.LoadDataLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.base.ZnzbActivity;
import com.ixnetec.partybuilding.cons.Constant;
import com.ixnetec.partybuilding.module.community.test.bean.TestAdapter;
import com.ixnetec.partybuilding.module.community.test.bean.TestInfo;
import com.ixnetec.partybuilding.module.community.test.detail.TestDetailActivity;
import com.ixnetec.partybuilding.utils.IntentUtils;

import java.util.List;

/**
 * 在线测试
 */
public class OnlineTestActivity extends ZnzbActivity<OnlineTestContract.IOnlineTestPresenter> implements OnlineTestContract.IOnlineTestView, TestAdapter.OnClickListener
        , OnRefreshLoadMoreListener {
    RecyclerView mRecyclerView;
    RelativeLayout mToolBar;
    RefreshLayout mRefreshLayout;
    LoadDataLayout loadDataLayout;
    ImageView mIvBg;
    private TestAdapter mAdapter;
    private String userId;
    /**
     * The pages received since the last refresh; the presenter treats page 1 as a first-page load
     * and any other value as load-more.
     */
    private int pageNo;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_test_list;
    }

    @Override
    protected OnlineTestContract.IOnlineTestPresenter initPresenter() {
        // The module must be set and the view attached before readyStartPresenter calls getList,
        // because getList uses the module and the results are sent back to this view.
        OnlineTestPresenter presenter = new OnlineTestPresenter();
        OnlineTestContract.IOnlineTestModule module = new OnlineTestModule();
        presenter.setModule(module);
        presenter.onAttachView(this);
        return presenter;
    }

    @Override
    protected void initViewAndData(Intent intent) {
        setToolBar(mToolBar, "在线测试", true);

        // The user id is read once and sent as the second argument of every page request, where
        // the module casts it to String.
        userId = Constant.getUserId();

        // 初始化列表视图
        mAdapter = new TestAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnClickListener(this);

        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void readyStartPresenter() {
        loadData(true);
    }

    /**
     * A refresh asks for page 1, and load-more for the page after the last one received; pageNo
     * moves only when a page arrives.
     */
    private void loadData(boolean toRefresh) {
        if (toRefresh) {
            // 开始下拉刷新
            pageNo = 0;
        }
        // The page number is passed boxed as an Integer; after two pages have arrived, pageNo is 2
        // and a load-more asks for page 3.
        mPresenter.getList(pageNo + 1, userId);
    }

    @Override
    public void updateList(int action, List<TestInfo> list) {
        mIvBg.setVisibility(View.VISIBLE);
        loadDataLayout.setStatus(LoadDataLayout.SUCCESS);
        // pageNo goes up on every call to this method, including a load-more that returns an empty
        // list.
        pageNo++;
        if (list != null && list.size() > 0) {
            // A first-page action replaces the adapter's data and any other action appends to it.
            if (action == OnlineTestPresenter.ACTION_GET_EXAM_LIST) {
                mAdapter.setDataAndRefresh(list);
            } else {
                mAdapter.addDataAndRefresh(list);
            }
        }

        // An empty first page goes to empty() instead, so an empty list here comes from load-more
        // and means there are no more pages; load-more stays off until a later non-empty page
        // turns it back on.
        if (list == null || list.size() == 0) {
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.setEnableLoadMore(false);
            showError("已经没有了");
        } else {
            mRefreshLayout.setEnableLoadMore(true);
        }
    }

    @Override
    public void closeRefreshing() {
        // Checking the state first finishes only the gesture that is running; the null checks
        // cover the fields being cleared by unbind.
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
        if (loadDataLayout != null)
            loadDataLayout.setStatus(status);
    }

    @Override
    public void empty() {
        // Hiding the background and turning off load-more stops further page requests from an
        // empty list.
        mIvBg.setVisibility(View.GONE);
        loadDataLayout.setStatus(LoadDataLayout.EMPTY);
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void errorList() {
        mIvBg.setVisibility(View.GONE);
        // An error turns off load-more in the same way, so only a pull-to-refresh retries.
        loadDataLayout.setStatus(LoadDataLayout.ERROR);
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void onClick(int position) {
        Bundle bundle = new Bundle();
        // The detail screen gets the tapped test's id under the key id.
        bundle.putInt("id", mAdapter.getItem(position).getId());
        IntentUtils.startActivity(this, TestDetailActivity.class, bundle);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        loadData(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadData(true);
    }
}
