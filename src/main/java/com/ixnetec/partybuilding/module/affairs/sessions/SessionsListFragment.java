/*
 * Shows one paged, pull-to-refresh list of sessions of a given type, and opens a detail screen
 * when a row is tapped. Refresh, the reload button and the first start all request page 1, and
 * load more requests the next page, through the presenter and module. Results come back through
 * updateList, emptyList and errorList. These switch the LoadDataLayout status, advance pageNo and
 * turn load more on or off. The value of pageNo is shared between initData and updateList.
 */
package com.ixnetec.partybuilding.module.affairs.sessions;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.ganxin.library.LoadDataLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.ixnetec.common.adapter.BaseRecyclerAdapter;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.base.ZnzbFragment;
import com.ixnetec.partybuilding.cons.Constant;
import com.ixnetec.partybuilding.module.affairs.sessions.bean.SessionsAdapter;
import com.ixnetec.partybuilding.module.affairs.sessions.bean.SessionsBean;
import com.ixnetec.partybuilding.module.affairs.sessions.detail.SessionsDetailActivity;
import com.ixnetec.partybuilding.utils.IntentUtils;

import java.util.List;

public class SessionsListFragment extends ZnzbFragment<SessionsListContract.ISessionsListPresenter> implements
        BaseRecyclerAdapter.OnItemClickListener,SessionsListContract.ISessionsListView, OnRefreshLoadMoreListener {

    @BindView(R.id.RecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.loadDataLayout)
    LoadDataLayout loadDataLayout;

    private SessionsAdapter mAdapter;
    private int type;
    private String title;

    /**
     * Starts empty, and the module leaves partyOrgId out of the request while it is empty.
     */
    private String partyOrgId = "";
    /**
     * Counts the pages received since the last refresh; the next request asks for pageNo + 1.
     */
    private int pageNo;

    /**
     * Stores the type and title in the fragment's arguments bundle.
     */
    public static SessionsListFragment instance(int type, String title){
        SessionsListFragment fragment = new SessionsListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        bundle.putString("title",title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected SessionsListContract.ISessionsListPresenter initPresenter() {
        // The module is set and the view attached before the presenter is returned, so loadData
        // can reach both from the first request onwards.
        SessionsListPresenter presenter = new SessionsListPresenter();
        presenter.setModule(new SessionsListModule());
        presenter.onAttachView(this);
        return presenter;
    }

    @Override
    protected void initViewAndData(Intent intent, Bundle savedInstanceState) {
        // type and title are read here only from the saved state, so on a first start they keep
        // their default values unless they are set elsewhere.
        if (savedInstanceState != null){
            type = savedInstanceState.getInt("type");
            title = savedInstanceState.getString("title");
        }
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            partyOrgId = bundle.getString("partyOrgId");
        }

        mAdapter = new SessionsAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .color(Color.parseColor("#F5F6F6")).sizeResId(R.dimen.dimen_recycleView_divider_10dp)
                .build());
        mRecyclerView.setBackgroundResource(R.color.windowBackground);
        mRecyclerView.setAdapter(mAdapter);

        // Stays in the loading state until one of the view callbacks changes the status.
        loadDataLayout.setStatus(LoadDataLayout.LOADING);
        mAdapter.setOnItemClickListener(this);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        loadDataLayout.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int status) {
                // Reload always restarts from page 1.
                initData(true);
            }
        });
    }

    /**
     * Load more asks for the page after the last one received; pageNo moves only when a page
     * arrives. The presenter treats page 1 as a first load and any other page as load more.
     */
    private void initData(boolean isRefresh){
        if (isRefresh) {
            pageNo = 0;
        }
        // Example: after a refresh pageNo is 0, so page 1 is requested, which the presenter treats
        // as a first load; after it arrives pageNo is 1 and load more asks for page 2. The type is
        // sent as a string because the module casts every parameter except the page number to
        // String.
        mPresenter.loadData(pageNo + 1,type + "", Constant.getUserId(),Constant.getToken(),partyOrgId);
    }

    @Override
    protected void readyStartPresenter() {
        initData(true);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_content;
    }

    @Override
    public void onRecyclerViewItemClick(View v, int position) {
        Bundle bundle = new Bundle();
        // The detail screen gets the tapped item's id along with this list's title and type.
        bundle.putInt("id",  mAdapter.getItem(position).getId());
        bundle.putString("title", title);
        bundle.putInt("type", type);
        IntentUtils.startActivity(getActivity(), SessionsDetailActivity.class, bundle);
    }

    @Override
    public void updateList(int action, List<SessionsBean> list) {
        loadDataLayout.setStatus(LoadDataLayout.SUCCESS);
        // pageNo is increased on every call, including an empty follow-up page.
        pageNo++;
        if (action == SessionsListPresenter.ACTION_GET_LIST) {
            // A first page replaces the adapter's data, and later pages are appended to it.
            mAdapter.setDataAndRefresh(list);
        } else {
            mAdapter.addDataAndRefresh(list);
        }
        // An empty page ends the current load-more animation, disables further loading and shows a
        // "no more" message.
        if (list == null || list.size() == 0) {
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.setEnableLoadMore(false);
            showError("已经没有了");
        }else{
            mRefreshLayout.setEnableLoadMore(true);
        }
    }

    @Override
    public void closeRefreshing() {
        // The null checks cover calls made after the views are unbound, and each finish call runs
        // only when the layout is in the matching state.
        if (mRefreshLayout != null && mRefreshLayout.getState() == RefreshState.Refreshing){
            mRefreshLayout.finishRefresh();
        }
        if (mRefreshLayout != null && mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void emptyList() {
        // An empty first page shows the empty status and disables load more, since there is
        // nothing to page through.
        loadDataLayout.setStatus(LoadDataLayout.EMPTY);
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void errorList() {
        // A non-success result code is shown with the same empty status as an empty list.
        loadDataLayout.setStatus(LoadDataLayout.EMPTY);
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void tokenError() {
        super.tokenError();
        // Guarded because the views may already be unbound when a token error arrives.
        if (loadDataLayout != null) {
            loadDataLayout.setStatus(LoadDataLayout.ERROR);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Asks for the page after the last one received, without resetting pageNo.
        initData(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        initData(true);
    }
}
