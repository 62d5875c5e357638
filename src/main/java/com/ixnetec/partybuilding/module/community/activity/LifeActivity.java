/*
 * Shows a refreshable list of life entries and opens an entry's detail screen, with its id, when a
 * row is tapped. The activity builds its own presenter and module. It asks for the full list when
 * the presenter is ready, on pull-to-refresh and on reload. LoadDataLayout shows a loading,
 * success, empty or error state according to which view callback the presenter calls. For
 * logged-in users with political status 8 or 9, a right-hand toggle switches between the list for
 * their own party org and the full list. The view fields are filled by LifeActivity_ViewBinding.
 */
package com.ixnetec.partybuilding.module.community.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.ganxin.library.LoadDataLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixnetec.common.adapter.BaseRecyclerAdapter;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.base.ZnzbActivity;
import com.ixnetec.partybuilding.cons.Constant;
import com.ixnetec.partybuilding.module.community.activity.bean.LifeAdapter;
import com.ixnetec.partybuilding.module.community.activity.bean.LifeInfo;
import com.ixnetec.partybuilding.module.community.lifeDetail.LifeDetailActivity;
import com.ixnetec.partybuilding.module.mine.login.bean.User;
import com.ixnetec.partybuilding.utils.IntentUtils;

import java.util.List;

/**
 * @Description: 微生活主页
 */
public class LifeActivity extends ZnzbActivity<ILifeContract.ILifePresenter> implements ILifeContract.ILifeView,
        OnRefreshListener, BaseRecyclerAdapter.OnItemClickListener{
    /**
     * These fields are package-private so LifeActivity_ViewBinding can assign them and set them
     * back to null.
     */
    RecyclerView mRecyclerView;
    RelativeLayout mToolBar;
    RefreshLayout mRefreshLayout;
    LoadDataLayout loadDataLayout;
    FrameLayout mRightLayout;
    private LifeAdapter mAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Set only for a logged-in user in initViewAndData; onViewClicked uses it for the filtered
     * request.
     */
    User.PartyOrg partyOrg;
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_life;
    }

    @Override
    protected ILifeContract.ILifePresenter initPresenter() {
        LifePresenter presenter = new LifePresenter();
        // The module is set and the view attached before returning, so getLife can reach both once
        // the screen is ready.
        presenter.setModule(new LifeModule());
        presenter.onAttachView(this);
        return presenter;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh always requests the unfiltered list, whatever state the toggle is in.
        mPresenter.getLife();
    }


    @Override
    public void onRecyclerViewItemClick(View view, int position) {
        Bundle bundle = new Bundle();
        // The id of the tapped adapter item is sent to the detail screen under the key "id".
        bundle.putInt("id", mAdapter.getItem(position).getId());
        IntentUtils.startActivity(this, LifeDetailActivity.class, bundle);
    }

    @Override
    protected void initViewAndData(Intent d) {
        setToolBar(mToolBar, "微生活", true);
        mAdapter = new LifeAdapter();
        linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshListener(this);
        // Only pull-to-refresh is enabled, so closeRefreshing's load-more branch is not reached
        // from this screen's own settings.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(true);
        mAdapter.setOnItemClickListener(this);
        // The layout stays in LOADING until the presenter calls updateList, empty or errorList.
        loadDataLayout.setStatus(LoadDataLayout.LOADING);
        loadDataLayout.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int status) {
                // A reload goes back to LOADING and fetches the full list.
                loadDataLayout.setStatus(LoadDataLayout.LOADING);
                mPresenter.getLife();
            }
        });
        // Without a logged-in user the toggle's visibility is not set here, so it keeps its layout
        // default.
        if (Constant.isIsLogin()&&Constant.getUser()!=null){
            int type = Constant.getUser().getPoliticalStatus();
            partyOrg = Constant.getUser().getPartyOrg();
            // Only statuses 8 and 9 show the toggle, and it starts unselected, which matches the
            // unfiltered list requested at startup.
            if (type == 8 || type == 9) {
                mRightLayout.setVisibility(View.VISIBLE);
                mRightLayout.setSelected(false);
            } else {
                mRightLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void readyStartPresenter() {
        mPresenter.getLife();
    }

    @Override
    public void updateList(int action, List<LifeInfo> infos) {
        // SUCCESS is the status used when a list is shown. empty() uses EMPTY and errorList() uses ERROR.
        loadDataLayout.setStatus(LoadDataLayout.SUCCESS);
        mAdapter.setDataAndRefresh(infos);
    }

    @Override
    public void setLoadDataLayoutStatus(int status) {
        // The null check covers calls that arrive after the binding has cleared the field.
        if (loadDataLayout != null) {
            loadDataLayout.setStatus(status);
        }
    }

    @Override
    public void empty() {
        loadDataLayout.setStatus(LoadDataLayout.EMPTY);
    }

    @Override
    public void errorList() {
        loadDataLayout.setStatus(LoadDataLayout.ERROR);
    }

    @Override
    public void closeRefreshing() {
        // Ends whichever of refresh or load-more is still running; the two separate checks leave
        // the layout alone when it is idle.
        if (mRefreshLayout != null && mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh();
        }
        if (mRefreshLayout != null && mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore();
        }

    }

    // Toggles between the own party branch's list and the full list
    public void onViewClicked(View view) {
        if (!mRightLayout.isSelected()) {
            // With no partyOrg, the toggle becomes selected but no request is made and no dialog
            // is shown.
            if (partyOrg != null) {
                showProgressDialog("");
                mPresenter.getLife(partyOrg.getId());
            }
            mRightLayout.setSelected(true);
        } else {
            // Deselecting shows a progress dialog and goes back to the full list.
            showProgressDialog("");
            mPresenter.getLife();
            mRightLayout.setSelected(false);
        }
    }
}
