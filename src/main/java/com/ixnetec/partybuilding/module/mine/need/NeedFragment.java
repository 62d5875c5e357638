/*
 * Shows the to-do list in a RecyclerView with a loading, success, empty or error state layered
 * over it. initPresenter wires a NeedPresenter to a NeedModule and attaches this fragment as its
 * view; readyStartPresenter asks for the list, and the presenter answers through updateList,
 * emptyList or errorList. Tapping a row opens that item's guide in an HtmlDialog. Pull-to-refresh
 * and load-more are switched off, so the list is filled once per request.
 */
package com.ixnetec.partybuilding.module.mine.need;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.ganxin.library.LoadDataLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.ixnetec.common.adapter.BaseRecyclerAdapter;
import com.ixnetec.common.dialog.HtmlDialog;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.base.ZnzbFragment;
import com.ixnetec.partybuilding.module.affairs.sessions.bean.TodoBean;

import java.util.List;

public class NeedFragment extends ZnzbFragment<NeedContract.INeedPresenter> implements NeedContract.INeedView, OnRefreshLoadMoreListener, BaseRecyclerAdapter.OnItemClickListener {

    @BindView(R.id.RecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.loadDataLayout)
    LoadDataLayout loadDataLayout;

    private NeedAdapter mAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_content;
    }

    @Override
    protected NeedContract.INeedPresenter initPresenter() {
        // The module is set and the view attached before the presenter is returned, so getList can
        // reach both as soon as it is called.
        NeedPresenter presenter = new NeedPresenter();
        presenter.setModule(new NeedModule());
        presenter.onAttachView(this);
        return presenter;
    }

    @Override
    protected void initViewAndData(Intent intent, Bundle savedInstanceState) {
        mAdapter = new NeedAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Adds a 1dp light grey divider between rows, its height taken from a dimension resource.
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity()).color(Color.parseColor("#F5F6F6")).sizeResId(R.dimen.dimen_recycleView_divider_1dp).build());
        mRecyclerView.setAdapter(mAdapter);
        // Both gestures are disabled, which leaves onRefresh and onLoadMore with nothing to do.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(false);
        mAdapter.setOnItemClickListener(this);
        // loading state
        loadDataLayout.setStatus(LoadDataLayout.LOADING);
    }

    @Override
    protected void readyStartPresenter() {
        // Starts the only request this screen makes; the LOADING status set in initViewAndData
        // stays until one of the three callbacks below replaces it.
        mPresenter.getList();
    }

    @Override
    public void updateList(List<TodoBean> list) {
        // success state
        loadDataLayout.setStatus(LoadDataLayout.SUCCESS);
        mAdapter.setDataAndRefresh(list);
    }

    /**
     * Only the state layer changes here and in errorList; rows already in the adapter are not
     * cleared.
     */
    @Override
    public void emptyList() {
        // empty state
        loadDataLayout.setStatus(LoadDataLayout.EMPTY);
    }

    @Override
    public void errorList() {
        // error state
        loadDataLayout.setStatus(LoadDataLayout.ERROR);
    }

    @Override
    public void onRecyclerViewItemClick(View view, int position) {
        // A new dialog is built on each tap, and the tapped item's guide string is loaded into it
        // as a URL.
        HtmlDialog htmlDialog = new HtmlDialog(getActivity());
        htmlDialog.loadUrl(mAdapter.getItem(position).getGuide());
        htmlDialog.show();
    }

    /**
     * Left empty because refresh is disabled in initViewAndData.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {

    }

}
