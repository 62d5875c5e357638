/*
 * Shows an organization's leaders followed by its members in one paged list. readyStartPresenter
 * requests the leaders. update turns them into rows under a heading, keeps those rows in leadList,
 * records their ids, and then requests member page 1. Each updateStaff call appends a page, skips
 * members already listed as leaders, and puts the leader rows in front only on page 1.
 * Pull-to-refresh clears the list and asks for page 1 again, and load-more asks for the next page;
 * tapping a person row opens RecordActivity for that user.
 */
package com.ixnetec.partybuilding.module.life.branchpage.number;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.ganxin.library.LoadDataLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.ixnetec.common.adapter.BaseRecyclerAdapter;
import com.ixnetec.common.utils.StringUtils;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.module.community.content.HeaderViewPagerFragment;
import com.ixnetec.partybuilding.module.life.branchpage.number.bean.LeaderBean;
import com.ixnetec.partybuilding.module.life.branchpage.number.bean.NumberAdapter;
import com.ixnetec.partybuilding.module.life.branchpage.number.bean.NumberBean;
import com.ixnetec.partybuilding.module.mine.record.RecordActivity;
import com.ixnetec.partybuilding.utils.IntentUtils;

import java.util.ArrayList;
import java.util.List;

public class NumberFragment extends HeaderViewPagerFragment<NumberContract.INumberPresenter> implements NumberContract.INumberView, BaseRecyclerAdapter.OnItemClickListener, OnRefreshLoadMoreListener {

    @BindView(R.id.RecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.loadDataLayout)
    LoadDataLayout loadDataLayout;

    /**
     * updateStaff changes mList and then only calls notifyDataSetChanged; it never passes the list
     * to the adapter again.
     */
    private NumberAdapter numberAdapter;

    /**
     * This value stays "" unless arguments arrive. readyStartPresenter and initData parse it with
     * Integer.parseInt, which throws NumberFormatException on an empty or non-numeric id.
     */
    private String orgAdId = "";                              //组织id

    /**
     * Rows on screen, with headings and people mixed together. A heading is a bean whose title is
     * set.
     */
    private List<NumberBean> mList = new ArrayList<>();

    /**
     * Leader ids stored as strings. updateStaff uses them to drop members who already appear among
     * the leaders.
     */
    private List<String> mIds = new ArrayList<>();
    /**
     * Holds the leader heading and the leader rows. A refresh does not clear it, and each page-1
     * response copies it back to the front of mList.
     */
    private List<NumberBean> leadList = new ArrayList<>();
    /**
     * The member pages received since the last refresh. Page 1 maps to ACTION_GET_MEMBER_LIST,
     * and later pages map to ACTION_GET_MEMBER_LIST_MORE.
     */
    private int pageNo;

