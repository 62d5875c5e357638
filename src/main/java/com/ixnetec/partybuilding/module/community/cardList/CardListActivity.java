/*
 * Paged list screen for study cards, built on a presenter and module pair. initViewAndData wires
 * the RecyclerView, CardAdapter, pull-to-refresh and the load-state layout, and
 * readyStartPresenter triggers the first request. Each request goes through the presenter's
 * getStudyList with a page number and the user id. The presenter replies with updateList, empty or
 * errorList. pageNo is the one piece of state carried between requests and replies. Tapping a
 * card's button opens StudyActivity with that card's id and title.
 */
package com.ixnetec.partybuilding.module.community.cardList;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.ganxin.library.LoadDataLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.ixnetec.common.adapter.BaseRecyclerAdapter;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.base.ZnzbActivity;
import com.ixnetec.partybuilding.cons.Constant;
import com.ixnetec.partybuilding.module.community.cardList.bean.CardAdapter;
import com.ixnetec.partybuilding.module.community.cardList.bean.CardInfo;
import com.ixnetec.partybuilding.module.community.study.StudyActivity;
import com.ixnetec.partybuilding.utils.IntentUtils;

import java.util.List;

public class CardListActivity extends ZnzbActivity<ICardListContract.ICardListPresenter> implements ICardListContract.ICardListView, OnRefreshLoadMoreListener, BaseRecyclerAdapter.OnItemClickListener, CardAdapter.OnButtonListener {

    @BindView(R.id.toolBar)
    RelativeLayout mToolBar;
    @BindView(R.id.smartLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.loadDataLayout)
    LoadDataLayout loadDataLayout;
    /**
     * The pages received since the last refresh; the presenter treats page 1 as a replacing load
     * and every other page as an append.
     */
    private int pageNo;
    private LinearLayoutManager linearLayoutManager;
    private CardAdapter mAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_recycler;
    }

    @Override
    protected ICardListContract.ICardListPresenter initPresenter() {
        // The module and this view are attached before the presenter is returned, so it holds both
        // from the start.
        CardListPresenter presenter = new CardListPresenter();
        presenter.setModule(new CardListModule());
        presenter.onAttachView(this);
        return presenter;
    }

    @Override
    protected void initViewAndData(Intent intent) {
        //设置toolbar
        setToolBar(mToolBar, "卡片学习", true);

        //设置recycler
        mAdapter = new CardAdapter();
        linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);

        //设置刷新控件
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableRefresh(true);

        //点击事件
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnButtonListener(this);
        // The layout shows LOADING until updateList, empty, errorList or setLoadDataLayoutStatus
        // switches it to another state.
        loadDataLayout.setStatus(LoadDataLayout.LOADING);
        loadDataLayout.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int type) {
                //其他点击重新加载等操作
                loadDataLayout.setStatus(LoadDataLayout.LOADING);
                // Reload always restarts from page 1, whichever page failed.
                initData(true);
            }
        });
    }

    @Override
    public void setLoadDataLayoutStatus(int status) {
        // Bindings set loadDataLayout back to null when cleared, so a status update arriving after
        // unbinding is dropped instead of throwing.
        if (loadDataLayout != null) {
            loadDataLayout.setStatus(status);
        }
    }

    @Override
    public void onRecyclerViewItemClick(View v, int position) {

    }

    @Override
    protected void readyStartPresenter() {
        initData(true);
    }

    /**
     * Refresh asks for page 1, load more for the page after the last one received; pageNo moves
     * only when a page arrives.
     */
    private void initData(boolean isRefresh) {
        if (isRefresh) {
            pageNo = 0;
        }
        mPresenter.getStudyList(pageNo + 1, Constant.getUserId());
    }

    @Override
    public void updateList(int action, List<CardInfo> list) {
        // pageNo advances on every reply that reaches here, including an empty load-more page. For
        // example, a refresh requests page 1 and sets pageNo to 1, and load more requests page 2
        // and sets it to 2. An empty page 3 still sets it to 3.
        loadDataLayout.setStatus(LoadDataLayout.SUCCESS);
        pageNo++;
        // Page 1 replies carry ACTION_GET_CARD and replace the adapter's rows; any later page
        // appends to them.
        if (action == CardListPresenter.ACTION_GET_CARD) {
            mAdapter.setDataAndRefresh(list);
        } else {
            mAdapter.addDataAndRefresh(list);
        }

        // An empty or null list only arrives here from load more, because the presenter sends an
        // empty first page to empty() instead. Load more stays off until a later non-empty reply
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
    public void empty() {
        // Load more is switched off for both empty and failed results. Pull-to-refresh stays
        // enabled and starts again from page 1.
        loadDataLayout.setStatus(LoadDataLayout.EMPTY);
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void errorList() {
        loadDataLayout.setStatus(LoadDataLayout.ERROR);
        mRefreshLayout.setEnableLoadMore(false);
    }


    @Override
    public void closeRefreshing() {
        // The two states are checked separately, so only the spinner that is actually running gets
        // finished. The null checks cover calls made after the bindings are cleared.
        if (mRefreshLayout != null && mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh();
        }
        if (mRefreshLayout != null && mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore();
        }
    }


    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        initData(true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Unlike refresh, pageNo is kept, so the request asks for the page after the last one
        // received.
        initData(false);
    }


    @Override
    public void onClick(View v, CardInfo cardInfo) {
        Bundle bundle = new Bundle();
        // Only the card's id and title are passed to StudyActivity; the rest of the CardInfo stays
        // behind.
        bundle.putInt("id", cardInfo.getId());
        bundle.putString("title", cardInfo.getTitle());
        IntentUtils.startActivity(this, StudyActivity.class, bundle);
    }
}
