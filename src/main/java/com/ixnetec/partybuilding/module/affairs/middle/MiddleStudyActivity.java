/*
 * Shows a paged, pull-to-refresh list of session items for one type and party organization, and
 * opens a detail screen when a row is tapped. The activity reads type, title and partyOrgId from
 * its starting intent and asks the presenter for pages. Results come back through updateList,
 * emptyList, errorList and updateModel. mList backs the adapter and pageNo counts pages received,
 * so a refresh clears the list and resets the counter together. For type 4, one model item is
 * fetched first and placed ahead of the first page.
 */
package com.ixnetec.partybuilding.module.affairs.middle;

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
import com.ixnetec.partybuilding.module.affairs.sessions.bean.SessionsAdapter;
import com.ixnetec.partybuilding.module.affairs.sessions.bean.SessionsBean;
import com.ixnetec.partybuilding.module.affairs.sessions.detail.SessionsDetailActivity;
import com.ixnetec.partybuilding.module.affairs.sessions.detail.SessionsDetailBean;
import com.ixnetec.partybuilding.utils.IntentUtils;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**会议
 */

public class MiddleStudyActivity extends ZnzbActivity<MiddleStudyContract.IMiddleStudyPresenter> implements
        MiddleStudyContract.IMiddleStudyView
        , OnRefreshLoadMoreListener
        , BaseRecyclerAdapter.OnItemClickListener {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.toolBar)
    RelativeLayout mToolBar;
    @BindView(R.id.smartLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.loadDataLayout)
    LoadDataLayout loadDataLayout;
    private String title = "";
    private SessionsAdapter mAdapter;
    private String partyOrgId = "";
    private List<SessionsBean> mList = new ArrayList<>();
    /**
     * The pages received since the last refresh; a load-more asks for the next one. Page 1 is a
     * first-page load. The presenter sends any other value as a load-more.
     */
    private int pageNo;
    private int type;

    @Override
    protected MiddleStudyContract.IMiddleStudyPresenter initPresenter() {
        // The presenter gets its module and is attached to this view before it is returned, so its
        // results can call back into this activity.
        MiddleStudyPresenter presenter = new MiddleStudyPresenter();
        presenter.setModule(new MiddleStudyModule());
        presenter.onAttachView(this);
        return presenter;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_recycler;
    }

    @Override
    protected void initViewAndData(Intent savedInstanceState) {
        // The parameter is the launching Intent despite its name; with no extras, type stays 0 and
        // title and partyOrgId stay empty.
        Bundle bundle = savedInstanceState.getExtras();
        if (bundle != null) {
            type = bundle.getInt("type");
            title = bundle.getString("title");
            partyOrgId = bundle.getString("partyOrgId");
        }
        setToolBar(mToolBar, title, true);
        mAdapter = new SessionsAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).color(Color.parseColor("#F5F6F6")).sizeResId(R.dimen.dimen_recycleView_divider_10dp).build());
        mAdapter.setDataAndRefresh(mList);
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableRefresh(true);
        mAdapter.setOnItemClickListener(this);
        // The screen stays in the loading state until the first response sets success, empty or
        // error.
        loadDataLayout.setStatus(LoadDataLayout.LOADING);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        loadDataLayout.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View view, int status) {
                // The list is cleared before refetching so the reloaded first page does not append
                // to stale rows.
                loadDataLayout.setStatus(LoadDataLayout.LOADING);
                mList.clear();
                readyStartPresenter();
            }
        });

    }

    /**
     * A refresh resets pageNo to 0 so the request asks for page 1; a load-more asks for pageNo +
     * 1, e.g. after two pages pageNo is 2 and page 3 is requested. The type is sent as a string,
     * e.g. 2 becomes "2".
     */
    private void initData(boolean isRefresh) {
        if (isRefresh) {
            pageNo = 0;
        }
        mPresenter.getList(pageNo + 1, type + "", Constant.getUserId(), Constant.getToken(), partyOrgId);
    }

    @Override
    protected void readyStartPresenter() {
        // For type 4 the model request goes first; updateModel then starts the page-1 list
        // request, so the two run one after the other.
        if (type == 4) {
            //类型为会议则另起别处处理
            mPresenter.getMiddleList(type, Constant.getUserId());
        } else {
            initData(true);
        }
    }

    @Override
    public void tokenError() {
        super.tokenError();
        // Guarded because unbind sets loadDataLayout to null.
        if (loadDataLayout != null) {
            loadDataLayout.setStatus(LoadDataLayout.ERROR);
        }
    }

    @Override
    public void updateList(int getType, List<SessionsBean> t) {
        // pageNo rises once per list response, empty load-more replies included. A null or empty
        // reply ends the load-more, disables it and shows a no-more message; e.g. if page 3
        // returns nothing, pageNo becomes 3 and load-more is switched off.
        loadDataLayout.setStatus(LoadDataLayout.SUCCESS);
        pageNo++;
        if (t != null) {
            mList.addAll(t);
        }
        mAdapter.notifyDataSetChanged();
        if (t != null && t.size() != 0) {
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
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void errorList() {
        // Shows the same empty state as emptyList; the presenter calls this when the response code
        // is not 1.
        loadDataLayout.setStatus(LoadDataLayout.EMPTY);
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void updateModel(SessionsDetailBean data) {
        // The model's fields are copied into a SessionsBean so it renders in the same adapter; the
        // first page is then fetched whether or not data arrived.
        if (data != null) {
            SessionsBean bean = new SessionsBean();
            bean.setJoinStatus(data.getJoinStatus());
            bean.setTitle(data.getTitle());
            bean.setStartDate(data.getStartDate());
            bean.setId(data.getId());
            mList.add(bean);
        }
        initData(true);
    }

    @Override
    public void closeRefreshing() {
        // Each state is checked separately so whichever of refresh or load-more is running gets
        // finished.
        if (mRefreshLayout != null && mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh();
        }
        if (mRefreshLayout != null && mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        initData(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Clearing first means the new first page replaces the rows instead of appending to them.
        mList.clear();
        readyStartPresenter();
    }

    @Override
    public void onRecyclerViewItemClick(View v, int position) {
        Bundle bundle = new Bundle();
        // If the item is null no id is put, and the detail screen receives only title and type.
        if (mAdapter.getItem(position) != null) {
            bundle.putInt("id", mAdapter.getItem(position).getId());
        }
        bundle.putString("title", title);
        bundle.putInt("type", type);
        IntentUtils.startActivity(this, SessionsDetailActivity.class, bundle);
    }
}
