/*
 * Favourites list screen with pull-to-refresh and load-more paging. pageNo counts pages loaded so
 * far; each request asks for pageNo + 1, and updateList advances pageNo once a page arrives.
 * Tapping a row opens its information detail, and the delete action asks for confirmation before
 * sending a signed delete request. After a successful delete the list reloads from page 1, and
 * LoadDataLayout shows the loading, empty, error or content state.
 */
package com.ixnetec.partybuilding.module.mine.mycollect;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ganxin.library.LoadDataLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.ixnetec.common.adapter.BaseRecyclerAdapter;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.base.ZnzbActivity;
import com.ixnetec.partybuilding.cons.Constant;
import com.ixnetec.partybuilding.module.index.InformationDetail.InformationDetailActivity;
import com.ixnetec.partybuilding.module.mine.mycollect.bean.MyCollect;
import com.ixnetec.partybuilding.module.mine.mycollect.bean.MyCollectAdapter;
import com.ixnetec.partybuilding.utils.IntentUtils;
import com.ixnetec.partybuilding.utils.ShaUtil;

import java.util.List;

public class MyCollectActivity extends ZnzbActivity<IMyCollectContract.IMyCollectPresenter>
        implements IMyCollectContract.IMyCollectView, OnRefreshLoadMoreListener,
                    BaseRecyclerAdapter.OnItemClickListener,MyCollectAdapter.OnDeleteListeners {

    RecyclerView mRecyclerView;
    RelativeLayout mToolBar;
    RefreshLayout mRefreshLayout;
    LoadDataLayout loadDataLayout;

    /**
     * Number of pages already shown; reset to 0 on refresh and incremented in updateList.
     */
    private int pageNo;

    private MyCollectAdapter mAdapter;
    private LinearLayoutManager linearLayoutManager;

    @Override
    protected IMyCollectContract.IMyCollectPresenter initPresenter() {
        MyCollectPresenter presenter = new MyCollectPresenter();
        presenter.setModule(new MyCollectModule());
        presenter.onAttachView(this);
        return presenter;
    }

    /**
     * Null check covers calls arriving after the bound views have been cleared.
     */
    @Override
    public void setLoadDataLayoutStatus(int status) {
        if (loadDataLayout != null) {
            loadDataLayout.setStatus(status);
        }
    }

    @Override
    protected void initViewAndData(Intent intent) {
        setToolBar(mToolBar, "我的收藏", true);
        mAdapter = new MyCollectAdapter();
        linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(this)
                        .color(Color.parseColor("#F5F6F6"))
                        .sizeResId(R.dimen.dimen_recycleView_divider_1dp).build());
        mRecyclerView.setAdapter(mAdapter);

        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        // Both gestures start enabled; empty, error and final pages later turn load-more off.
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableRefresh(true);

        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnDeleteListeners(this);
        loadDataLayout.setStatus(LoadDataLayout.LOADING);
        // Retry from the error or empty state restarts from page 1 and shows the loading state.
        loadDataLayout.setOnReloadListener((v, status) -> {
            loadDataLayout.setStatus(LoadDataLayout.LOADING);
            initData(true);
        });
    }

    @Override
    protected void readyStartPresenter() {
        initData(true);
    }

    private void initData(boolean isRefresh) {
        if (isRefresh) {
            // Refresh resets paging so the request below asks for page 1, which the presenter maps
            // to a full replacement.
            pageNo = 0;
        }
        // Example: after two pages pageNo is 2, so load-more requests page 3.
        mPresenter.getCollect(Constant.getUserId(), Constant.getToken(), pageNo + 1);
    }

    @Override
    public void closeRefreshing() {
        // Ends whichever of refresh or load-more is running, so the spinner stops after the
        // request ends.
        if (mRefreshLayout != null && mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh();
        }
        if (mRefreshLayout != null && mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void success() {
        showToast("已删除");
        // Triggers onRefresh, which reloads page 1 so the deleted row disappears.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void empty() {
        loadDataLayout.setStatus(LoadDataLayout.EMPTY);
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void errorList() {
        loadDataLayout.setStatus(LoadDataLayout.ERROR);
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void updateList(int action, List<MyCollect> list) {
        loadDataLayout.setStatus(LoadDataLayout.SUCCESS);
        // Advances on each reply, including an empty later page.
        pageNo++;
        if (action == MyCollectPresenter.ACTION_GET_COLLECT)
            mAdapter.setDataAndRefresh(list);
        else mAdapter.addDataAndRefresh(list);

        // An empty later page means the end of the list: load-more is turned off and the user is
        // told.
        if ((list == null || list.size() == 0))            {
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.setEnableLoadMore(false);
            showError("已经没有了");
        } else
            mRefreshLayout.setEnableLoadMore(true);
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
    protected int getLayoutResId() {
        return R.layout.fragment_recycler;
    }

    @Override
    public void onRecyclerViewItemClick(View view, int position) {
        Bundle bundle = new Bundle();
        // Opens detail using the nested info's id, not the favourite record's own id.
        bundle.putInt("id", mAdapter.getItem(position).getInfo().getId());
        IntentUtils.startActivity(MyCollectActivity.this, InformationDetailActivity.class, bundle);
    }

    @Override
    public void onDelete(View view, int position) {
        showDel(position);
    }

    //取消收藏
    private void delete(int position) {
        // Guards against a position that is no longer in the list by the time the dialog is
        // confirmed.
        if (mAdapter.getItemCount() <= position) return;
        // The API takes an array of ids; one row is deleted, so it holds one element.
        String[] ids = new String[]{String.valueOf(mAdapter.getItem(position).getId())};
        String userId = Constant.getUserId();
        String timestamp = String.valueOf(System.currentTimeMillis());
        // Signature input is the fixed prefix, user id and timestamp; the same timestamp is sent
        // with the request.
        String sho = "YOUR_SIGN_KEY" + userId + timestamp;
        String sign = ShaUtil.bin2hex(sho);
        // Order must match the casts in MyCollectModule.editCollect: ids, user id, token,
        // timestamp, sign.
        mPresenter.deleteCollect(ids, userId, Constant.getToken(), timestamp, sign);
    }

    private void showDel(int position) {
        new MaterialDialog.Builder(this)
                .title("提示")
                .positiveText("确定")
                .negativeText("取消")
                .content("确定删除？")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Deletion runs only from the positive button; cancelling sends nothing.
                        delete(position);
                    }
                })
                .build().show();
    }
}
