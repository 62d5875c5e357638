/*
 * Shows the signed-in user's comments in a paged pull-to-refresh list and lets the user delete
 * one. initPresenter wires the presenter to its module and to this view, and readyStartPresenter
 * then requests page 1. The presenter answers through updateList, empty, error or success. Refresh
 * and load-more both go through initData, and updateList resets or advances pageNo. A delete is
 * confirmed in a dialog, sent as a signed request, and followed on success by a reload from page
 * 1.
 */
package com.ixnetec.partybuilding.module.mine.mycomment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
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
import com.ixnetec.partybuilding.module.community.lifeDetail.LifeDetailActivity;
import com.ixnetec.partybuilding.module.community.online.OnlineActivity;
import com.ixnetec.partybuilding.module.index.InformationDetail.InformationDetailActivity;
import com.ixnetec.partybuilding.module.mine.mycomment.bean.MyComment;
import com.ixnetec.partybuilding.module.mine.mycomment.bean.MyCommentAdapter;
import com.ixnetec.partybuilding.utils.IntentUtils;
import com.ixnetec.partybuilding.utils.ShaUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人心得
 */
public class MyCommentActivity extends ZnzbActivity<IMyCommentContract.IMyCommentPresenter>
        implements IMyCommentContract.IMyCommentView, OnRefreshLoadMoreListener, BaseRecyclerAdapter.OnItemClickListener, MyCommentAdapter.OnDeleteListeners {

    /**
     * MyCommentActivity_ViewBinding assigns these and nulls them on unbind, which is why
     * setLoadDataLayoutStatus and closeRefreshing check for null.
     */
    RecyclerView mRecyclerView;
    RelativeLayout mToolBar;
    RefreshLayout mRefreshLayout;
    LoadDataLayout loadDataLayout;


    /**
     * Handed to the adapter once through setDataAndRefresh; updateList then clears and appends to
     * this list and calls notifyDataSetChanged without passing it again.
     */
    private List<MyComment> mList = new ArrayList<>();
    private MyCommentAdapter mAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * The last page number merged into mList. It is 0 until the first page arrives, and updateList
     * alone changes it.
     */
    private int pageNo;

    @Override
    protected IMyCommentContract.IMyCommentPresenter initPresenter() {
        // The presenter gets its module and this view before it is returned, because getComment
        // uses the module and onSuccess reports to the view.
        MyCommentPresenter presenter = new MyCommentPresenter();
        presenter.setModule(new MyCommentModule());
        presenter.onAttachView(MyCommentActivity.this);
        return presenter;
    }

    @Override
    public void setLoadDataLayoutStatus(int status) {
        if (loadDataLayout != null) {
            loadDataLayout.setStatus(status);
        }
    }

    @Override
    protected void initViewAndData(Intent savedInstanceState) {

        setToolBar(mToolBar, "个人心得", true);

        mAdapter = new MyCommentAdapter();
        linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .color(Color.parseColor("#F5F6F6"))
                .sizeResId(R.dimen.dimen_recycleView_divider_1dp)
                .build());
        mRecyclerView.setAdapter(mAdapter);

        // Both gestures start enabled; updateList turns load-more off when a page comes back
        // without rows and on again when a page has rows.
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableRefresh(true);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnDeleteListeners(this);
        mAdapter.setDataAndRefresh(mList);

        // The layout shows LOADING until the presenter answers. A reload from its error or empty
        // state goes back to LOADING and asks for page 1 again.
        loadDataLayout.setStatus(LoadDataLayout.LOADING);
        loadDataLayout.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int status) {
                loadDataLayout.setStatus(LoadDataLayout.LOADING);
                initData(true);
            }
        });
    }

    @Override
    protected void readyStartPresenter() {
        initData(true);
    }

    /**
     * Refresh asks for page 1. Load-more asks for the page after the last one received, so the
     * call after a first page asks for page 2. pageNo moves only when a page arrives.
     */
    private void initData(boolean isRefresh) {
        // The arguments are positional (user id, token, page). MyCommentModule casts them in this
        // order, and MyCommentPresenter reads the page at index 2 to choose the action.
        mPresenter.getComment(Constant.getUserId(), Constant.getToken(), isRefresh ? 1 : pageNo + 1);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_recycler;
    }

    @Override
    public void closeRefreshing() {
        // Each state is read separately, so whichever of refresh or load-more is running is
        // finished and the other is left alone.
        if (mRefreshLayout != null && mRefreshLayout.getState() == RefreshState.Refreshing) {

            mRefreshLayout.finishRefresh();
        }

        if (mRefreshLayout != null && mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void success() {
        // Rather than removing the row locally, the list is reloaded from page 1, so mList and
        // pageNo are rebuilt from the server's current list.
        showToast("已删除");
        loadDataLayout.setStatus(LoadDataLayout.LOADING);
        initData(true);
    }

    @Override
    public void empty() {
        loadDataLayout.setStatus(LoadDataLayout.EMPTY);
    }

    @Override
    public void error() {
        loadDataLayout.setStatus(LoadDataLayout.ERROR);

    }

    @Override
    public void updateList(int action, List<MyComment> data) {
        loadDataLayout.setStatus(LoadDataLayout.SUCCESS);
        // Example: a refresh arrives as ACTION_GET_COMMENT, which clears mList and sets pageNo to
        // 1. The next load-more asks for page 2, and pageNo becomes 2 only if that page has rows;
        // an empty page leaves it at 1.
        if (action == MyCommentPresenter.ACTION_GET_COMMENT) {
            mList.clear();
            pageNo = 1;
        } else if (data != null && data.size() > 0) {
            pageNo++;
        }
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                MyComment comment = data.get(i);
                // Rows with a null or empty type and rows typed "Democratic" are dropped, so mList
                // can end up shorter than the pages received.
                if (comment != null && !StringUtils.isEmpty(comment.getType())) {
                    if (!comment.getType().equals("Democratic")) {
                        mList.add(comment);
                    }
                }
            }
        }
        mAdapter.notifyDataSetChanged();


        // Only load-more reaches this branch with no rows, because the presenter sends an empty
        // first page to empty() instead. Paging stops until a page with rows turns load-more back
        // on.
        if (data == null || data.size() == 0) {
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.setEnableLoadMore(false);
            showError("已经没有了");
        } else {
            mRefreshLayout.setEnableLoadMore(true);
        }

        // EMPTY also shows when every row received so far was filtered out.
        if (mList == null || mList.size() == 0) {
            loadDataLayout.setStatus(LoadDataLayout.EMPTY);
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
    public void onRecyclerViewItemClick(View view, int position) {
        // The target screen follows the first non-null of event, info, partySchool and circle, and
        // a row with none of them does nothing. The id passed is the row's fid. The party-school
        // screen opens with no bundle.
        MyComment comment = mAdapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putInt("id", mAdapter.getItem(position).getFid());
        if (comment.getEvent() != null) {
            IntentUtils.startActivity(this, LifeDetailActivity.class, bundle);
        } else if (comment.getInfo() != null) {
            IntentUtils.startActivity(this, InformationDetailActivity.class, bundle);
        } else if (comment.getPartySchool() != null) {
            IntentUtils.startActivity(this, OnlineActivity.class, null);
        } else if (comment.getCircle() != null) {
            IntentUtils.startActivity(this, com.ixnetec.partybuilding.module.life.detail.LifeDetailActivity.class, bundle);
        }
    }

    @Override
    public void onDelete(View view, int position) {
        showDel(position);

    }

    private void delete(int position) {
        // The dialog keeps the position it was opened with, so a position at or past the current
        // item count is dropped rather than read.
        if (position > mAdapter.getItemCount() - 1) {
            return;
        }
        String fid[] = new String[1];
        // The delete request carries a one-element array holding the row's id, not the fid used
        // for navigation.
        fid[0] = String.valueOf(mAdapter.getItem(position).getId());
        String userId = Constant.getUserId();
        long time = System.currentTimeMillis();
        // 签名: sha(密钥 + 用户id + 时间戳)
        String param = "YOUR_APP_SECRET" + userId + time;
        // The same time value is hashed here and sent as the fourth argument, matching
        // MyCommentModule's casts (ids, user id, token, time string, sign).
        String sign = ShaUtil.bin2hex(param);
        mPresenter.deleteComment(fid, userId, Constant.getToken(), time + "", sign);
    }

    private void showDel(final int position) {
        // Only the positive button leads to delete; cancelling or dismissing the dialog sends
        // nothing.
        new MaterialDialog.Builder(this)
                .title("提示")
                .positiveText("确定")
                .negativeText("取消")
                .content("确定删除？")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        delete(position);
                    }
                })
                .build()
                .show();
    }
}
