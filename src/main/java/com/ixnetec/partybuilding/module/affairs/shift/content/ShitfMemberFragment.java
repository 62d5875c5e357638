/*
 * Shows one level of an organisation tree, or a set of search results, as rows of branches and
 * members for picking a person. initViewAndData builds branch rows for the level from the bundled
 * branch list. readyStartPresenter then either shows those rows or asks the presenter for members
 * page by page. Members arrive in updateStaff and are appended as BranchInfo rows. Tapping a
 * branch row asks the host activity to open that level, and tapping a member row marks it checked
 * and reports the choice to the host.
 */
package com.ixnetec.partybuilding.module.affairs.shift.content;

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
import com.ixnetec.partybuilding.cons.Constant;
import com.ixnetec.partybuilding.module.affairs.shift.member.ShiftMemberActivity;
import com.ixnetec.partybuilding.module.mine.branch.bean.BranchInfo;
import com.ixnetec.partybuilding.module.mine.framework.content.FrameworkAdapter;
import com.ixnetec.partybuilding.module.mine.login.bean.User;

import java.util.ArrayList;
import java.util.List;

public class ShitfMemberFragment extends ZnzbFragment<MemberContract.IMemberPresenter>
        implements MemberContract.IMemberView, OnRefreshLoadMoreListener {

    RecyclerView mRecyclerView;
    RefreshLayout mRefreshLayout;
    LoadDataLayout loadDataLayout;

    /**
     * Rows handed to the adapter: an optional header row, then child branches or members.
     * updateStaff appends to this list and then calls notifyDataSetChanged.
     */
    private List<BranchInfo> branchList = new ArrayList<>();
    private MemberAdapter mBranchAdapter;
    //标志树形关系
    private int treeLevel;
    private ArrayList<BranchInfo> mList = new ArrayList<>();
    private ArrayList<BranchInfo> mSearchList = new ArrayList<>();
    private String curBranch = "";
    /**
     * Number of member pages received so far; it is 0 before the first page arrives.
     */
    private int page;

    /**
     * Packs the tree level, branch name and both lists under the keys id, name, data and
     * searchData, which are the same keys initViewAndData reads back.
     */
    public static ShitfMemberFragment newInstance(int treeLevel, String curBranch, ArrayList<BranchInfo> list, ArrayList<BranchInfo> searchList) {
        ShitfMemberFragment fragment = new ShitfMemberFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", treeLevel);
        bundle.putString("name", curBranch);
        bundle.putParcelableArrayList("data", list);
        bundle.putParcelableArrayList("searchData", searchList);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected MemberContract.IMemberPresenter initPresenter() {
        // The module is set and the view attached before the presenter is returned, so getList
        // reaches MemberModule and its results come back to this fragment.
        MemberPresenter presenter = new MemberPresenter();
        presenter.setModule(new MemberModule());
        presenter.onAttachView(this);
        return presenter;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_content;
    }

    @Override
    protected void initViewAndData(Intent intent, Bundle savedInstanceState) {
        // With no bundle the defaults stay: treeLevel 0 and empty lists. In that case no branch
        // rows are built, and readyStartPresenter loads members for level 0.
        if (savedInstanceState != null) {
            treeLevel = savedInstanceState.getInt("id");
            curBranch = savedInstanceState.getString("name");
            mList = savedInstanceState.getParcelableArrayList("data");
            mSearchList = savedInstanceState.getParcelableArrayList("searchData");
        }
        loadDataLayout.setStatus(LoadDataLayout.LOADING);
        if (treeLevel != -1) {
            // -1则为搜索结果 否则为组织机构
            if (mList != null && mList.size() > 0) {
                branchList = new ArrayList<>();
                for (int i = 0; i < mList.size(); i++) {
                    BranchInfo info = mList.get(i);
                    // Keeps branches whose parent equals treeLevel, so treeLevel acts here as the
                    // parent branch id. Entries whose name equals the literal in the check are
                    // skipped.
                    if (info.getParent() == treeLevel && !info.getName().equals("测试组")) {
                        branchList.add(info);
                    }
                }
                // When child branches exist, a header row goes to index 0 and load-more is turned
                // off, because such a level shows only branches. A level with no children keeps
                // load-more on for member pages.
                if (branchList.size() > 0) {
                    branchList.add(0, new BranchInfo("下属机构"));
                    mRefreshLayout.setEnableLoadMore(false);
                } else {
                    mRefreshLayout.setEnableLoadMore(true);
                }
            }
        } else {
            // 搜索结果
            if (mSearchList != null && mSearchList.size() > 0) {
                branchList = new ArrayList<>();
                // In search mode the header row comes first and the search results follow it
                // unfiltered.
                branchList.add(new BranchInfo("搜索结果"));
                branchList.addAll(mSearchList);
            }
        }


        mBranchAdapter = new MemberAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mBranchAdapter);
        mBranchAdapter.setDataAndRefresh(branchList);


        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);

        mBranchAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onRecyclerViewItemClick(View view, int position) {
                BranchInfo item = mBranchAdapter.getItem(position);
                // The row type picks the action. Branch rows open the next level, with the first
                // flag true only at level 0. Member rows set the check mark and pass the row, the
                // branch name and the level back to the host. The host must be a
                // ShiftMemberActivity, or the cast throws.
                if (mBranchAdapter.getItemViewType(position) == FrameworkAdapter.TYPE_BRANCH) {
                    ((ShiftMemberActivity) getActivity()).changeFragment(treeLevel == 0, item.getName(), item.getId(), item.getParent());
                } else if (mBranchAdapter.getItemViewType(position) == FrameworkAdapter.TYPE_MEMBER) {
                    mBranchAdapter.setCheckIndex(position);
                    ((ShiftMemberActivity) getActivity()).chooseUser(mBranchAdapter.getItem(position), curBranch, treeLevel);
                }
            }
        });
    }

    @Override
    protected void readyStartPresenter() {
        // Members are requested only for a tree level that has no child branches; a level with
        // branches shows its rows at once. Search mode never sends a request, and an empty search
        // shows the empty image with blank text.
        if (treeLevel != -1) {
            if (branchList.size() <= 0) {
                init(true);
            } else {
                loadDataLayout.setStatus(LoadDataLayout.SUCCESS);
            }
        } else {
            if (mSearchList == null || mSearchList.size() == 0) {
                loadDataLayout.setStatus(LoadDataLayout.EMPTY);
                loadDataLayout.setEmptyText("");
                loadDataLayout.setEmptyImage(R.drawable.framework_empty);
            } else {
                loadDataLayout.setStatus(LoadDataLayout.SUCCESS);
            }
        }
    }

    /**
     * The first load asks for page 1 and each later call for the page after the last one received,
     * so the first load-more asks for page 2; page moves only when a page arrives.
     */
    private void init(boolean isFirst) {
        if (isFirst) {
            page = 0;
        }
        // Sends treeLevel and the next page number, the two Integers that MemberModule casts.
        mPresenter.getList(treeLevel, page + 1);
    }

    @Override
    public void empty() {
        // An empty response still counts as success when rows already exist, for example members
        // from earlier pages. Only a list with no rows at all shows the empty state.
        if (branchList.size() > 0) {
            loadDataLayout.setStatus(LoadDataLayout.SUCCESS);
        } else {
            loadDataLayout.setStatus(LoadDataLayout.EMPTY);
        }
    }

    @Override
    public void updateStaff(List<User> data) {
        loadDataLayout.setStatus(LoadDataLayout.SUCCESS);
        // page grows only here, once for each non-empty response. A failed or empty load-more
        // therefore asks for the same page again.
        page++;
        for (int i = 0; i < data.size(); i++) {
            User u = data.get(i);
            // The signed-in user is left out, so a page of 10 users that includes that user adds 9
            // rows.
            if (!u.getId().equals(Constant.getUserId())) {
                BranchInfo branchInfo = new BranchInfo();
                branchInfo.setName(u.getRealName());
                // The user id must be numeric, or parseInt throws a NumberFormatException.
                branchInfo.setId(Integer.parseInt(u.getId()));
                branchInfo.setPost(u.getCompanyPost());
                BranchInfo.User sendUser = new BranchInfo.User();
                sendUser.setAvatar(u.getAvatar());
                branchInfo.setUser(sendUser);
                branchList.add(branchInfo);
            }
        }
        mBranchAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh ends straight away without reloading any branches or members.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Asks for page plus one, for example page 3 after two pages have arrived.
        init(false);
    }

    @Override
    public void closeRefreshing() {
        // Ends whichever indicator is active. The null checks matter once unbind has cleared the
        // field.
        if (mRefreshLayout != null && mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh();
        }
        if (mRefreshLayout != null && mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore();
        }
    }
}
