/*
 * Shows notifications for the user id from Constant as a paged, pull-to-refresh list.
 * NotifyPresenter2 is asked for a page number, and its results come back through updateList, empty
 * or errorList, which set the LoadDataLayout status and turn load-more on or off. Each server item
 * holds a list of details, and each detail becomes one row that also carries its parent's title,
 * content and send date; tapping a row opens the reading screen.
 */
package com.ixnetec.partybuilding.module.mine.notify;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ganxin.library.LoadDataLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.ixnetec.common.adapter.BaseRecyclerAdapter;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.base.ZnzbFragment;
import com.ixnetec.partybuilding.cons.Constant;
import com.ixnetec.partybuilding.module.mine.notify.bean.NotifyAdapter;
import com.ixnetec.partybuilding.module.mine.notify.bean.NotifyBean;
import com.ixnetec.partybuilding.module.mine.notify.read.NotifyReadActivity;
import com.ixnetec.partybuilding.utils.IntentUtils;
import com.ixnetec.partybuilding.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * description 消息通知
 */

public class NotifyFragment extends ZnzbFragment<INotifyContract2.INotifyPresenter> implements INotifyContract2.INotifyView, OnRefreshLoadMoreListener, BaseRecyclerAdapter.OnItemClickListener {

    @BindView(R.id.RecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.loadDataLayout)
    LoadDataLayout loadDataLayout;

    /**
     * One row per detail across all loaded pages; it is cleared only when a first page arrives.
     */
    private List<NotifyBean.Details> mList = new ArrayList<>();
    /**
     * Ids of details whose readStatus is 0, collected as pages are flattened.
     */
    private List<Integer> mListMessage = new ArrayList<>();
    private NotifyAdapter mAdapter;
    /**
     * The last page shown: 1 after a refresh, and one more after each load-more result.
     */
    private int page;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_content;
    }

    @Override
    protected INotifyContract2.INotifyPresenter initPresenter() {
        // The presenter gets its request module and this fragment as its view before getNotifyList
        // is first called.
        NotifyPresenter2 presenter = new NotifyPresenter2();
        presenter.setModule(new NotifyModule2());
        presenter.onAttachView(this);
        return presenter;
    }

    @Override
    protected void initViewAndData(Intent data, Bundle savedInstanceState) {
        mAdapter = new NotifyAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity()).color(Color.parseColor("#F5F6F6"))
                .sizeResId(R.dimen.dimen_recycleView_divider_10dp)
                .build());
        mAdapter.setDataAndRefresh(mList);
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        mAdapter.setOnItemClickListener(this);
        loadDataLayout.setStatus(LoadDataLayout.LOADING);
        loadDataLayout.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int status) {
                loadDataLayout.setStatus(LoadDataLayout.LOADING);
                // Reloading from the empty or error page starts over at page 1.
                initData(true);
            }
        });
    }

    @Override
    protected void readyStartPresenter() {
        // The first load is a refresh, so it asks for page 1.
        initData(true);
    }

    /**
     * Refresh asks for page 1 and load-more for the page after the last one received. For example,
     * a refresh followed by two load-mores requests pages 1, 2, 3; page moves only when a page arrives.
     */
    private void initData(boolean isRefresh) {
        mPresenter.getNotifyList(isRefresh ? 1 : page + 1, Constant.getUserId());
    }

    @Override
    public void empty() {
        loadDataLayout.setStatus(LoadDataLayout.EMPTY);
        // An empty first page has nothing after it, so load-more stays off until a later result
        // turns it back on.
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void errorList() {
        // This is also reached when a load-more gets a result code other than 1, so the error page
        // then covers rows already loaded.
        loadDataLayout.setStatus(LoadDataLayout.ERROR);
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void closeRefreshing() {
        // Finishes whichever indicator is running, so one call serves both pull-to-refresh and
        // load-more; the null checks cover calls made after unbind clears the views.
        if (mRefreshLayout != null && mRefreshLayout.getState() == RefreshState.Refreshing)
            mRefreshLayout.finishRefresh();
        if (mRefreshLayout != null && mRefreshLayout.getState() == RefreshState.Loading)
            mRefreshLayout.finishLoadMore();
    }

    @Override
    public void updateList(int type, List<NotifyBean> list) {
        loadDataLayout.setStatus(LoadDataLayout.SUCCESS);
        // Type 1 is the first-page action, so a refresh result replaces the rows and a load-more
        // result is appended.
        if (type == NotifyPresenter.ACTION_GET_NOTIFY)
            mList.clear();
        // Example: after pages 1 and 2, page is 2; the next load-more result sets it to 3, even
        // when that page is empty.
        page = type == NotifyPresenter.ACTION_GET_NOTIFY ? 1 : page + 1;
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                NotifyBean bean = list.get(i);
                // Each detail is filled with its parent's title, content and send date, because
                // the click handler reads them from the row alone.
                List<NotifyBean.Details> details = bean.getDetails();
                for (int j = 0; j < details.size(); j++) {
                    NotifyBean.Details de = details.get(j);
                    de.setTitle(bean.getTitle());
                    de.setContent(bean.getContent());
                    de.setSendDate(bean.getSendDate());
                    mList.add(de);
                    if (bean.getDetails().get(j).getReadStatus() == 0) {
                        mListMessage.add(bean.getDetails().get(j).getId());
                    }
                }
            }
        }
        mAdapter.notifyDataSetChanged();
        // The presenter forwards an empty or null list only for a load-more, so reaching this
        // branch means the end of the data: paging stops and a notice is shown.
        if (list == null || list.size() == 0) {
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.setEnableLoadMore(false);
            showError("已经没有了");
        } else {
            mRefreshLayout.setEnableLoadMore(true);
        }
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
    public void onRecyclerViewItemClick(View v, int pos) {
        // Rows are flattened details, so the title, content and date here are the parent
        // notification's values copied in updateList.
        NotifyBean.Details details = mAdapter.getItem(pos);
        String title = details.getTitle();
        String content = details.getContent();
        String date = TimeUtils.YearMonDay(details.getSendDate());
        int id = details.getId();

        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("content", content);
        bundle.putString("date", date);
        bundle.putInt("id", id);
        // NotifyReadActivity receives these values under the keys title, content, date and id.
        IntentUtils.startActivity(getActivity(), NotifyReadActivity.class, bundle);
    }
}
