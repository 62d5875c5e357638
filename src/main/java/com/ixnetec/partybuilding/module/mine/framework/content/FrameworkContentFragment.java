/*
 * Shows one level of the branch tree, or a list of search results, in a refreshable recycler view.
 * Child branches come from the list passed in the arguments, filtered by parent id. The presenter
 * then fetches the level's leaders, which go at the top. When the level has no child branches,
 * staff members are paged in below them. Every presenter callback changes branchList and then
 * notifies the adapter. A level of -1 selects search mode, where the passed results are shown and
 * no request is made.
 */
package com.ixnetec.partybuilding.module.mine.framework.content;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ganxin.library.LoadDataLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.ixnetec.common.adapter.BaseRecyclerAdapter;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.base.ZnzbFragment;
import com.ixnetec.partybuilding.module.mine.branch.bean.BranchInfo;
import com.ixnetec.partybuilding.module.mine.framework.FrameworkActivity;
import com.ixnetec.partybuilding.module.mine.login.bean.User;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("all")
public class FrameworkContentFragment extends ZnzbFragment<FrameworkContentContract.IFrameworkContentPresenter> implements FrameworkContentContract.IFrameworkContentView, OnRefreshLoadMoreListener {

    /**
     * Assigned by the view binding class together with the two fields below, and set back to null
     * on unbind.
     */
    RecyclerView mRecyclerView;

    RefreshLayout mRefreshLayout;

    LoadDataLayout loadDataLayout;
    private FrameworkAdapter mBranchAdapter;

    /**
     * Parent id whose children this fragment lists; -1 selects search mode.
     */
    private int treeLevel;
    /**
     * The displayed rows: header rows, branches, leaders and staff are all added here before the
     * adapter is notified.
     */
    private List<BranchInfo> branchList = new ArrayList<>();
    private ArrayList<BranchInfo> mList = new ArrayList<>();
    private ArrayList<BranchInfo> mSearchList = new ArrayList<>();
    /**
     * Number of non-empty staff pages received so far; see init.
     */
    private int page;

    public FrameworkContentFragment() {

    }

    /**
     * id is the tree level, data is the full branch list to filter, and searchData holds the rows
     * for search mode.
     */
    public static FrameworkContentFragment newInstance(int id, ArrayList<BranchInfo> data, ArrayList<BranchInfo> searchData) {
        FrameworkContentFragment fragment = new FrameworkContentFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        bundle.putParcelableArrayList("data", data);
        bundle.putParcelableArrayList("searchData", searchData);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected FrameworkContentContract.IFrameworkContentPresenter initPresenter() {
        FrameworkContentPresenter presenter = new FrameworkContentPresenter();
        presenter.setModule(new FrameworkContentModule());
        presenter.onAttachView(this);
        return presenter;
    }


    @Override
    protected void initViewAndData(Intent intent, Bundle bundle) {

        if (null != bundle) {
            treeLevel = bundle.getInt("id");
            mList = bundle.getParcelableArrayList("data");
            mSearchList = bundle.getParcelableArrayList("searchData");
        }

        // The loading status stays until readyStartPresenter or a presenter callback sets another
        // one.
        loadDataLayout.setStatus(LoadDataLayout.LOADING);

        if (treeLevel != -1 && null != mList && mList.size() > 0) {

            branchList = new ArrayList<>();
            for (int i = 0; i < mList.size(); i++) {
                BranchInfo branchInfo = mList.get(i);
                // Keeps only direct children and drops the entry with that fixed name. For
                // treeLevel 5 and entries with parents 5, 5 and 7, two rows are kept.
                if (branchInfo.getParent() == treeLevel && !branchInfo.getName().equals("测试组")) {
                    branchList.add(branchInfo);
                }
            }

            // A name-only header row goes first. Load-more is turned off when children exist,
            // because staff are paged only for levels without child branches.
            if (branchList.size() > 0) {
                branchList.add(0, new BranchInfo("下属机构"));
                mRefreshLayout.setEnableLoadMore(false);
            } else {
                mRefreshLayout.setEnableLoadMore(true);
            }

        } else if (treeLevel == -1 && null != mSearchList && mSearchList.size() > 0) {

            // Search mode lists a header row followed by every search result.
            branchList = new ArrayList<>();
            branchList.add(new BranchInfo("搜索结果"));
            branchList.addAll(mSearchList);
        }

        mBranchAdapter = new FrameworkAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mBranchAdapter);
        // When neither branch above applies, branchList is still the empty list it was initialised
        // with.
        mBranchAdapter.setDataAndRefresh(branchList);

        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);

        mBranchAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onRecyclerViewItemClick(View view, int position) {
                // Only branch rows open a deeper level; the first argument is true only when
                // the current level is 0.
                if (mBranchAdapter.getItemViewType(position) == FrameworkAdapter.TYPE_BRANCH) {
                    ((FrameworkActivity) getActivity()).changeFragment(treeLevel == 0, mBranchAdapter.getItem(position).getName(), mBranchAdapter.getItem(position).getId(), mBranchAdapter.getItem(position).getParent());
                }
            }
        });

    }

    @Override
    protected void readyStartPresenter() {

        // Any real level requests its leaders, while search mode only sets the final status
        // because its rows are already listed.
        if (treeLevel != -1) {
            mPresenter.loadData(treeLevel);
        } else if (null != mSearchList && mSearchList.size() != 0) {
            loadDataLayout.setStatus(LoadDataLayout.SUCCESS);
        } else {
            loadDataLayout.setStatus(LoadDataLayout.EMPTY);
            loadDataLayout.setEmptyText("");
            loadDataLayout.setEmptyImage(R.drawable.framework_empty);
        }
    }

    /**
     * page counts the staff pages received: a refresh asks for page 1 and a load-more for the page
     * after the last one received, so after two load-mores the request asks for page 3.
     */
    private void init(boolean isReFresh) {

        if (isReFresh) {
            page = 0;
        }
        mPresenter.getStaffData(treeLevel, page + 1);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_content;
    }

    @Override
    public void update(List<BranchInfo> branchInfoList) {
        loadDataLayout.setStatus(LoadDataLayout.SUCCESS);

        // This is checked before the leaders are inserted, so staff paging starts only when the
        // level listed no child branches.
        if (null == branchList || branchList.size() == 0) {
            init(true);
        }

        if (branchInfoList.size() > 0) {
            // Leaders go in at index 0, ahead of the header row and the child branches.
            branchList.addAll(0, branchInfoList);
            mBranchAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void empty() {
        // A staff request with no rows keeps the rows already listed and shows the empty view only
        // when nothing is listed.
        if (branchList.size() > 0) {
            loadDataLayout.setStatus(LoadDataLayout.SUCCESS);
        } else {
            loadDataLayout.setStatus(LoadDataLayout.EMPTY);
        }
    }

    @Override
    public void updateEmpty() {
        // With no leaders, a level that has child branches is finished; otherwise staff paging
        // starts at page 1.
        if (null != branchList && branchList.size() != 0) {
            loadDataLayout.setStatus(LoadDataLayout.SUCCESS);
        } else {
            init(true);
        }
    }

    @Override
    public void updateStaff(int action, List<User> userList) {
        loadDataLayout.setStatus(LoadDataLayout.SUCCESS);
        // Only a non-empty page is counted, so after an empty page the next load-more asks for the
        // same page again.
        page++;
        for (int i = 0; i < userList.size(); i++) {
            User user = userList.get(i);
            // Each user becomes a BranchInfo carrying name, post and avatar, so the same adapter
            // can list staff.
            BranchInfo branchInfo = new BranchInfo();
            branchInfo.setName(user.getRealName());
            branchInfo.setPost(user.getCompanyPost());
            BranchInfo.User userEntity = new BranchInfo.User();
            userEntity.setAvatar(user.getAvatar());
            branchInfo.setUser(userEntity);
            branchList.add(branchInfo);
        }
        mBranchAdapter.notifyDataSetChanged();
    }

    @Override
    public void closeRefreshing() {
        // Both states are checked because either a pull refresh or a load-more may be running. The
        // null check covers calls made after unbind has cleared the field.
        if (null != mRefreshLayout && mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh();
        }

        if (null != mRefreshLayout && mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Asks for the next staff page without resetting page.
        init(false);
    }
}
