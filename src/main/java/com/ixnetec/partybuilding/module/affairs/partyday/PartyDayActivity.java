/*
 * Lists theme party days page by page for an optional organisation, with pull-to-refresh and
 * load-more. The first load or a refresh resets the page counter and asks the presenter for page
 * 1, while load-more asks for the next page. The presenter answers through updateList, emptyList
 * or errorList, which switch the status layout between loading, content, empty and error and turn
 * load-more on or off. Tapping a row opens that item's detail by id.
 */
package com.ixnetec.partybuilding.module.affairs.partyday;

import android.content.Intent;
import android.graphics.Color;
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
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.ixnetec.common.adapter.BaseRecyclerAdapter;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.base.ZnzbActivity;
import com.ixnetec.partybuilding.cons.Constant;
import com.ixnetec.partybuilding.module.affairs.partyday.bean.PartyDayAdapter;
import com.ixnetec.partybuilding.module.affairs.partyday.bean.PartyDayBean;
import com.ixnetec.partybuilding.module.affairs.partyday.detail.PartyDayDetailActivity;
import com.ixnetec.partybuilding.utils.IntentUtils;

import java.util.List;

public class PartyDayActivity extends ZnzbActivity<PartyDayContract.IPartyDayPresenter> implements PartyDayContract.IPartyDayView, BaseRecyclerAdapter.OnItemClickListener, OnRefreshLoadMoreListener {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.toolBar)
    RelativeLayout mToolBar;
    @BindView(R.id.smartLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.loadDataLayout)
    LoadDataLayout loadDataLayout;

    private PartyDayAdapter mAdapter;
    /**
     * The pages received since the last refresh. Page 1 replaces the list, and any other page
     * appends to it.
     */
    private int pageNo;
    /**
     * Read from the extras and may stay null; the module leaves it out of the request when it is
     * empty.
     */
    private String partyOrgId;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_recycler;
    }

    @Override
    protected PartyDayContract.IPartyDayPresenter initPresenter() {
        PartyDayPresenter partyDayPresenter = new PartyDayPresenter();
        partyDayPresenter.setModule(new PartyDayModule());
        partyDayPresenter.onAttachView(this);
        return partyDayPresenter;
    }

    @Override
    protected void initViewAndData(Intent intent) {
        setToolBar(mToolBar, "主题党日", true);
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            partyOrgId = bundle.getString("partyOrgId");
        }
        mAdapter = new PartyDayAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .color(Color.parseColor("#F5F6F6"))
                .sizeResId(R.dimen.dimen_recycleView_divider_1dp)
                .build());
        mRecyclerView.setAdapter(mAdapter);

        // Shows the loading state until a presenter callback replaces it.
        loadDataLayout.setStatus(LoadDataLayout.LOADING);

        mAdapter.setOnItemClickListener(this);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);

        // Reloading from the error or empty state starts over at page 1.
        loadDataLayout.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int status) {
                initData(true);
            }
        });
    }

    /**
     * A load-more asks for the page after the last one received; pageNo moves only when a page
     * arrives. The presenter then picks append mode for any value other than 1.
     */
    private void initData(boolean refresh) {
        if (refresh) {
            pageNo = 0;
        }
        // The argument order is fixed (page, user id, token, organisation id) because the module
        // reads them by index. Example: after two pages have arrived pageNo is 2, so load-more
        // asks for page 3, while a refresh resets it and asks for page 1.
        mPresenter.getList(pageNo + 1, Constant.getUserId(), Constant.getToken(), partyOrgId);
    }

    @Override
    public void tokenError() {
        super.tokenError();
        // Uses ERROR after the base handling, as errorList does.
        loadDataLayout.setStatus(LoadDataLayout.ERROR);
    }

    @Override
    protected void readyStartPresenter() {
        initData(true);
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
    public void onRecyclerViewItemClick(View view, int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", mAdapter.getItem(position).getId());
        IntentUtils.startActivity(this, PartyDayDetailActivity.class, bundle);
    }

    @Override
    public void updateList(int what, List<PartyDayBean> list) {
        loadDataLayout.setStatus(LoadDataLayout.SUCCESS);
        // Incremented for every delivered page, including an empty appended one.
        pageNo++;
        // ACTION_GET_LIST, the page-1 action, replaces the adapter data; the more-list action
        // appends to it.
        if (what == PartyDayPresenter.ACTION_GET_LIST) {
            mAdapter.setDataAndRefresh(list);
        } else {
            mAdapter.addDataAndRefresh(list);
        }
        // An empty or null page ends paging: the pending load-more is finished, further load-more
        // is disabled and a message is shown. Load-more comes back on only when a later non-empty
        // page arrives, for example after a refresh.
        if (list == null || list.size() == 0) {
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.setEnableLoadMore(false);
            showError("已经没有了");
        } else {
            mRefreshLayout.setEnableLoadMore(true);
        }

    }

    @Override
    public void emptyList() {
        // Reached only for an empty first page; load-more is turned off so page 2 is not
        // requested.
        mRefreshLayout.setEnableLoadMore(false);
        loadDataLayout.setStatus(LoadDataLayout.EMPTY);
    }

    @Override
    public void errorList() {
        mRefreshLayout.setEnableLoadMore(false);
        loadDataLayout.setStatus(LoadDataLayout.ERROR);
    }

    @Override
    public void closeRefreshing() {
        // Finishes whichever gesture is in progress. Both checks are needed because the callback
        // does not say which request has ended.
        if (mRefreshLayout != null && mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh();
        }
        if (mRefreshLayout != null && mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore();
        }
    }
}
