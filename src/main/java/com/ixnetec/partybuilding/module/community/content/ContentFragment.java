/*
 * Shows a paged list of Info items inside a header view pager. When isIndex is 1 or 4 it uses a
 * one-column InfoAdapter list with dividers; otherwise it uses a two-column ContentAdapter grid.
 * Refresh and load-more call initData, and the presenter answers through updateList, emptyList,
 * errorList or onNetError. These update the adapter, the LoadDataLayout status and whether
 * load-more stays on. Tapping an item marks it read and opens InformationDetailActivity with its
 * id.
 */
package com.ixnetec.partybuilding.module.community.content;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ganxin.library.LoadDataLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.ixnetec.common.adapter.BaseItemRecyclerAdapter;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.module.index.InformationDetail.InformationDetailActivity;
import com.ixnetec.partybuilding.module.index.bean.Info;
import com.ixnetec.partybuilding.module.index.bean.InfoAdapter;
import com.ixnetec.partybuilding.module.main.MainActivity;
import com.ixnetec.partybuilding.utils.IntentUtils;

import java.util.List;

public class ContentFragment extends HeaderViewPagerFragment<ContentContract.IContentPresenter>
        implements ContentContract.IContentView, BaseItemRecyclerAdapter.OnItemClickListener {


    RecyclerView mRecyclerView;
    RefreshLayout mRefreshLayout;
    LoadDataLayout loadDataLayout;


    /**
     * Only one of infoAdapter and mAdapter is created, chosen by isIndex. Every later branch
     * repeats the same isIndex test so it touches the adapter that exists.
     */
    private InfoAdapter infoAdapter;

    private ContentAdapter mAdapter;
    private int id;
    private int isIndex = 0;
    /**
     * Counts pages received since the last refresh, including empty ones, because updateList
     * increments it before checking the data.
     */
    private int pageNo;

    /**
     * Stores id and isIndex as arguments so they survive re-creation; initViewAndData reads them
     * back under the same keys.
     */
    public static ContentFragment newInstance(int id, int isIndex) {
        ContentFragment fragment = new ContentFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        bundle.putInt("isIndex", isIndex);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_content;
    }

    @Override
    protected ContentContract.IContentPresenter initPresenter() {
        // The module is set and this view attached before the presenter is handed back, so a load
        // request through it finds both in place.
        ContentPresenter presenter = new ContentPresenter();
        presenter.setModule(new ContentModule());
        presenter.onAttachView(this);
        return presenter;
    }

    @Override
    protected void initViewAndData(Intent intent, Bundle bundle) {
        if (bundle != null) {
            id = bundle.getInt("id");
            // Without arguments isIndex stays 0, which selects the two-column grid.
            isIndex = bundle.getInt("isIndex", 0);
        }
        if (isIndex == 1 || isIndex == 4) {
            infoAdapter = new InfoAdapter();
            GridLayoutManager manager = new GridLayoutManager(getContext(), 1);
            mRecyclerView.setLayoutManager(manager);
            mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                    .color(Color.parseColor("#F5F6F6"))
                    .sizeResId(R.dimen.dimen_recycleView_divider_1dp)
                    .build());
            mRecyclerView.setAdapter(infoAdapter);
            infoAdapter.setOnItemClickListener(this);
        } else {
            mAdapter = new ContentAdapter();
            GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
            mRecyclerView.setLayoutManager(manager);
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(this);
        }

        // Loading stays shown until a presenter callback sets SUCCESS or EMPTY; onNetError leaves
        // it.
        loadDataLayout.setStatus(LoadDataLayout.LOADING);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                initData(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The home and community tabs also ask MainActivity to refresh; the cast requires
                // the host to be MainActivity.
                if (isIndex == 1) {
                    ((MainActivity) getActivity()).homeRefresh();
                } else if (isIndex == 2) {
                    ((MainActivity) getActivity()).communitityRefresh();
                } else if (isIndex == 3) {
                } else if (isIndex == 4) {
                }
                initData(true);
            }
        });
    }


    @Override
    protected void readyStartPresenter() {
        initData(true);
    }


    /**
     * A refresh restarts at page 1. Load-more asks for the page after the last one received;
     * pageNo moves only when a page arrives.
     */
    public void initData(boolean isRefresh) {
        if (isRefresh) {
            pageNo = 0;
            mPresenter.loadData(id, 1);
        } else {
            mPresenter.loadMoreData(id, pageNo + 1);
        }
    }


    @Override
    public void closeRefreshing() {
        // The state checks make each finish call match the animation actually running.
        if (mRefreshLayout != null && mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh();
        }
        if (mRefreshLayout != null && mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore();
        }
    }


    @Override
    public void updateList(int action, List<Info> data) {
        loadDataLayout.setStatus(LoadDataLayout.SUCCESS);
        // After a refresh that returned rows, pageNo is 1, so the next load-more asks for page 2.
        pageNo++;
        // ACTION_GET_LIST replaces the adapter contents; any other action appends.
        if (action == ContentPresenter.ACTION_GET_LIST) {
            if (isIndex == 1 || isIndex == 4) {
                infoAdapter.setDataAndRefresh(data);
            } else {
                mAdapter.setDataAndRefresh(data);
            }
        } else {
            if (isIndex == 1 || isIndex == 4) {
                infoAdapter.addDataAndRefresh(data);
            } else {
                mAdapter.addDataAndRefresh(data);
            }
        }
        // A null or empty page ends paging: load-more is finished and disabled, and a no-more
        // message is shown. It comes back only when a later page brings rows.
        if (data == null || data.size() == 0) {
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.setEnableLoadMore(false);
            showError("已经没有了");
        } else {
            mRefreshLayout.setEnableLoadMore(true);
        }
        closeRefreshing();
    }

    @Override
    public void emptyList() {
        // Empty and error results look the same to the user; neither calls closeRefreshing here.
        loadDataLayout.setStatus(LoadDataLayout.EMPTY);
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void errorList() {
        loadDataLayout.setStatus(LoadDataLayout.EMPTY);
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void onNetError() {
        // Only load-more is disabled; the status layout and any running refresh animation are left
        // as they are.
        mRefreshLayout.setEnableLoadMore(false);
    }


    @Override
    public View getScrollableView() {
        return mRecyclerView;
    }


    @Override
    public void onRecyclerViewItemClick(View itemView, int position) {
        Bundle bundle = new Bundle();
        if (isIndex == 1 || isIndex == 4) {
            // The payload asks for a partial rebind. In ContentAdapter that path only turns the
            // title to the read color, so the row looks read without reloading its image.
            infoAdapter.notifyItemChanged(position, 1);
            bundle.putInt("id", infoAdapter.getItem(position).getId());
        } else {
            mAdapter.notifyItemChanged(position, 1);
            bundle.putInt("id", mAdapter.getItem(position).getId());
        }
        // Only the item id is passed, under the key "id".
        IntentUtils.startActivity(getContext(), InformationDetailActivity.class, bundle);
    }
}
