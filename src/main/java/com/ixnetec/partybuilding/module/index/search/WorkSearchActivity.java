/*
 * Searches information items by keyword and lists the results. The keyword is read from the edit
 * text on Enter, pull-to-refresh, load-more or reload. initData sends it through
 * WorkSearchPresenter and WorkSearchModule. The presenter answers with updateList, emptyList or
 * errorList, which switch the LoadDataLayout status and turn load-more on or off. Tapping a row
 * opens InformationDetailActivity with the item's id, and the cancel view leaves the screen.
 */
package com.ixnetec.partybuilding.module.index.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.ganxin.library.LoadDataLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.ixnetec.common.adapter.BaseRecyclerAdapter;
import com.ixnetec.common.utils.StringUtils;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.base.ZnzbActivity;
import com.ixnetec.partybuilding.module.index.InformationDetail.InformationDetailActivity;
import com.ixnetec.partybuilding.module.index.bean.Info;
import com.ixnetec.partybuilding.utils.IntentUtils;

import java.util.List;

public class WorkSearchActivity extends ZnzbActivity<WorkSearchContract.IWorkSearchPresenter>
        implements WorkSearchContract.IWorkSearchView, OnRefreshLoadMoreListener, BaseRecyclerAdapter.OnItemClickListener {


    EditText mEdtText;
    TextView mtvCancel;
    RecyclerView mRecyclerView;
    RefreshLayout mRefreshLayout;
    LoadDataLayout loadDataLayout;

    private WorkAdapter mAdapter;
    /**
     * Keyword last read from the edit text by initData.
     */
    String text;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_work_search;
    }

    @Override
    protected WorkSearchContract.IWorkSearchPresenter initPresenter() {
        WorkSearchPresenter workSearchPresenter = new WorkSearchPresenter();
        WorkSearchModule workSearchModule = new WorkSearchModule();
        workSearchPresenter.setModule(workSearchModule);
        // Module and view are set on the presenter here, before any search from initData can use
        // them.
        workSearchPresenter.onAttachView(this);
        return workSearchPresenter;
    }

    @Override
    protected void initViewAndData(Intent intent) {
        mAdapter = new WorkAdapter();
        mEdtText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Editor actions that arrive without a KeyEvent return false and are left to the
                // default handling.
                if (event != null) {
                    // Matching only ACTION_DOWN keeps the Enter key's up event from starting a
                    // second search.
                    if (KeyEvent.KEYCODE_ENTER == event.getKeyCode()
                            && KeyEvent.ACTION_DOWN == event.getAction()) {
                        showProgressDialog("");
                        initData(true);
                        // 处理事件
                        return true;
                    }
                }
                return false;
            }
        });
        RecyclerView.LayoutManager layoutManager;
        layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        // The screen starts in the empty state until the first search returns items.
        loadDataLayout.setStatus(LoadDataLayout.EMPTY);
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .color(Color.parseColor("#F5F6F6"))
                .sizeResId(R.dimen.dimen_recycleView_divider_1dp)
                .build());
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);

        loadDataLayout.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int status) {
                // A reload reruns the search with whatever the edit text holds now.
                initData(true);
            }
        });
        mAdapter.setOnItemClickListener(this);
    }

    /**
     * Enter, refresh, load-more and reload all arrive here, and each sends the request for the
     * current text.
     */
    private void initData(boolean isRefresh) {

        text = mEdtText.getText().toString();
        // Empty text closes the dialog Enter opened and sends no request; the keyboard stays as it is.
        if (StringUtils.isEmpty(text)) {
            dismissProgressDialog();
            closeRefreshing();
            return;
        }
        // The presenter tags this request with ACTION_GET_LIST, so its results replace the
        // adapter's rows in updateList.
        mPresenter.getList(text);

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // This hides the keyboard when it is shown and leaves it hidden otherwise.
        imm.hideSoftInputFromWindow(mEdtText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    protected void readyStartPresenter() {


    }

    @Override
    public void updateList(int action, List<Info> list) {
        Log.e("TAG", "updateList_name:" + action + "\t" + list);
        // The status layer switches to SUCCESS before the list is checked for emptiness.
        loadDataLayout.setStatus(LoadDataLayout.SUCCESS);
        // ACTION_GET_LIST replaces the adapter data; any other action appends to it.
        if (action == WorkSearchPresenter.ACTION_GET_LIST) {
            mAdapter.setDataAndRefresh(list);
        } else {
            mAdapter.addDataAndRefresh(list);
        }
        // A null or empty list finishes the load-more, turns load-more off and shows a no-more
        // message through showError.
        if (list == null || list.size() == 0) {
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.setEnableLoadMore(false);
            showError("已经没有了");
            return;
        }
        // Load-more is turned back on only after a non-empty page.
        mRefreshLayout.setEnableLoadMore(true);
    }

    @Override
    public void emptyList() {
        // An empty result shows the empty state and stops further load-more.
        loadDataLayout.setStatus(LoadDataLayout.EMPTY);
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void errorList() {
        // Error status; a reload from this layout reruns the search through the listener set in
        // initViewAndData.
        loadDataLayout.setStatus(LoadDataLayout.ERROR);
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void closeRefreshing() {
        // Each finish call runs only in its matching state, so nothing happens when neither
        // gesture is active or the layout is null.
        if (null != mRefreshLayout && mRefreshLayout.getState() == RefreshState.Refreshing)
            mRefreshLayout.finishRefresh();
        if (null != mRefreshLayout && mRefreshLayout.getState() == RefreshState.Loading)
            mRefreshLayout.finishLoadMore();
    }

    @Override
    public void onRecyclerViewItemClick(View v, int position) {
        Bundle bundle = new Bundle();
        // The detail screen gets the clicked item's id under "id" and isWork set to true.
        bundle.putInt("id", mAdapter.getItem(position).getId());
        bundle.putBoolean("isWork", true);
        IntentUtils.startActivity(this, InformationDetailActivity.class, bundle);
    }


    /**
     * Bound to the cancel view's click by the binder; it acts like the back key.
     */
    public void onViewClicked(View view) {
        onBackPressed();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Load-more reruns the search for the current keyword.
        initData(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        initData(true);
    }
}
