/*
 * Shows a paged list of review items that can be refreshed or extended, and opens a detail screen
 * for a tapped item. initData asks the presenter for page pageNo+1. The presenter answers through
 * updateList, emptyList or errorList, which set the LoadDataLayout state and turn load-more on or
 * off. pageNo is shared between requests and replies: a refresh zeroes it before asking, and each
 * updateList call increases it.
 */
package com.ixnetec.partybuilding.module.affairs.review;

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
import com.ixnetec.partybuilding.module.affairs.review.bean.ReviewAdapter;
import com.ixnetec.partybuilding.module.affairs.review.bean.ReviewBean;
import com.ixnetec.partybuilding.module.affairs.review.detail.ReviewDetailActivity;
import com.ixnetec.partybuilding.utils.IntentUtils;

import java.util.List;

public class ReviewActivity extends ZnzbActivity<ReviewContract.IReviewPresenter> implements ReviewContract.IReviewView,BaseRecyclerAdapter.OnItemClickListener,OnRefreshLoadMoreListener {


    /**
     * These four view fields are assigned by ReviewActivity_ViewBinding and set back to null on
     * unbind, so they stay package-private.
     */
    LoadDataLayout loadDataLayout;
    RefreshLayout mRefreshLayout;
    RecyclerView mRecyclerView;
    RelativeLayout mToolBar;
    /**
     * Stays empty unless the starting intent has extras; otherwise it holds whatever getString
     * returns for that key. ReviewModule sends it only when it is non-empty.
     */
    private String partyOrgId = "";

    private ReviewAdapter mAdapter;

    /**
     * The pages received since the last refresh. A refresh asks for page 1 and a load-more for the
     * page after the last one received.
     */
    private int pageNo;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_recycler;
    }

    @Override
    protected ReviewContract.IReviewPresenter initPresenter() {
        ReviewPresenter presenter=new ReviewPresenter();
        presenter.setModule(new ReviewModule());
        presenter.onAttachView(this);
        return presenter;
    }

    @Override
    protected void initViewAndData(Intent intent) {
        setToolBar(mToolBar,"民主评议",true);
        Bundle bundle = intent.getExtras();
        if (bundle!=null){
            this.partyOrgId = bundle.getString("partyOrgId");
        }
        mAdapter = new ReviewAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).color(Color.parseColor("#F5F6F6")).sizeResId(R.dimen.dimen_recycleView_divider_10dp).build());
        mRecyclerView.setAdapter(mAdapter);

        // The loading state stays until a reply switches it to success or empty, or a token error
        // switches it to error.
        loadDataLayout.setStatus(LoadDataLayout.LOADING);

        mAdapter.setOnItemClickListener(this);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        // A reload from the status layout starts over from page 1.
        loadDataLayout.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int status) {
                initData(true);
            }
        });
    }


    @Override
    public void tokenError() {
        super.tokenError();
        // Skips the status change once unbind has cleared the view.
        if (loadDataLayout!=null){
            loadDataLayout.setStatus(LoadDataLayout.ERROR);
        }
    }

    @Override
    protected void readyStartPresenter() {
        initData(true);
    }

    private void initData(boolean isRefresh){
        if (isRefresh){
            // Example: a refresh sets pageNo to 0, so page 1 is requested. After two successful
            // replies pageNo is 2, and a load-more asks for page 3.
            pageNo=0;
        }
        // ReviewModule reads these arguments by index in this order: page, user id, token, org id.
        // Page 1 makes the presenter treat the reply as a refresh.
        mPresenter.getList(pageNo+1,Constant.getUserId(),Constant.getToken(),partyOrgId);
    }

    @Override
    public void onRecyclerViewItemClick(View view, int position) {
        ReviewBean bean = mAdapter.getItem(position);
        if (bean==null){
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean",bean);
        //点击事件的跳转
        IntentUtils.startActivity(this, ReviewDetailActivity.class,bundle);
    }
    ////////////////////////////////////////////////////////////
    ////////////////////////  adapter填充   ////////////////////
    ////////////////////////////////////////////////////////////
    @Override
    public void updateList(int action, List<ReviewBean> mList) {
        // Every reply is counted, including an empty load-more page. If page 3 comes back empty,
        // pageNo becomes 3 and load-more stays off until a refresh.
        loadDataLayout.setStatus(LoadDataLayout.SUCCESS);
        pageNo++;
        // A refresh replaces the list; a load-more appends to it.
        if (action== ReviewPresenter.ACTION_GET_LIST){
            mAdapter.setDataAndRefresh(mList);
        }else{
            mAdapter.addDataAndRefresh(mList);
        }
        // Only a load-more can arrive here with no items, because the presenter sends an empty
        // refresh to emptyList instead.
        if (mList==null||mList.size()==0){
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.setEnableLoadMore(false);
            showError("已经没有了");
        }else{
            mRefreshLayout.setEnableLoadMore(true);
        }
    }



    //刷新状态
    @Override
    public void closeRefreshing() {
        // Ends whichever animation is running, refresh or load-more. The null checks cover calls
        // after unbind.
        if (mRefreshLayout!=null&&mRefreshLayout.getState()== RefreshState.Refreshing){
            mRefreshLayout.finishRefresh();
        }
        if (mRefreshLayout!=null&&mRefreshLayout.getState()==RefreshState.Loading){
            mRefreshLayout.finishLoadMore();
        }
    }

    //加载状态
    @Override
    public void emptyList() {
        loadDataLayout.setStatus(LoadDataLayout.EMPTY);
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void errorList() {
        // Has the same effect as emptyList: a non-success code also shows the empty state and
        // stops load-more.
        loadDataLayout.setStatus(LoadDataLayout.EMPTY);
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
