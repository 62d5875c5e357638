/*
 * Shows a paged, pull-to-refresh list of election items and opens a detail screen for the item
 * tapped. initPresenter connects ElectionPresenter to ElectionModule and to this view, and
 * readyStartPresenter then asks for page 1. Refresh, load-more and the reload button all go
 * through initData, which works out the page number from pageNo. The presenter answers through
 * updateList, emptyList or errorList, and closeRefreshing ends whichever gesture is running.
 * ElectionActivity_ViewBinding fills the four view fields and sets them back to null in its
 * unbind.
 */
package com.ixnetec.partybuilding.module.affairs.election;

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
import com.ixnetec.common.adapter.BaseRecyclerAdapter;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.base.ZnzbActivity;
import com.ixnetec.partybuilding.cons.Constant;
import com.ixnetec.partybuilding.module.affairs.election.bean.ElectionAdapter;
import com.ixnetec.partybuilding.module.affairs.election.bean.ElectionBean;
import com.ixnetec.partybuilding.module.affairs.election.detail.ElectionDetailActivity;
import com.ixnetec.partybuilding.utils.IntentUtils;

import java.util.List;

public class ElectionActivity extends ZnzbActivity<ElectionContract.IElectionPresenter>
        implements ElectionContract.IElectionView,
        BaseRecyclerAdapter.OnItemClickListener,
        OnRefreshLoadMoreListener {

    /**
     * These fields are not private so that ElectionActivity_ViewBinding, in the same package, can
     * assign them from the inflated layout.
     */
    RecyclerView mRecyclerView;
    RelativeLayout mToolBar;
    RefreshLayout mRefreshLayout;
    LoadDataLayout loadDataLayout;
    private ElectionAdapter mAdapter;
    /**
     * The pages received since the last refresh. Page 1 tells the presenter to replace the list
     * rather than append to it.
     */
    private int pageNo;
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_recycler;
    }

    @Override
    protected ElectionContract.IElectionPresenter initPresenter() {
        // The presenter gets its module and this view before it is returned, because getList sends
        // its request through the module.
        ElectionPresenter presenter=new ElectionPresenter();
        presenter.setModule(new ElectionModule());
        presenter.onAttachView(this);
        return presenter;
    }

    @Override
    protected void initViewAndData(Intent savedInstanceState) {
        setToolBar(mToolBar, "换届选举", true);
        mAdapter = new ElectionAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Draws a divider in the given colour, sized by a dimen resource, between rows.
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .color(Color.parseColor("#F5F6F6"))
                .sizeResId(R.dimen.dimen_recycleView_divider_1dp)
                .build());
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableRefresh(true);
        mAdapter.setOnItemClickListener(this);
        // The loading state stays until the first answer from the presenter switches it to
        // success, empty or error.
        loadDataLayout.setStatus(LoadDataLayout.LOADING);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        // The reload action shows loading again and restarts from page 1, which clears any earlier
        // paging.
        loadDataLayout.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int status) {
                loadDataLayout.setStatus(LoadDataLayout.LOADING);
                initData(true);
            }
        });

    }

    @Override
    protected void readyStartPresenter() {
        // The first load asks for page 1, so the presenter tags it as a replace rather than an
        // append.
        initData(true);
    }

    /**
     * Refresh asks for page 1. Load-more asks for the page after the last one received, so page 2
     * follows page 1; the counter moves only when a page arrives.
     */
    private void initData(boolean isRefresh) {
        if (isRefresh) {
            pageNo = 0;
        }
        // Example: after a refresh and one received page, pageNo is 1, so load-more asks for page
        // 2. If that request fails, pageNo stays 1 and the next load-more asks for page 2 again.
        // The argument order is page, user id, token, which is the order ElectionModule casts.
        mPresenter.getList(pageNo + 1, Constant.getUserId(), Constant.getToken());
    }

    @Override
    public void onRecyclerViewItemClick(View v, int position) {
        Bundle bundle =new Bundle();
        // The detail screen receives the item's id under the key "id".
        bundle.putInt("id",mAdapter.getItem(position).getId());
        IntentUtils.startActivity(this, ElectionDetailActivity.class,bundle);
    }

    @Override
    public void tokenError() {
        super.tokenError();
        // The null check covers the case where the binding's unbind has already cleared this
        // field.
        if(loadDataLayout!=null)
        loadDataLayout.setStatus(LoadDataLayout.ERROR);
    }

    @Override
    public void updateList(int action, List<ElectionBean> data) {
        loadDataLayout.setStatus(LoadDataLayout.SUCCESS);
        // The counter moves even when the page is empty, so it counts answers received, not items.
        pageNo++;
        // An answer for page 1 replaces the adapter contents, and answers for later pages are
        // appended.
        if (action == ElectionPresenter.ACTION_GET_LIST) {
            mAdapter.setDataAndRefresh(data);
        } else {
            mAdapter.addDataAndRefresh(data);
        }
        // An empty page stops paging: load-more is finished and disabled, and a message is shown.
        // A later refresh that returns data enables load-more again through the else branch.
        if (data == null || data.size() == 0) {
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.setEnableLoadMore(false);
            showError("已经没有了");
        }else {
            mRefreshLayout.setEnableLoadMore(true);
        }
    }

    @Override
    public void closeRefreshing() {
        // Each gesture is finished only if it is the one in progress. The null checks cover a
        // layout that unbind has already cleared.
        if(mRefreshLayout!=null&&mRefreshLayout.getState()== RefreshState.Refreshing){
            mRefreshLayout.finishRefresh();
        }
        if(mRefreshLayout!=null&&mRefreshLayout.getState()==RefreshState.Loading){
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void emptyList() {
        // The presenter calls this only for an empty first page, so load-more is turned off
        // because no page can follow.
        loadDataLayout.setStatus(LoadDataLayout.EMPTY);
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void errorList() {
        // Called when the server returns a code other than 1. The error state's reload listener
        // restarts from page 1.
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


}
