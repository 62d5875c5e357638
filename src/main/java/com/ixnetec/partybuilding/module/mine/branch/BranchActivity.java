/*
 * Shows a list of organisations and hands the tapped one back to the caller as an activity result.
 * initPresenter wires a BranchPresenter to a BranchModule and attaches this view.
 * readyStartPresenter fires the first loadData. The presenter then calls updateList, empty or
 * error, and each one switches loadDataLayout to the matching status. A row tap puts that item
 * under the "info" extra, sets RESULT_OK and finishes.
 */
package com.ixnetec.partybuilding.module.mine.branch;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.ganxin.library.LoadDataLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.ixnetec.common.adapter.BaseRecyclerAdapter;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.base.ZnzbActivity;
import com.ixnetec.partybuilding.module.mine.branch.bean.BranchAdapter;
import com.ixnetec.partybuilding.module.mine.branch.bean.BranchInfo;

import java.util.List;

public class BranchActivity extends ZnzbActivity<IBranchContract.IBranchPresenter> implements IBranchContract.IBranchView, BaseRecyclerAdapter.OnItemClickListener {

    /**
     * Created in initViewAndData and filled only by updateList; onRecyclerViewItemClick reads the
     * chosen item back from it by position.
     */
    private BranchAdapter mAdapter;

    /**
     * These four view fields are package-private so that BranchActivity_ViewBinding can assign
     * them from the layout.
     */
    RecyclerView mRecyclerView;
    RelativeLayout mToolBar;

    RefreshLayout mRefreshLayout;
    LoadDataLayout loadDataLayout;

    @Override
    protected IBranchContract.IBranchPresenter initPresenter() {
        BranchPresenter presenter = new BranchPresenter();
        // The module is set before the view attaches, so loadData can reach it through mModule.
        presenter.setModule(new BranchModule());
        presenter.onAttachView(this);
        return presenter;
    }


    @Override
    protected void initViewAndData(Intent intent) {
        setToolBar(mToolBar, "选择组织", true);
        mAdapter = new BranchAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).color(Color.parseColor("#F5F6F6")).sizeResId(R.dimen.dimen_recycleView_divider_1dp).build());
        mRecyclerView.setAdapter(mAdapter);
        // Both pull gestures are off, so the list loads only from readyStartPresenter and from the
        // reload listener below.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(false);
        mAdapter.setOnItemClickListener(this);
        // The placeholder starts in LOADING and stays there until the presenter reports success,
        // empty or error.
        loadDataLayout.setStatus(LoadDataLayout.LOADING);
        loadDataLayout.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int status) {
                // The status is reset to LOADING before the request repeats, so the later result
                // callback replaces it.
                loadDataLayout.setStatus(LoadDataLayout.LOADING);
                // No params are passed here, so the module picks the no-argument getBranchList
                // endpoint.
                mPresenter.loadData();
            }
        });
    }



    @Override
    protected void readyStartPresenter() {
        mPresenter.loadData();
    }



    @Override
    protected int getLayoutResId() {
        return R.layout.activity_recycler;
    }

    @Override
    public void onRecyclerViewItemClick(View view, int position) {
        // The intent that started this activity is reused, so any extras the caller put on it go
        // back together with "info".
        Intent intent = getIntent();
        intent.putExtra("info", mAdapter.getItem(position));
        setResult(Activity.RESULT_OK, intent);
        finish();
    }


    /**
     * 显示进度框，并让工具栏重新获取焦点
     */
    public void onViewClicked(View view) {
        showProgressDialog("");

        // Making the toolbar focusable in touch mode and requesting focus pulls focus away from
        // whichever view held it.
        mToolBar.setFocusable(true);
        mToolBar.setFocusableInTouchMode(true);
        mToolBar.requestFocus();
        mToolBar.requestFocusFromTouch();

    }

    @Override
    public void closeRefreshing() {
        // Only the animation that is actually running is finished. The null check covers calls
        // made after the binding has cleared mRefreshLayout.
        if (null != mRefreshLayout && mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh();
        }
        if (null != mRefreshLayout && mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore();
        }
    }


    @Override
    public void updateList(List<BranchInfo> list) {
        loadDataLayout.setStatus(LoadDataLayout.SUCCESS);
        // Swapping the overlay to SUCCESS reveals the list that the adapter is given here.
        mAdapter.setDataAndRefresh(list);
    }

    @Override
    public void empty() {
        // Only the overlay changes; any items the adapter already holds stay in place beneath it.
        loadDataLayout.setStatus(LoadDataLayout.EMPTY);
    }

    @Override
    public void error() {
        loadDataLayout.setStatus(LoadDataLayout.ERROR);
    }

}
