/*
 * Shows one transfer list tab. newInstance packs type and isAudit into the arguments, and
 * initViewAndData sets up the RecyclerView, the refresh layout and the loading layout.
 * readyStartPresenter clears mList and asks ShiftPresenter for data, and results come back through
 * updateList, updateMyList, emptyList or errorList, which append to mList and switch the loading
 * layout's state. Refresh, load more, the reload button and an OK activity result all go through
 * readyStartPresenter, so each of them replaces the list rather than adding a page to it.
 */
package com.ixnetec.partybuilding.module.affairs.shift;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ganxin.library.LoadDataLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.ixnetec.common.adapter.BaseRecyclerAdapter;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.base.ZnzbFragment;
import com.ixnetec.partybuilding.cons.Constant;
import com.ixnetec.partybuilding.module.affairs.shift.bean.ShiftListAdapter;
import com.ixnetec.partybuilding.module.affairs.shift.bean.ShiftListBean;
import com.ixnetec.partybuilding.module.affairs.shift.detail.ShiftDetailActivity;
import com.ixnetec.partybuilding.utils.IntentUtils;

import java.util.ArrayList;
import java.util.List;

public class ShiftFragment extends ZnzbFragment<ShiftContract.IShiftPresenter> implements ShiftContract.IShiftView,
        BaseRecyclerAdapter.OnItemClickListener, OnRefreshLoadMoreListener {
    RecyclerView mRecyclerView;
    RefreshLayout mRefreshLayout;
    private ShiftListAdapter mAdapter;
    LoadDataLayout loadDataLayout;
    private String type = "";
    private String isAudit = "";

    /**
     * mList is handed to the adapter once, in initViewAndData. After that, updates only append to
     * it and call notifyDataSetChanged.
     */
    List<ShiftListBean> mList = new ArrayList<>();


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_content;
    }

    public static ShiftFragment newInstance(String type, String isAudit) {
        ShiftFragment fragment = new ShiftFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("isAudit", isAudit);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void readyStartPresenter() {
        // Clearing first makes every load start from an empty list, and the adapter is not
        // notified until a response arrives.
        mList.clear();
        mPresenter.loadData(Constant.getUserId(), Constant.getToken(), type, isAudit);
    }

    @Override
    protected ShiftContract.IShiftPresenter initPresenter() {
        ShiftPresenter presenter = new ShiftPresenter();
        presenter.setModule(new ShiftModule());
        presenter.onAttachView(this);
        return presenter;
    }

    @Override
    public void updateList(int action, List<ShiftListBean> list) {
        // A null or empty batch adds nothing, and the empty state is shown only if mList is still
        // empty after the append.
        if (list != null && list.size() > 0) {
            mList.addAll(list);
        }
        if (mList.size() > 0) {
            mAdapter.notifyDataSetChanged();
            loadDataLayout.setStatus(LoadDataLayout.SUCCESS);
            return;
        } else {
            emptyList();
        }
    }

    @Override
    public void updateMyList(int action, List<ShiftListBean> list) {
        if (list != null && list.size() > 0) {
            mList.addAll(list);
        }
        // This is the second stage of the review tab. After the type "1" batch is appended, the
        // same isAudit is requested again with type "0", which ShiftPresenter routes to
        // updateList. The tab therefore shows both batches, in that order.
        mPresenter.loadData(Constant.getUserId(), Constant.getToken(), "0", isAudit);
    }

    @Override
    public void emptyList() {
        loadDataLayout.setStatus(LoadDataLayout.EMPTY);
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void errorList() {
        // An error result is shown exactly like an empty one: the EMPTY state is set and load more
        // is disabled.
        loadDataLayout.setStatus(LoadDataLayout.EMPTY);
        mRefreshLayout.setEnableLoadMore(false);
    }


    @Override
    public void closeRefreshing() {

        // Each state is checked on its own, so only the refresh or load-more animation that is
        // running gets finished.
        if (mRefreshLayout != null && mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh();
        }

        if (mRefreshLayout != null && mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    protected void initViewAndData(Intent intent, Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            type = savedInstanceState.getString("type");
            isAudit = savedInstanceState.getString("isAudit");
        }
        mAdapter = new ShiftListAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .color(Color.parseColor("#F5F6F6"))
                .sizeResId(R.dimen.dimen_recycleView_divider_1dp)
                .build());
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setDataAndRefresh(mList);
        mAdapter.setOnItemClickListener(this);
        // The tab starts in LOADING, and the reload button reruns the same request.
        loadDataLayout.setStatus(LoadDataLayout.LOADING);
        loadDataLayout.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int status) {
                readyStartPresenter();
            }
        });

    }

    @Override
    public void onRecyclerViewItemClick(View view, int position) {
        ShiftListBean shiftListBean = mAdapter.getItem(position);
        Bundle bundle = new Bundle();
        // A row without a user still opens ShiftDetailActivity, just without shiftUserId in the
        // bundle.
        if (shiftListBean.getUser() != null) {
            bundle.putString("shiftUserId", shiftListBean.getUser().getId());
        }
        IntentUtils.startActivityForResult(getActivity(), ShiftDetailActivity.class,
                bundle, 9998);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result reloads this tab, whatever the request code.
        if (resultCode == getActivity().RESULT_OK) {
            readyStartPresenter();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        readyStartPresenter();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        readyStartPresenter();
    }

    @Override
    public void tokenError() {
        super.tokenError();
        // Shows the ERROR state after the base class has handled the token error, and only if the
        // loading layout is bound.
        if (loadDataLayout != null) {
            loadDataLayout.setStatus(LoadDataLayout.ERROR);
        }
    }
}
