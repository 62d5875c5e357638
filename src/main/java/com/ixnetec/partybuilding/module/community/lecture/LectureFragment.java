/*
 * Shows one paged lecture list and opens a detail page for a tapped item. Pull-to-refresh and
 * load-more both go through initData, which asks the presenter for a page number plus this
 * fragment's id. The presenter answers through updateList, emptyList or errorList, which update
 * mList, the load status layout and whether load-more stays enabled. mList is the list handed to
 * the adapter, so it is changed in place and then followed by notifyDataSetChanged.
 */
package com.ixnetec.partybuilding.module.community.lecture;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.ganxin.library.LoadDataLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ixnetec.common.adapter.BaseRecyclerAdapter;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.base.ZnzbFragment;
import com.ixnetec.partybuilding.module.community.lecture.bean.LectureAdapter;
import com.ixnetec.partybuilding.module.community.lecture.bean.LectureBean;
import com.ixnetec.partybuilding.module.index.InformationDetail.InformationDetailActivity;
import com.ixnetec.partybuilding.utils.IntentUtils;

import java.util.ArrayList;
import java.util.List;

public class LectureFragment extends ZnzbFragment<LectureContract.ILecturePresenter> implements LectureContract.ILectureView, BaseRecyclerAdapter.OnItemClickListener {

    @BindView(R.id.RecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.loadDataLayout)
    LoadDataLayout loadDataLayout;
    private LectureAdapter mAdapter;
    /**
     * The pages received since the last first load. Page 1 is what LecturePresenter.loadData
     * treats as a first-page load.
     */
    private int pageNo;
    /**
     * The id argument from newInstance is sent with every page request; it stays 0 when no bundle
     * is supplied.
     */
    private int id;
    List<LectureBean> mList = new ArrayList<>();


    /**
     * The id is kept in the fragment arguments so it survives the platform re-creating the
     * fragment, which a constructor argument would not.
     */
    public static Fragment newInstance(int id) {
        LectureFragment fragment = new LectureFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_content;
    }

    @Override
    protected LectureContract.ILecturePresenter initPresenter() {
        LecturePresenter presenter = new LecturePresenter();
        presenter.setModule(new LectureModule());
        presenter.onAttachView(this);
        return presenter;
    }

    @Override
    protected void initViewAndData(Intent intent, Bundle bundle) {
        if (bundle != null) {
            id = bundle.getInt("id");
        }

        mAdapter = new LectureAdapter();
        // Two columns, with position 0 spanning both: the first item takes a full row and later
        // items sit two per row, e.g. positions 1 and 2 share the second row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return (position == 0) ? 2 : 1; // 第0项
            }
        });
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mAdapter.setDataAndRefresh(mList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData(true);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                initData(false);
            }
        });
    }

    /**
     * A first load asks for page 1; otherwise for the page after the last one received, e.g. after
     * page 1 a load-more asks for page 2. pageNo moves only when a page arrives.
     */
    private void initData(boolean isFirst) {
        if (isFirst) {
            pageNo = 0;
        }
        // The presenter reads params[0] to choose the first-page or load-more action, and the
        // module reads both values as Integers.
        mPresenter.loadData(pageNo + 1, id);
    }

    @Override
    protected void readyStartPresenter() {
        initData(true);
    }

    @Override
    public void updateList(int action, List<LectureBean> beans) {
        loadDataLayout.setStatus(LoadDataLayout.SUCCESS);
        // The counter advances on every call, including a load-more page that came back empty.
        pageNo++;
        if (action == LecturePresenter.ACTION_GET_LIST) {
            // A first-page result replaces the list, so a refresh does not append to older items.
            mList.clear();
        }
        if (beans != null) {
            mList.addAll(beans);
        }
        mAdapter.notifyDataSetChanged();
        // An empty or null page marks the end: the load-more spinner stops, load-more is turned
        // off and a message is shown. A non-empty page turns load-more back on, e.g. after a
        // refresh that follows an earlier end.
        if (beans == null || beans.size() == 0) {
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.setEnableLoadMore(false);
            showError("已经没有了");
        } else {
            mRefreshLayout.setEnableLoadMore(true);
        }
    }

    @Override
    public void emptyList() {
        mRefreshLayout.setEnableLoadMore(false);
        loadDataLayout.setStatus(LoadDataLayout.EMPTY);
    }

    @Override
    public void errorList() {
        mRefreshLayout.setEnableLoadMore(false);
        loadDataLayout.setStatus(LoadDataLayout.ERROR);
    }

    @Override
    public void onRecyclerViewItemClick(View v, int position) {
        LectureBean bean = mAdapter.getItem(position);
        // Positions with no bean are ignored; otherwise the bean's id is passed in the bundle to
        // the detail activity.
        if (bean == null) return;
        Bundle bundle = new Bundle();
        bundle.putInt("id", mAdapter.getItem(position).getId());
        IntentUtils.startActivity(getActivity(), InformationDetailActivity.class, bundle);
    }

    @Override
    public void closeRefreshing() {
        // The null check covers the field being cleared by LectureFragment_ViewBinding.unbind. The
        // state checks finish only the animation that is actually running.
        if (mRefreshLayout != null && mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh();
        }
        if (mRefreshLayout != null && mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore();
        }
    }
}
