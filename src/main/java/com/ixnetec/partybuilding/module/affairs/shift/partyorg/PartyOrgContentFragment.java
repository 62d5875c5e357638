/*
 * Lists the child branches of one tree level from a flat branch list and lets the user drill
 * further or pick a branch. initViewAndData reads the level, name, list and mode flag, scans the
 * whole list once to collect every parent id, filters the children of the current level, and hands
 * both results to PartyOrgAdapter. Row taps are routed back to the hosting PartyOrgListActivity,
 * which either replaces this fragment with the next level or returns the chosen branch.
 * readyStartPresenter then switches the page to its empty state when no children were found.
 */
package com.ixnetec.partybuilding.module.affairs.shift.partyorg;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.ganxin.library.LoadDataLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.base.ZnzbFragment;
import com.ixnetec.partybuilding.base.ZnzbFragmentPresenter;
import com.ixnetec.partybuilding.module.mine.branch.bean.BranchInfo;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class PartyOrgContentFragment extends ZnzbFragment<ZnzbFragmentPresenter> {

    @BindView(R.id.RecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.loadDataLayout)
    LoadDataLayout loadDataLayout;

    /**
     * Parent id whose children are listed; -1 skips filtering and leaves the page empty.
     */
    private int treeLevel;
    private boolean isPower = false;
    private ArrayList<BranchInfo> mList = new ArrayList<>();
    private boolean hasParent = false;
    private PartyOrgAdapter mBranchAdapter;
    private List<BranchInfo> branchList;
    /**
     * idList holds every distinct parent id in the list, so membership means a branch has
     * children; parentList keeps those that pass the type check below.
     */
    private List<String> idList = new ArrayList<>(), parentList = new ArrayList<>();
    private String name;

    /**
     * Packs the arguments under the keys initViewAndData reads back; the level goes under "id".
     */
    public static PartyOrgContentFragment newInstance(int treeLevel, String name, ArrayList<BranchInfo> mList, boolean isPower) {
        PartyOrgContentFragment fragment = new PartyOrgContentFragment();
        Bundle mBundle = new Bundle();
        mBundle.putInt("id", treeLevel);
        mBundle.putString("name", name);
        mBundle.putParcelableArrayList("data", mList);
        mBundle.putBoolean("isPower", isPower);
        fragment.setArguments(mBundle);
        return fragment;
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_content;
    }

    @Override
    protected ZnzbFragmentPresenter initPresenter() {
        return null;
    }

    @Override
    protected void initViewAndData(Intent intent, Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            treeLevel = savedInstanceState.getInt("id");
            mList = savedInstanceState.getParcelableArrayList("data");
            name = savedInstanceState.getString("name");
            isPower = savedInstanceState.getBoolean("isPower");
        }
        loadDataLayout.setStatus(LoadDataLayout.SUCCESS);
        if (treeLevel != -1) {
            if (mList != null && mList.size() > 0) {
                branchList = new ArrayList<>();
                for (int i = 0; i < mList.size(); i++) {
                    BranchInfo mBranch = mList.get(i);
                    // the first entry seen for a parent decides whether it counts as a party parent
                    if (!idList.contains(mBranch.getParent() + "")) {
                        idList.add(mBranch.getParent() + "");
                        if (mBranch.getType() == 0) {
                            parentList.add(mBranch.getParent() + "");
                        }
                    }
                    // Keeps only direct children of this level and drops the branch with that
                    // fixed name; in power mode only types 0 and 1 pass. Example: with treeLevel
                    // 3, a branch whose parent is 3 and type is 2 is listed only when isPower is
                    // false.
                    if (mBranch.getParent() == treeLevel && !mBranch.getName().equals("测试组")) {
                        if (isPower) {
                            if (mBranch.getType() == 1 || mBranch.getType() == 0) {
                                branchList.add(mBranch);
                            }
                        } else {
                            branchList.add(mBranch);
                        }
                    }
                }
            }
        }
        mBranchAdapter = new PartyOrgAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mBranchAdapter);
        mBranchAdapter.setDataAndRefresh(branchList);
        // setData also redraws all rows, so arrow visibility is computed from the finished lists.
        mBranchAdapter.setData(idList, isPower, parentList);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(false);
        mBranchAdapter.setListener(new PartyOrgAdapter.OnNextListener() {
            @Override
            public void onNextClick(int i) {
                // The arrow always drills into the tapped branch; treeLevel 0 marks the top level,
                // which makes the activity reset its breadcrumb.
                BranchInfo mInfo = mBranchAdapter.getItem(i);
                ((PartyOrgListActivity) getActivity()).changeFragment(treeLevel == 0, mInfo.getName(), mInfo.getId(), mInfo.getParent());
            }

            @Override
            public void onClick(int i) {
                BranchInfo mInfo = mBranchAdapter.getItem(i);
                // A branch that is another branch's parent opens its children outside power mode;
                // in power mode, or for a leaf, the tap selects it and ends the picker.
                if (idList.contains(mInfo.getId() + "")) {
                    if (!isPower)
                        ((PartyOrgListActivity) getActivity()).changeFragment(treeLevel == 0, mInfo.getName(), mInfo.getId(), mInfo.getParent());
                    else
                        ((PartyOrgListActivity) getActivity()).setChoosePosition(mInfo, name);
                } else {
                    ((PartyOrgListActivity) getActivity()).setChoosePosition(mInfo, name);
                }
            }
        });
    }

    @Override
    protected void readyStartPresenter() {
        // branchList stays null when the level was -1 or the list was empty, so both cases show
        // the empty state with blank text.
        if (branchList == null || branchList.size() == 0) {
            loadDataLayout.setStatus(LoadDataLayout.EMPTY);
            loadDataLayout.setEmptyText("");
        } else {
            loadDataLayout.setStatus(LoadDataLayout.SUCCESS);
        }
    }
}
