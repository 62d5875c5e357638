/*
 * Lists the people in one review, paged from the server, and sends a tap either to the user's own
 * self-review or to the screen for commenting on someone else. initData asks the presenter for a
 * page, and the presenter calls back updateList, emptyList or errorList. updateList keeps pageNo
 * in step with the pages received and moves the current user's entry to the top. Tapping one's own
 * entry first fetches the existing self-review, and updateSelf then opens either the upload screen
 * or the self-review view.
 */
package com.ixnetec.partybuilding.module.affairs.review.object;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.ganxin.library.LoadDataLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.ixnetec.common.adapter.BaseRecyclerAdapter;
import com.ixnetec.common.utils.StringUtils;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.base.ZnzbActivity;
import com.ixnetec.partybuilding.cons.Constant;
import com.ixnetec.partybuilding.module.affairs.review.comment.UploadCommentActivity;
import com.ixnetec.partybuilding.module.affairs.review.object.bean.ObjectAdapter;
import com.ixnetec.partybuilding.module.affairs.review.object.bean.ObjectBean;
import com.ixnetec.partybuilding.module.affairs.review.self.SelfCommentActivity;
import com.ixnetec.partybuilding.module.affairs.review.self.bean.SelfBean;
import com.ixnetec.partybuilding.module.mine.login.bean.User;
import com.ixnetec.partybuilding.utils.IntentUtils;

import java.util.ArrayList;
import java.util.List;

/*
    测评对象
 */
public class ObjectListActivity extends ZnzbActivity<ObjectListContract.IObjectListPresenter> implements ObjectListContract.IObjectListView, BaseRecyclerAdapter.OnItemClickListener, OnRefreshLoadMoreListener {
    RelativeLayout mToolBar;
    RefreshLayout mRefreshLayout;
    RecyclerView mRecyclerView;
    LoadDataLayout loadDataLayout;

    private ObjectAdapter mAdapter;
    /**
     * Rows received so far, in display order, with the current user's entry first.
     */
    private List<ObjectBean> mList =  new ArrayList<>();
    /**
     * Review id from the "id" extra; stays -1 when the intent has no extras and is sent as-is in
     * every request.
     */
    private int id = -1;
    /**
     * The pages received since the last refresh. A refresh sets it to 0 and each page that
     * arrives adds one.
     */
    private int pageNo;


    @Override
    protected ObjectListContract.IObjectListPresenter initPresenter() {
        ObjectListPresenter presenter = new ObjectListPresenter();
        presenter.setModule(new ObjectListModule());
        presenter.onAttachView(this);
        return presenter;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_recycler;
    }

