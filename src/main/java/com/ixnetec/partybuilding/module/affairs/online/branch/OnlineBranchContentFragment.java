/*
 * Lists one level of the branch tree, or a set of search hits, in a RecyclerView. The activity
 * builds it through newInstance with a level id and either the full branch list or the search
 * results. initViewAndData filters the rows, and readyStartPresenter then chooses the success or
 * empty state. Tapping a branch that is the parent of any entry in the full list asks the activity
 * to open its level; tapping any other branch starts the detail screen with that branch's id and
 * full name.
 */
package com.ixnetec.partybuilding.module.affairs.online.branch;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.ganxin.library.LoadDataLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.ixnetec.common.adapter.BaseRecyclerAdapter;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.base.ZnzbFragment;
import com.ixnetec.partybuilding.base.ZnzbFragmentPresenter;
import com.ixnetec.partybuilding.module.affairs.online.detail.OnlineExamDetailActivity;
import com.ixnetec.partybuilding.module.mine.branch.bean.BranchInfo;
import com.ixnetec.partybuilding.module.mine.framework.content.FrameworkAdapter;
import com.ixnetec.partybuilding.utils.IntentUtils;

import java.util.ArrayList;
import java.util.List;

public class OnlineBranchContentFragment extends ZnzbFragment<ZnzbFragmentPresenter> {
    @BindView(R.id.RecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.loadDataLayout)
    LoadDataLayout loadDataLayout;
    /**
     * Rows given to the adapter: a heading entry followed by the matching branches, or empty when
     * nothing matches.
     */
    private List<BranchInfo> branchList = new ArrayList<>();
    private FrameworkAdapter mBranchAdapter;
    private ArrayList<BranchInfo> mList = new ArrayList<>();          //所有的机构
    private ArrayList<BranchInfo> mSearchList = new ArrayList<>();    //搜索结果
    /**
     * Parent id whose children are listed; -1 means search mode.
     */
    private int treeLevel;      //level
    /**
     * String forms of every parent id in the full list; a branch has children exactly when its id
     * is in here.
     */
    private List<String> idList = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_content;
    }

    @Override
    protected ZnzbFragmentPresenter initPresenter() {
        return null;
    }

    /**
     * The keys id, data and searchData are the ones initViewAndData reads back.
     */
    public static OnlineBranchContentFragment newInstance(int level, ArrayList<BranchInfo> list, ArrayList<BranchInfo> searchList) {
        OnlineBranchContentFragment contentFragment = new OnlineBranchContentFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", level);
        bundle.putParcelableArrayList("data", list);
        bundle.putParcelableArrayList("searchData", searchList);
        contentFragment.setArguments(bundle);
        return contentFragment;
    }

    @Override
    protected void initViewAndData(Intent intent, Bundle savedInstanceState) {
        // Values are read only from this bundle; without it the fields keep their defaults, which
        // are level 0 and empty lists.
        if (savedInstanceState != null) {
            treeLevel = savedInstanceState.getInt("id");
            mList = savedInstanceState.getParcelableArrayList("data");
            mSearchList = savedInstanceState.getParcelableArrayList("searchData");
        }
        loadDataLayout.setStatus(LoadDataLayout.LOADING);
        if (treeLevel != -1) {  //不是搜索
            if (mList != null && mList.size() > 0) {
                branchList = new ArrayList<>();
                for (int i = 0; i < mList.size(); i++) {
                    BranchInfo branchInfo = mList.get(i);
                    //父节点是传过来的id,不要测试组
                    if (branchInfo.getParent() == treeLevel && !branchInfo.getName().equals("测试组")) {
                        branchList.add(branchInfo);
                    }
                    // Collected over the whole list, not only this level, so any row shown here
                    // can be checked for children.
                    if(!idList.contains(branchInfo.getParent() + "")) {
                        idList.add(branchInfo.getParent() + "");
                    }
                }
                if (branchList.size() > 0) {
                    // The heading is inserted only when at least one child matched, so a level
                    // with no children keeps an empty list.
                    branchList.add(0, new BranchInfo("下属机构"));
                }
            }
        }else {  //搜索
            // Search hits get a heading and are not filtered by parent or by name.
            if (mSearchList != null && mSearchList.size() > 0) {
                branchList = new ArrayList<>();
                branchList.add(new BranchInfo("搜索结果"));
                branchList.addAll(mSearchList);
            }
        }

        mBranchAdapter = new FrameworkAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mBranchAdapter);
        mBranchAdapter.setDataAndRefresh(branchList);
        // Pull-to-refresh and load-more are both turned off because the rows come only from the
        // arguments.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(false);

        mBranchAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onRecyclerViewItemClick(View view, int position) {
                // Rows of any other view type ignore clicks.
                if (mBranchAdapter.getItemViewType(position) == FrameworkAdapter.TYPE_BRANCH) {
                    //点击跳转 如果还有子节点就切换view,没有则默认直接跳转值
                    if(idList.contains(mBranchAdapter.getItem(position).getId() + "")) { //存在子节点
                        ((OnlineBranchActivity) getActivity()).changeFragment(treeLevel == 0, mBranchAdapter.getItem(position).getName(), mBranchAdapter.getItem(position).getId(), mBranchAdapter.getItem(position).getParent());
                    }else {
                        Bundle bundle = new Bundle();
                        bundle.putInt("id", mBranchAdapter.getItem(position).getId());
                        bundle.putString("title", mBranchAdapter.getItem(position).getFullName());
                        IntentUtils.startActivity(getActivity(), OnlineExamDetailActivity.class, bundle);
                    }
                }
            }
        });
    }

    @Override
    protected void readyStartPresenter() {
        // branchList is non-empty only when a heading and at least one branch were added, so
        // SUCCESS means real rows exist.
        if (treeLevel != -1) {  //不是搜索
            if (branchList != null && branchList.size() != 0) {
                loadDataLayout.setStatus(LoadDataLayout.SUCCESS);
            } else {
                loadDataLayout.setStatus(LoadDataLayout.EMPTY);
                loadDataLayout.setEmptyText("");
            }
        } else {   //搜索
            // In search mode the empty state also shows the framework_empty image.
            if (mSearchList != null && mSearchList.size() != 0) {
                loadDataLayout.setStatus(LoadDataLayout.SUCCESS);
            } else {
                loadDataLayout.setStatus(LoadDataLayout.EMPTY);
                loadDataLayout.setEmptyText("");
                loadDataLayout.setEmptyImage(R.drawable.framework_empty);
            }
        }
    }
}
