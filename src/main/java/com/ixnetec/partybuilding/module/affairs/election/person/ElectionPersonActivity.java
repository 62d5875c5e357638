/*
 * Shows a paged list of election leadership members with pull-to-refresh and load-more, driven by
 * a presenter and module pair. initPresenter gives the presenter its module and this view,
 * initViewAndData reads the "id" extra and sets up the list, and readyStartPresenter sends the
 * first request. The presenter answers through updateList, emptyList or errorList, and
 * closeRefreshing ends whichever animation is running. pageNo is the one piece of paging state,
 * reset by refresh and advanced by each delivered page.
 */
package com.ixnetec.partybuilding.module.affairs.election.person;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.ganxin.library.LoadDataLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.base.ZnzbActivity;
import com.ixnetec.partybuilding.cons.Constant;

import java.util.List;

import butterknife.BindView;

public class ElectionPersonActivity extends ZnzbActivity<ElectionPersonContract.IElectionPersonPresenter> implements ElectionPersonContract.IElectionPersonView, OnRefreshLoadMoreListener {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.toolBar)
    RelativeLayout mToolBar;
    @BindView(R.id.smartLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.loadDataLayout)
    LoadDataLayout loadDataLayout;
    private ElectionPersonAdapter mAdapter;
    /**
     * Number of pages delivered since the last refresh: 0 before any result, 1 after the first
     * page.
     */
    private int pageNo;
    /**
     * Sent as the second request argument; stays 0 when the intent has no extras or no "id" key,
     * since Bundle.getInt returns 0 for a missing key.
     */
    private int id;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_recycler;
    }

    @Override
    protected ElectionPersonContract.IElectionPersonPresenter initPresenter() {
        // The module must be set before any getList call, because getList forwards straight to the
        // module.
        ElectionPersonPresenter presenter = new ElectionPersonPresenter();
        presenter.setModule(new ElectionPersonModule());
        presenter.onAttachView(this);
        return presenter;
    }

    @Override
    protected void initViewAndData(Intent intent) {
        setToolBar(mToolBar, "换届党组织领导成员", true);

        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            id = bundle.getInt("id");
        }

        mAdapter = new ElectionPersonAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).color(Color.parseColor("#F5F6F6")).sizeResId(R.dimen.dimen_recycleView_divider_1dp).build());
        mRecyclerView.setAdapter(mAdapter);

        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableRefresh(true);
        // The loading state stays up until the presenter reports success, empty or error.
        loadDataLayout.setStatus(LoadDataLayout.LOADING);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        loadDataLayout.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View view, int errorState) {
                // Retrying from the error or empty screen starts again from page 1, like a
                // pull-to-refresh.
                loadDataLayout.setStatus(LoadDataLayout.LOADING);
                initData(true);
            }
        });
    }

    @Override
    protected void readyStartPresenter() {
        // The first request is fixed at page 1, the page after pageNo's starting value. The
        // argument order page, id, user id, token is what ElectionPersonModule casts by position.
        mPresenter.getList(1, id, Constant.getUserId(), Constant.getToken());
    }

    /**
     * Refresh asks for page 1. Load-more asks for the page after the last one received, so a third
     * page sends 3 and the presenter treats it as ACTION_GET_MORE_LIST. pageNo moves only when a
     * page arrives.
     */
    private void initData(boolean isFreshAction) {
        if (isFreshAction) {
            pageNo = 0;
        }
        mPresenter.getList(pageNo + 1,id,Constant.getUserId(),Constant.getToken());
    }

    @Override
    public void updateList(int action, List<ElectionPersonBean> list) {
        loadDataLayout.setStatus(LoadDataLayout.SUCCESS);
        // pageNo rises on every delivered result, including an empty load-more page, so after a
        // refresh the first page brings it from 0 to 1.
        pageNo++;
        // A first-page result replaces the data, and any other action appends.
        if (action == ElectionPersonPresenter.ACTION_GET_LIST) {
            mAdapter.setDataAndRefresh(list);
        } else {
            mAdapter.addDataAndRefresh(list);
        }
        // A null or empty list means there is nothing further: the load-more animation is stopped,
        // load-more is switched off and a message is shown.
        if (list != null && list.size() != 0) {
            mRefreshLayout.setEnableLoadMore(true);
        } else {
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.setEnableLoadMore(false);
            showError("已经没有了");
        }
    }

    @Override
    public void emptyList() {
        loadDataLayout.setStatus(LoadDataLayout.EMPTY);
        // Load-more is switched off so that no further page is requested past an empty list;
        // pull-to-refresh stays available.
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void errorList() {
        loadDataLayout.setStatus(LoadDataLayout.ERROR);
        // Load-more is switched off after a failed request; pull-to-refresh or the reload listener
        // can still retry.
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void tokenError() {
        super.tokenError();
        // loadDataLayout is null once the view bindings have been cleared, so it is checked before
        // use.
        if(loadDataLayout!=null){
            loadDataLayout.setStatus(LoadDataLayout.ERROR);
        }
    }

    @Override
    public void closeRefreshing() {
        // Each state is checked separately, so only the animation actually running is finished,
        // and this is harmless when neither is.
        if(mRefreshLayout!=null&&mRefreshLayout.getState()== RefreshState.Refreshing){
            mRefreshLayout.finishRefresh();
        }
        if(mRefreshLayout!=null&&mRefreshLayout.getState()==RefreshState.Loading){
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // pageNo is left as is, so the request is for the page after the last one received.
        initData(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        initData(true);
    }
}
