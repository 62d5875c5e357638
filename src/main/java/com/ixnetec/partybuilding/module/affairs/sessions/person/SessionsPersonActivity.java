/*
 * Shows a paged, pull-to-refresh list of people for one id, keeping only the rows whose isAudit
 * value matches the isAudit extra. Refresh, load-more and reload all go through initData, which
 * asks the presenter for a page. The module makes the HTTP call, and the presenter answers with
 * updateList, emptyList or errorList. pageNo and mList are the shared state: updateList advances
 * pageNo and fills mList in place before it notifies the adapter.
 */
package com.ixnetec.partybuilding.module.affairs.sessions.person;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.ganxin.library.LoadDataLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.base.ZnzbActivity;
import com.ixnetec.partybuilding.module.affairs.sessions.person.bean.PersonAdapter;
import com.ixnetec.partybuilding.module.affairs.sessions.person.bean.SessionsPersonBean;

import java.util.ArrayList;
import java.util.List;

public class SessionsPersonActivity extends ZnzbActivity<SessionsPersonContract.ISessionsPersonPresenter> implements SessionsPersonContract.ISessionsPersonView, OnRefreshLoadMoreListener {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.toolBar)
    RelativeLayout mToolBar;
    @BindView(R.id.smartLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.loadDataLayout)
    LoadDataLayout loadDataLayout;
    /**
     * Sent as the first request parameter; it stays 0 when the intent has no extras.
     */
    private int id;
    /**
     * Picks the toolbar title and which rows updateList keeps: true keeps rows with isAudit 1,
     * false keeps rows with isAudit 0.
     */
    private boolean isAudit = false;
    private PersonAdapter mAdapter;
    /**
     * updateList clears and appends to this one list object rather than replacing it, then calls
     * notifyDataSetChanged.
     */
    private List<SessionsPersonBean> mList = new ArrayList<>();
    private int pageNo;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_recycler;
    }

    @Override
    protected SessionsPersonContract.ISessionsPersonPresenter initPresenter() {
        SessionsPersonPresenter mPresenter = new SessionsPersonPresenter();
        // The presenter needs both the module, which makes the request, and this view, which
        // receives updateList, emptyList and errorList.
        mPresenter.setModule(new SessionsPersonModule());
        mPresenter.onAttachView(this);
        return mPresenter;
    }

    @Override
    protected void initViewAndData(Intent bundle) {
        Bundle extras = bundle.getExtras();
        if(extras!=null){
            id = extras.getInt("id");
            isAudit = extras.getBoolean("isAudit");
        }
        if (isAudit) {
            setToolBar(mToolBar, "列席人员", true);
        }else {
            setToolBar(mToolBar, "参会人员", true);
        }
        mAdapter = new PersonAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).color(Color.parseColor("#F5F6F6")).sizeResId(R.dimen.dimen_recycleView_divider_1dp).build());

        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setDataAndRefresh(mList);
        mRefreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
        mRefreshLayout.setEnableRefresh(true);//是否允许下拉刷新
        // The loading screen stays until a response switches it to success, empty or error.
        loadDataLayout.setStatus(LoadDataLayout.LOADING);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        loadDataLayout.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int status) {
                // Retrying from the error or empty screen starts again at page 1.
                SessionsPersonActivity.this.loadDataLayout.setStatus(LoadDataLayout.LOADING);
                initData(true);
            }
        });
    }

    /**
     * Refresh asks for page 1 and load-more for the page after the last one received, so after
     * pages 1 and 2 the next load asks for 3; pageNo moves only when a page arrives. The presenter
     * chooses the action from the page, so page 1 always replaces the list.
     */
    private void initData(boolean isRefresh) {
        if (isRefresh) {
            pageNo = 0;
        }
        mPresenter.loadData(id,pageNo + 1);
    }

    @Override
    protected void readyStartPresenter() {
        // The first load is a refresh, so it resets pageNo and requests page 1.
        initData(true);
    }

    @Override
    public void updateList(int action, List<SessionsPersonBean> list) {
        loadDataLayout.setStatus(LoadDataLayout.SUCCESS);//先更新列表，再更新paging
        // The count rises for every response delivered here, an empty load-more page included; for
        // example, a refresh followed by one load-more leaves pageNo at 2.
        pageNo++;
        // A page-1 response replaces the list, and later pages are appended.
        if(action==SessionsPersonPresenter.ACTION_GET_LIST)
            mList.clear();

        // 按是否列席筛选人员
        for (int i = 0; list != null && i < list.size(); i++) {
            SessionsPersonBean sessionsPersonBean = list.get(i);
            if(isAudit){
                if (sessionsPersonBean.getIsAudit() == 1)
                    mList.add(sessionsPersonBean);
            }else {
                if (sessionsPersonBean.getIsAudit() == 0)
                    mList.add(sessionsPersonBean);
            }
        }

        //更新列表
        mAdapter.notifyDataSetChanged();
        //更新paging
        if (list == null || list.size() == 0) {//请求不到数据
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.setEnableLoadMore(false);
            SessionsPersonActivity.this.showError("已经没有了");
        } else {
            mRefreshLayout.setEnableLoadMore(true);
        }

        //如果数据为空，切换至空的布局
        if (mList.size() == 0) {
            // Filtering can leave mList empty even when the server sent rows, so this checks mList
            // rather than list. While the server still sends rows, the next page is requested.
            if (list != null && list.size() > 0) {
                initData(false);
            } else {
                loadDataLayout.setStatus(LoadDataLayout.EMPTY);
                mRefreshLayout.setEnableLoadMore(false);
            }
        }
    }

    @Override
    public void emptyList() {
        // Called for an empty page 1; load-more is turned off because there is nothing to continue
        // from.
        loadDataLayout.setStatus(LoadDataLayout.EMPTY);
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void errorList() {
        // Called when the response code is not 1.
        loadDataLayout.setStatus(LoadDataLayout.ERROR);
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void closeRefreshing() {
        // Either spinner may be running, depending on which gesture started the request; the null
        // checks cover calls made after unbind has cleared the field.
        if (mRefreshLayout != null && mRefreshLayout.getState() == RefreshState.Refreshing)
            mRefreshLayout.finishRefresh();
        if (mRefreshLayout != null && mRefreshLayout.getState() == RefreshState.Loading)
            mRefreshLayout.finishLoadMore();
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
