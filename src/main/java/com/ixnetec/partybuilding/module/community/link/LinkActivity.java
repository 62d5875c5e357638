/*
 * Shows a paged, pull-to-refresh list of links and opens a tapped item's URL in WebViewActivity.
 * initPresenter wires a LinkPresenter to a LinkModule and to this view, and readyStartPresenter
 * then asks for page 1. Refresh, reload after an error and load-more all go through initData,
 * which sends the next page number to the presenter. The presenter answers through updateList,
 * empty or errorList, which set the LoadDataLayout status and turn load-more on or off. pageNo is
 * the state that request and answer share.
 */
package com.ixnetec.partybuilding.module.community.link;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.ganxin.library.LoadDataLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.base.ZnzbActivity;
import com.ixnetec.partybuilding.module.community.link.bean.LinkAdapter;
import com.ixnetec.partybuilding.module.community.link.bean.LinkBean;
import com.ixnetec.partybuilding.module.index.webview.WebViewActivity;
import com.ixnetec.partybuilding.utils.IntentUtils;

import java.util.List;

public class LinkActivity extends ZnzbActivity<ILinkContract.ILinkPresenter> implements ILinkContract.ILinkView, OnRefreshLoadMoreListener, LinkAdapter.OnButtonListener {

    /**
     * Filled from the layout by LinkActivity_ViewBinding and nulled again by its unbind.
     */
    RecyclerView mRecyclerView;
    LoadDataLayout loadDataLayout;
    RelativeLayout mToolBar;
    RefreshLayout mRefreshLayout;

    private LinkAdapter mAdapter;
    /**
     * The pages received since the last refresh; 1 is the first page.
     */
    private int pageNo;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_recycler;
    }

    @Override
    protected ILinkContract.ILinkPresenter initPresenter() {
        // The presenter gets its module and this view here, and getList relies on both when the
        // first request is made.
        LinkPresenter linkPresenter = new LinkPresenter();
        linkPresenter.setModule(new LinkModule());
        linkPresenter.onAttachView(this);
        return linkPresenter;
    }

    @Override
    protected void initViewAndData(Intent savedInstanceState) {
        setToolBar(mToolBar, "党建链接", true);
        mAdapter = new LinkAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableRefresh(true);
        mAdapter.setOnButtonListener(this);
        // The loading state shows until the first answer, and a reload from the error or empty
        // state starts again at page 1.
        loadDataLayout.setStatus(LoadDataLayout.LOADING);
        loadDataLayout.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int type) {
                loadDataLayout.setStatus(LoadDataLayout.LOADING);
                initData(true);
            }
        });
    }

    @Override
    public void setLoadDataLayoutStatus(int status) {
        if (loadDataLayout != null) {
            loadDataLayout.setStatus(status);
        }
    }

    /**
     * Refresh asks for page 1 and load-more for the page after the last one received; pageNo moves
     * only when a page arrives. Page 1 makes the presenter replace the list.
     */
    private void initData(boolean isRefresh) {
        if (isRefresh) {
            pageNo = 0;
        }
        // After two pages have arrived pageNo is 2, so load-more asks for page 3, while a refresh
        // resets it and asks for page 1.
        mPresenter.getList(pageNo + 1);
    }


    @Override
    protected void readyStartPresenter() {
        initData(true);
    }

    @Override
    public void updateList(int action, List<LinkBean> listResult) {
        // The first page replaces the list; any other action appends to it.
        loadDataLayout.setStatus(LoadDataLayout.SUCCESS);
        // pageNo is counted only when a page is delivered, so a failed load-more asks for the same
        // page again.
        pageNo++;
        if (action == LinkPresenter.ACTION_GET_ONLINE) {
            mAdapter.setDataAndRefresh(listResult);
        } else {
            mAdapter.addDataAndRefresh(listResult);
        }

        // An empty page ends paging: load-more is closed and disabled until a later non-empty page
        // turns it back on.
        if (listResult == null || listResult.size() == 0) {
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.setEnableLoadMore(false);
            showError("已经没有了");
        } else {
            mRefreshLayout.setEnableLoadMore(true);

        }
    }

    @Override
    public void closeRefreshing() {
        // Closes whichever indicator is running; a layout that is null or idle is left alone.
        if (null != mRefreshLayout && mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh();
        }
        if (null != mRefreshLayout && mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore();
        }

    }

    @Override
    public void empty() {
        loadDataLayout.setStatus(LoadDataLayout.EMPTY);
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void errorList() {
        loadDataLayout.setStatus(LoadDataLayout.ERROR);
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        initData(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        initData(true);
    }

    @Override
    public void onClick(LinkBean item) {
        // The tapped item's URL and title go to WebViewActivity as Bundle extras through
        // IntentUtils.
        Bundle bundle = new Bundle();
        bundle.putString("url", item.getUrl());
        bundle.putString("title", item.getTitle());
        IntentUtils.startActivity(this, WebViewActivity.class, bundle);
    }
}