    public static NumberFragment newInstance(String id) {
        NumberFragment fragment = new NumberFragment();
        Bundle args = new Bundle();
        args.putString("orgAdId", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected NumberContract.INumberPresenter initPresenter() {
        NumberPresenter presenter = new NumberPresenter();
        presenter.setModule(new NumberModule());
        presenter.onAttachView(this);
        return presenter;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_content;
    }

    @Override
    protected void initViewAndData(Intent intent, Bundle savedInstanceState) {
        // BaseFragment passes the arguments that newInstance sets in as savedInstanceState.
        if (savedInstanceState != null){
            // Without arguments, orgAdId keeps its "" default.
            orgAdId = savedInstanceState.getString("orgAdId");
        }

        numberAdapter = new NumberAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(numberAdapter);
        numberAdapter.setDataAndRefresh(mList);

        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);

        numberAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void readyStartPresenter() {
        // Member paging does not start here; it starts from update once the leader response
        // arrives.
        mPresenter.loadData(Integer.parseInt(orgAdId));
    }

    @Override
    public View getScrollableView() {
        return mRecyclerView;
    }


    /**
     * true asks for page 1. false asks for the page after the last one received, so a refresh and
     * then two load-mores request pages 1, 2 and 3; pageNo moves only when a page arrives.
     */
    private void initData(boolean isHead){
        if (isHead){
            pageNo = 0;
        }
        mPresenter.loadDataMumber(Integer.parseInt(orgAdId),pageNo + 1);
    }

    /**更新组织领导员工
     */
    @Override
    public void update(List<LeaderBean> list) {
        // When there are no leaders, no heading is added, but member page 1 is still requested
        // below.
        if (list != null && list.size() > 0){
            NumberBean bean = new NumberBean();
            bean.setTitle("组织领导成员");
            leadList.add(bean);
            for (int i = 0; i < list.size(); i++){
                LeaderBean orgLeaderInfoModel = list.get(i);
                NumberBean infoModel = new NumberBean();
                if (orgLeaderInfoModel.getUser() != null) {
                    infoModel.setAvatar(orgLeaderInfoModel.getUser().getAvatar());
                    infoModel.setId(orgLeaderInfoModel.getUser().getId());
                    infoModel.setRealName(orgLeaderInfoModel.getUser().getRealName());
                }
                infoModel.setPost(orgLeaderInfoModel.getPost());

                // The id is turned into a string with +"" so that updateStaff's contains check
                // compares values in the same form.
                mIds.add(infoModel.getId()+"");
                leadList.add(infoModel);
            }
        }
        // Chains the first member page onto the leader response.
        initData(true);
    }

    @Override
    public void empty() {
        loadDataLayout.setStatus(LoadDataLayout.EMPTY);
    }

    @Override
    public void error() {
        loadDataLayout.setStatus(LoadDataLayout.SUCCESS);
    }

    @Override
    public void closeRefreshing() {
        // Each finish call runs only when the layout is in the matching state, so calling this
        // while idle does nothing.
        if (mRefreshLayout != null && mRefreshLayout.getState() == RefreshState.Refreshing){
            mRefreshLayout.finishRefresh();
        }
        if (mRefreshLayout != null && mRefreshLayout.getState() == RefreshState.Loading){
            mRefreshLayout.finishLoadMore();
        }
    }

    /**
     * 更新支部成员或则企业成员
     * @param list
     * @param action ACTION_GET_MEMBER_LIST为刷新，ACTION_GET_MEMBER_LIST_MORE为加载更多
     */
    @Override
    public void updateStaff(int action, List<NumberBean> list) {
        // pageNo advances even for an empty page. Example: if page 3 comes back empty, pageNo
        // becomes 3 and the next load-more asks for page 4.
        pageNo++;
        List<NumberBean> leaderItems = new ArrayList<>();
        if (list != null && list.size() > 0){
            NumberBean titleBean = new NumberBean();
            titleBean.setTitle("支部成员");
            titleBean.setPost("（积分显示为月度积分）");
            // The member heading is added only on page 1, so later pages append people without a
            // new heading.
            if (action == NumberPresenter.ACTION_GET_MEMBER_LIST) {
                leaderItems.add(titleBean);
            }
            for (int i = 0; i < list.size(); i++){
                NumberBean numberBean = list.get(i);
                // Example: with leader ids "4" and "9", a page holding members 3, 4 and 5 adds
                // only 3 and 5.
                if (!mIds.contains(numberBean.getId()+"")) {
                    leaderItems.add(numberBean);
                }
            }
            mRefreshLayout.setEnableLoadMore(true);
        }else {
            // A null or empty page disables load-more. On page 1 the leader rows are still added
            // to mList below.
            showToast("没有数据了");
            mRefreshLayout.setEnableLoadMore(false);
        }

        // Page-1 responses put the leaders before the members. Because a refresh clears mList
        // first, the leaders appear once at the top. Example: 2 leaders plus their heading give 3
        // rows; a page of 10 members with one duplicate leader then adds a heading and 9 people,
        // for 13 rows.
        if (action == NumberPresenter.ACTION_GET_MEMBER_LIST) {
            mList.addAll(leadList);
        }
        mList.addAll(leaderItems);

        if (mList == null || mList.size() == 0) {
            empty();
        }else {
            numberAdapter.notifyDataSetChanged();
            loadDataLayout.setStatus(LoadDataLayout.SUCCESS);

        }

    }

    @Override
    public void onRecyclerViewItemClick(View view, int position) {
        NumberBean bean = numberAdapter.getItem(position);
        // Headings carry a title, so only person rows open the record screen.
        if (bean!=null&&StringUtils.isEmpty(bean.getTitle())){
            Bundle bundle = new Bundle();
            // The user id is passed as a string under the key "id".
            bundle.putSerializable("id", bean.getId()+"");//用户id
            IntentUtils.startActivity(getActivity(), RecordActivity.class,bundle);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        initData(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // mList is emptied before the request, so the page-1 response rebuilds the rows from
        // scratch.
        mList.clear();
        initData(true);
    }
}
