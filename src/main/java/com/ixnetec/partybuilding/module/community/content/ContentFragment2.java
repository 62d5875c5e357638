/*
 * Shows one paged list of Info items with pull-to-refresh and load-more, and opens the detail
 * screen when an item is tapped. initViewAndData reads the arguments that newInstance stores. It
 * then builds one of two adapters, chosen by isIndex, and readyStartPresenter asks the presenter
 * for page 1. The presenter answers through updateList, emptyList, errorList or onNetError. Only
 * one adapter exists, so every later step repeats the isIndex test. pageNo is shared between
 * initData, which reads it to ask for the next page, and updateList, which counts each page that
 * arrives.
 */
package com.ixnetec.partybuilding.module.community.content;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.ixnetec.partybuilding.module.index.bean.InfoAdapter2;
import com.ixnetec.partybuilding.module.main.MainActivity;
import com.ixnetec.partybuilding.utils.IntentUtils;

import java.util.List;

public class ContentFragment2 extends HeaderViewPagerFragment<ContentContract.IContentPresenter>
        implements ContentContract.IContentView, BaseItemRecyclerAdapter.OnItemClickListener {

    /**
     * Package-private so ContentFragment2_ViewBinding can assign this and the next two views
     * directly; they are null again after unbind.
     */
    RecyclerView mRecyclerView;

    RefreshLayout mRefreshLayout;

    LoadDataLayout loadDataLayout;

    private ContentAdapter2 mAdapter;

    private int id;//请求id
    /**
     * Pages received since the last refresh: initData(true) resets it to 0 and updateList adds one
     * per page.
     */
    private int pageNo;
    /**
     * Values 1 and 4 select InfoAdapter2, any other value selects ContentAdapter2; values 1 and 2
     * also trigger a MainActivity refresh on pull.
     */
    private int isIndex = 0;
    private String name;
    private String listType;
    private InfoAdapter2 infoAdapter;

    /**
     * The four values go into a Bundle under the same keys that initViewAndData reads back.
     */
    public static ContentFragment2 newInstance(int id, int isIndex, String name,String listType) {
        ContentFragment2 f = new ContentFragment2();
        Bundle b = new Bundle();
        b.putInt("id", id);
        b.putInt("isIndex", isIndex);
        b.putString("name", name);
        b.putString("listType", listType);
        f.setArguments(b);
        return f;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_content;
    }

    @Override
    protected ContentContract.IContentPresenter initPresenter() {
        ContentPresenter presenter = new ContentPresenter();
        presenter.setModule(new ContentModule());
        presenter.onAttachView(this);
        return presenter;
    }

    @Override
    protected void initViewAndData(Intent paramIntent, Bundle paramBundle) {
        // With no bundle every field keeps its default (id 0, isIndex 0, name and listType null),
        // so the ContentAdapter2 branch is taken.
        if (null != paramBundle) {
            id = paramBundle.getInt("id");
            isIndex = paramBundle.getInt("isIndex", 0);
            name = paramBundle.getString("name");
            listType = paramBundle.getString("listType");
        }

        Log.e("TAG",listType+"\t"+id+"\t"+isIndex+"\t"+name);

        // The adapter not chosen here stays null, so updateList and onRecyclerViewItemClick must
        // apply exactly this test.
        if (isIndex == 1||isIndex == 4) {

            infoAdapter = new InfoAdapter2(name,listType);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 1);
            mRecyclerView.setLayoutManager(gridLayoutManager);
            HorizontalDividerItemDecoration decoration = new HorizontalDividerItemDecoration.Builder(getContext())
                    .color(Color.parseColor("#F5F6F6"))
                    .sizeResId(R.dimen.dimen_recycleView_divider_1dp).
                            build();
            mRecyclerView.addItemDecoration(decoration);
            mRecyclerView.setAdapter(infoAdapter);
            infoAdapter.setOnItemClickListener(this);

        } else {
            mAdapter = new ContentAdapter2(listType);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 1);
            mRecyclerView.setLayoutManager(gridLayoutManager);
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(this);
        }
        // The loading state stays until the first callback replaces it with SUCCESS or EMPTY.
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
                // Values 1 and 2 cast the host to MainActivity, so those fragments must live in
                // that activity; every value then reloads page 1.
                if (isIndex == 1){
                    ((MainActivity) getActivity()).homeRefresh();
                }else if (isIndex == 2){
                    ((MainActivity) getActivity()).communitityRefresh();
                }else if (isIndex == 3){

                }
                initData(true);
            }
        });
    }

    @Override
    protected void readyStartPresenter() {
        // The first load starts only once the presenter is ready, because initData calls
        // mPresenter.
        initData(true);
    }

    /**
     * true asks for page 1 and replaces the list. false asks for the page after the last one
     * received; pageNo moves only when a page arrives, so after a refresh and two load-mores it
     * is 3.
     */
    public void initData(boolean bool) {
        if (bool){
            pageNo = 0;
            mPresenter.loadData(id, 1);
        }else{
            // If load-more fires before any page has arrived, pageNo is still 0 and page 1 is
            // requested again.
            mPresenter.loadMoreData(id, pageNo + 1);
        }
    }

    @Override
    public void closeRefreshing() {
        // Each finish call runs only in its matching state, and the null check skips the whole
        // step once the views are unbound.
        if (mRefreshLayout != null && mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh();
        }
        if (mRefreshLayout != null && mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public View getScrollableView() {
        return mRecyclerView;
    }

    @Override
    public void updateList(int action, List<Info> list) {
        loadDataLayout.setStatus(LoadDataLayout.SUCCESS);
        // The page is counted before its size is checked, so an empty last page still raises
        // pageNo.
        pageNo++;
        // ACTION_GET_LIST replaces the adapter's data; any other action appends to it.
        if (action == ContentPresenter.ACTION_GET_LIST){

            if (isIndex == 1||isIndex == 4) {
                infoAdapter.setDataAndRefresh(list);
            }else {
                mAdapter.setDataAndRefresh(list);
            }
        }else{
            if (isIndex == 1||isIndex == 4) {
                infoAdapter.addDataAndRefresh(list);
            }else {
                mAdapter.addDataAndRefresh(list);
            }
        }
        // An empty or null page means there is no more data: the load-more spinner is finished,
        // load-more is turned off and a message is shown. A later non-empty page turns load-more
        // back on.
        if (list == null || list.size() == 0) {
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.setEnableLoadMore(false);
            showError("已经没有了");
        }else{
            mRefreshLayout.setEnableLoadMore(true);
        }
        // Stops whichever refresh or load-more animation is still running.
        closeRefreshing();
    }

    @Override
    public void emptyList() {
        // emptyList and errorList do the same thing: show the empty state and turn load-more off
        // until a non-empty page arrives.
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
        // The presenter calls this only after it has shown cached data, so the list stays visible
        // and only paging is turned off.
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void onRecyclerViewItemClick(View view, int position) {
        Bundle bundle = new Bundle();
        if (isIndex == 1||isIndex == 4) {
            // Sends payload 1 to the clicked row, then passes that row's Info id to the detail
            // screen under the key "id".
            infoAdapter.notifyItemChanged(position, 1);
            bundle.putInt("id", infoAdapter.getItem(position).getId());
        }else {
            mAdapter.notifyItemChanged(position, 1);
            bundle.putInt("id", mAdapter.getItem(position).getId());
        }

        IntentUtils.startActivity(getContext(), InformationDetailActivity.class, bundle);
    }
}