    @Override
    protected void initViewAndData(Intent intent) {
        setToolBar(mToolBar, "民主评议对象", true);
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            id = bundle.getInt("id");
        }
        mAdapter = new ObjectAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        HorizontalDividerItemDecoration itemDecoration = new HorizontalDividerItemDecoration.Builder(this)
                .color(Color.parseColor("#F5F6F6"))
                .sizeResId(R.dimen.dimen_recycleView_divider_1dp)
                .build();
        mRecyclerView.addItemDecoration(itemDecoration);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setDataAndRefresh(mList);
        // loading
        loadDataLayout.setStatus(LoadDataLayout.LOADING);
        mAdapter.setOnItemClickListener(this);
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        // Reloading from the status layout starts over from page 1.
        loadDataLayout.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View view, int i) {
                initData(true);
            }
        });
    }

    @Override
    protected void readyStartPresenter() {
        // Fetches page 1 as soon as the presenter is started.
        initData(true);
    }


    /**
     * Refresh asks for page 1, and load-more for the page after the last one received. The
     * presenter uses ACTION_GET_LIST only for page 1. The argument order is page, review id, user
     * id, token, which ObjectListModule casts in that order.
     */
    private void initData(boolean isRefresh) {
        if (isRefresh) {
            pageNo = 0;
        }
        // Example: after a refresh and two received pages, pageNo is 2, so load-more asks for page
        // 3; a refresh resets it and asks for page 1 again.
        mPresenter.getList(pageNo + 1, id, Constant.getUserId(),Constant.getToken());
    }

    @Override
    public void onRecyclerViewItemClick(View view, int position) {

        // A null item, or one without a user, leads to no action.
        ObjectBean bean = mAdapter.getItem(position);
        if (bean != null) {
            User user = bean.getUser();
            if (user != null) {
                // The tapped user's id is compared with equals to the logged-in user's id; a match
                // means the current user tapped their own entry.
                if (user.getId().equals(Constant.getUserId())) {//点击的是自己(自评)
                    // Arguments are review id, own user id, token and the tapped user's id, the
                    // order ObjectListModule casts them in; the answer arrives in updateSelf.
                    mPresenter.getDemocratic(id, Constant.getUserId(), Constant.getToken(), user.getId());
                } else {
                    //点击的不是自己(互评)
                    Bundle bundle = new Bundle();
                    // Another person's entry opens SelfCommentActivity straight away with the
                    // review id and that user, without a request here.
                    bundle.putInt("id", id);
                    bundle.putSerializable("user", user);
                    IntentUtils.startActivity(ObjectListActivity.this, SelfCommentActivity.class, bundle);
                }

            }
        }
    }

    @Override
    public void updateList(int action, List<ObjectBean> list) {
        // success
        loadDataLayout.setStatus(LoadDataLayout.SUCCESS);
        // Every response that reaches here counts, including an empty load-more page; load-more is
        // switched off right after such a page, so the next fetch is a refresh that resets the
        // count.
        pageNo++;
        // Only a first-page response clears the list; load-more pages are appended.
        if(action == ObjectListPresenter.ACTION_GET_LIST){
            mList.clear();
        }
        if(list!=null&&list.size()>0){
            for(int i=0;i<list.size();i++){
                ObjectBean bean = list.get(i);
                // The current user's entry goes to index 0 even on a later page: with rows [A, B]
                // and a page [C, self], the list becomes [self, A, B, C].
                if(bean.getUser()!=null&&bean.getUser().getId().equals(Constant.getUserId())){
                    mList.add(0,bean);
                }else {
                    mList.add(bean);
                }
            }
        }

        mAdapter.notifyDataSetChanged();
        // An empty or null page arrives here only from load-more, because the presenter sends an
        // empty first page to emptyList; it ends the load animation, turns load-more off and shows
        // the end-of-list message.
        if (list==null||list.size() == 0) {
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.setEnableLoadMore(false);
            showError("已经没有了");

        } else {
            // A non-empty page turns load-more back on after an earlier empty, error or end state.
            mRefreshLayout.setEnableLoadMore(true);
        }
    }

    @Override
    public void emptyList() {
        // empty
        loadDataLayout.setStatus(LoadDataLayout.EMPTY);
        // Load-more stays off until a later non-empty page turns it on in updateList.
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void errorList() {
        // error
        loadDataLayout.setStatus(LoadDataLayout.ERROR);
        // As with an empty result, load-more stays off until a refresh or reload returns rows.
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void updateSelf(SelfBean selfBean) {

        //判断是否本人自评
        Bundle bundle = new Bundle();
        // Empty text means no self-review exists yet, so the upload screen opens with only the
        // review id. Otherwise the existing self-review and the logged-in user go to
        // SelfCommentActivity, the same screen used for other people's entries.
        if (StringUtils.isEmpty(selfBean.getText())) {
            //自己自评
            bundle.putInt("id", id);

            IntentUtils.startActivity(ObjectListActivity.this, UploadCommentActivity.class, bundle);
        } else {
            bundle.putInt("id", id);
            bundle.putSerializable("bean", selfBean);
            bundle.putSerializable("user", Constant.getUser());
            IntentUtils.startActivity(ObjectListActivity.this, SelfCommentActivity.class, bundle);

        }


    }

    @Override
    public void closeRefreshing() {
        // Refresh and load-more are finished separately according to the current state, so the
        // call does nothing when neither is running; the null check covers a layout that is not
        // bound.
        if (mRefreshLayout != null && mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh();
        }
        if (mRefreshLayout != null && mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Pulling up asks for the page after pageNo; pulling down restarts at page 1.
        initData(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        initData(true);
    }
}
