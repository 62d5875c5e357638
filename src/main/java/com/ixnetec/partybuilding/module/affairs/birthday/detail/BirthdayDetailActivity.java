/*
 * Shows a header for one user (avatar, real name and a formatted join date) above a paged list of
 * entries loaded through the presenter. Opening the screen reads fid from the intent extras and
 * sets up the list and the refresh layout, and readyStartPresenter then asks for page 1. The
 * presenter answers through updateList, emptyList or errorList, which set the status of
 * loadDataLayout. On page 1, updateList also fills the header and replaces the list; on later
 * pages it appends. The page field records how far loading has got, and load-more builds its
 * request from it.
 */
package com.ixnetec.partybuilding.module.affairs.birthday.detail;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ganxin.library.LoadDataLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.ixnetec.common.image.ImageLoader;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.base.ZnzbActivity;
import com.ixnetec.partybuilding.utils.TimeUtils;
import com.ixnetec.partybuilding.view.CircleImageView;

public class BirthdayDetailActivity
        extends ZnzbActivity<BirthdayDetailContract.IBirthdayDetailPresenter>
        implements BirthdayDetailContract.IBirthdayDetailView, OnRefreshLoadMoreListener {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.toolBar)
    RelativeLayout mToolBar;
    @BindView(R.id.avatar)
    CircleImageView mIvAvatar;
    @BindView(R.id.name)
    TextView mTvName;
    @BindView(R.id.date)
    TextView mTvDate;
    @BindView(R.id.smartLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.loadDataLayout)
    LoadDataLayout loadDataLayout;

    private BirthdayDetailAdapter mAdapter;
    /**
     * Read from the "fid" extra, and 0 if the intent has no extras or no such key. It is sent as
     * the first argument of every list request.
     */
    private int fid;

    /**
     * The number of the last page that arrived: a page-1 response resets it to 1 and each later
     * response adds one.
     */
    private int page = 1;
    @Override
    protected BirthdayDetailContract.IBirthdayDetailPresenter initPresenter() {
        BirthdayDetailPresenter iBirthdayDetailPresenter = new BirthdayDetailPresenter();
        iBirthdayDetailPresenter.setModule(new BirthdayDetailModule());
        // The module and view are attached before the presenter is returned, so the first getList
        // call already has both.
        iBirthdayDetailPresenter.onAttachView(this);
        return iBirthdayDetailPresenter;
    }

    @Override
    protected void initViewAndData(Intent intent) {
        // getExtras can return null when the intent carries no extras, hence the check.
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            fid = bundle.getInt("fid", 0);
        }
        // The toolbar is given an empty title.
        setToolBar(mToolBar, "", true);
        mAdapter = new BirthdayDetailAdapter();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .color(Color.parseColor("#F5F6F6"))
                .sizeResId(R.dimen.dimen_recycleView_divider_1dp).build());
        mRecyclerView.setAdapter(mAdapter);

        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        // LOADING is set before the first request; updateList moves it to SUCCESS, emptyList to
        // EMPTY, errorList to ERROR.
        loadDataLayout.setStatus(LoadDataLayout.LOADING);
    }

    /**
     * A refresh asks for page 1, otherwise for the page after the last one that arrived, e.g. two
     * load-mores after the first page request page 3. A page that fails is asked for again.
     */
    private void initData(boolean isRefresh) {
        mPresenter.getList(fid, isRefresh ? 1 : page + 1);
    }

    @Override
    protected void readyStartPresenter() {
        initData(true);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_birthday_detail;
    }

    @Override
    public void updateList(int serviceId, BirthdayDetailBean mData) {
        loadDataLayout.setStatus(LoadDataLayout.SUCCESS);
        // Trace: after page 1, page is 1, a load-more requests 2, and its response sets page to 2.
        // The increment happens even when mData is null, so the next load-more asks for the
        // following page.
        page = serviceId == BirthdayDetailPresenter.ACTION_GET_LIST ? 1 : page + 1;
        if (serviceId == BirthdayDetailPresenter.ACTION_GET_LIST) {
            // mData is non-null here, because for ACTION_GET_LIST the presenter sends emptyList
            // instead of null data.
            BirthdayDetailBean.User user = mData.getfUser();
            if (user != null) {
                ImageLoader.getInstance().loadAvatarImage(mIvAvatar, user.getAvatar());
                mTvName.setText(user.getRealName());
                mTvDate.setText("入党时间：" + TimeUtils.YearMonDay(user.getJoinPartyDate()));
            }
            mAdapter.setDataAndRefresh(mData.getList());
        } else if (mData != null) {
            mAdapter.addDataAndRefresh(mData.getList());
        }
    }

    @Override
    public void emptyList() {
        loadDataLayout.setStatus(LoadDataLayout.EMPTY);
    }

    @Override
    public void errorList() {
        loadDataLayout.setStatus(LoadDataLayout.ERROR);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        initData(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        initData(true);
    }

    @Override
    public void closeRefreshing() {
        // The two states are checked separately so that only the gesture in progress is finished.
        // The null check covers the view field already being cleared by unbind.
        if (mRefreshLayout != null && mRefreshLayout.getState() == RefreshState.Refreshing){
            mRefreshLayout.finishRefresh();
        }

        if (mRefreshLayout != null && mRefreshLayout.getState() == RefreshState.Loading){
            mRefreshLayout.finishLoadMore();
        }
    }
}
