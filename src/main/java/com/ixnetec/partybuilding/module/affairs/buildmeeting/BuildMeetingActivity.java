/*
 * Shows a list screen titled from the launching Intent's "title" extra, using the shared recycler
 * layout with a session list adapter. initViewAndData sets up the toolbar, a vertical RecyclerView
 * with thin light-grey dividers, and a loading state. readyStartPresenter then fills the adapter
 * with three default SessionsBean entries and switches the load layout to its empty state. No
 * presenter is created, and item clicks and reload requests do nothing.
 */
package com.ixnetec.partybuilding.module.affairs.buildmeeting;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.ganxin.library.LoadDataLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.ixnetec.common.adapter.BaseRecyclerAdapter;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.base.ZnzbActivity;
import com.ixnetec.partybuilding.base.ZnzbActivityPresenter;
import com.ixnetec.partybuilding.module.affairs.sessions.bean.SessionsAdapter;
import com.ixnetec.partybuilding.module.affairs.sessions.bean.SessionsBean;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class BuildMeetingActivity extends ZnzbActivity<ZnzbActivityPresenter> implements BaseRecyclerAdapter.OnItemClickListener {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.toolBar)
    RelativeLayout mToolBar;
    @BindView(R.id.smartLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.loadDataLayout)
    LoadDataLayout loadDataLayout;

    private SessionsAdapter mAdapter;
    private String title;

    /**
     * Shared with the adapter through setDataAndRefresh; each call to readyStartPresenter appends
     * three more entries instead of replacing the old ones.
     */
    private List<SessionsBean> list = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_recycler;
    }

    @Override
    protected ZnzbActivityPresenter initPresenter() {
        return null;
    }

    @Override
    protected void initViewAndData(Intent savedInstanceState) {
        // The Intent parameter carries the launch extras; when there are none, title stays null
        // and the toolbar receives null.
        Bundle bundle = savedInstanceState.getExtras();
        if(bundle != null){
            title = bundle.getString("title");
        }
        setToolBar(mToolBar, title, true);
        mAdapter = new SessionsAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .color(Color.parseColor("#F5F6F6"))
                .sizeResId(R.dimen.dimen_recycleView_divider_1dp)
                .build());
        mRecyclerView.setAdapter(mAdapter);
        loadDataLayout.setStatus(LoadDataLayout.LOADING);
        mAdapter.setOnItemClickListener(this);
        loadDataLayout.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int status) {

            }
        });
    }

    @Override
    public void onRecyclerViewItemClick(View v, int position) {

    }

    @Override
    protected void readyStartPresenter() {
        // Relies on mAdapter having been created in initViewAndData; otherwise setDataAndRefresh
        // would be called on a null adapter.
        list.add(new SessionsBean());
        list.add(new SessionsBean());
        list.add(new SessionsBean());
        mAdapter.setDataAndRefresh(list);
        loadDataLayout.setStatus(LoadDataLayout.EMPTY);
    }
}
