/*
 * Shows a user's points summary and a paged list of points records, with pull to refresh and load
 * more. Setup reads the user id from the launching intent and builds the list. When
 * readyStartPresenter runs, it asks the presenter for the header and for page 1. Refresh resets
 * pageNo to 1 and load more increments it, and each sends pageNo and id to the presenter, which
 * answers through updateInfo, updateList, empty or errorList. The Rules button opens a web page
 * with the point rules.
 */
package com.ixnetec.partybuilding.module.mine.record;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ganxin.library.LoadDataLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.ixnetec.common.image.ImageLoader;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.base.ZnzbActivity;
import com.ixnetec.partybuilding.module.index.webview.WebViewActivity;
import com.ixnetec.partybuilding.module.mine.record.bean.RecordAdapter;
import com.ixnetec.partybuilding.module.mine.record.bean.RecordInfo;
import com.ixnetec.partybuilding.module.mine.record.bean.RecordResultInfo;
import com.ixnetec.partybuilding.net.HttpUtils;
import com.ixnetec.partybuilding.utils.IntentUtils;
import com.ixnetec.partybuilding.view.CircleImageView;

import java.util.List;

public class RecordActivity extends ZnzbActivity<IRecordContract.IRecordPresenter> implements IRecordContract.IRecordView{
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.toolBar)
    RelativeLayout mToolBar;
    @BindView(R.id.record_logo)
    CircleImageView mIvLogo;
    @BindView(R.id.record_total)
    TextView mTvTotal;
    @BindView(R.id.record_rang)
    TextView mTvRang;
    @BindView(R.id.record_month)
    TextView mTvMonth;
    @BindView(R.id.record_name)
    TextView mTvName;
    @BindView(R.id.record_branch)
    TextView mTvBranch;
    @BindView(R.id.loadDataLayout)
    LoadDataLayout loadDataLayout;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.right_layout)
    FrameLayout mRightLayout;
    @BindView(R.id.right_text)
    TextView mRightText;
    @BindView(R.id.record_status)
    TextView mTvStatus;
    @BindView(R.id.iv_status)
    ImageView mIvSatus;

    /**
     * Adapter for the record rows; its contents are replaced on refresh and appended to on load
     * more.
     */
    private RecordAdapter mAdapter;
    /**
     * Id of the user whose records are shown; it is sent with every request and stays empty when
     * the intent carries no extras.
     */
    private String id = "";
    /**
     * Page last requested; 1 means the first page, which the presenter maps to a refresh action.
     */
    private int pageNo = 1;

    @Override
    protected IRecordContract.IRecordPresenter initPresenter() {
        RecordPresenter presenter = new RecordPresenter();
        presenter.setModule(new RecordModule());
        presenter.onAttachView(this);
        return presenter;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_record;
    }

    @Override
    protected void initViewAndData(Intent savedInstance) {
        setToolBar(mToolBar, "积分明细", true);
        mRightLayout.setVisibility(View.VISIBLE);
        mRightText.setText("规则");
        mRightLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("title", "积分规则");
                // The rules page URL is built from the configured API host, so it follows whatever
                // server HttpUtils points at.
                bundle.putString("url", HttpUtils.getHost() + "info/html/sys/point_rule");
                IntentUtils.startActivity(RecordActivity.this, WebViewActivity.class, bundle);
            }
        });

        // The parameter is the launching Intent, and its extras supply the user id.
        Bundle bundle = savedInstance.getExtras();
        if (bundle != null) {
            id = bundle.getString("id");
        }

        mAdapter = new RecordAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration
                .Builder(this)
                .color(Color.parseColor("#F5F6F6"))
                .sizeResId(R.dimen.dimen_recycleView_divider_1dp)
                .build());
        mRecyclerView.setAdapter(mAdapter);
        // Shows the loading state until the first reply switches it to success, empty or error.
        loadDataLayout.setStatus(LoadDataLayout.LOADING);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                initData(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData(true);
            }
        });

    }

    @Override
    protected void readyStartPresenter() {
        // Header info and the first page are requested separately, and each reply updates only its
        // own part of the screen.
        mPresenter.getInfo(id);
        initData(true);
    }

    /**
     * Chooses the page: a refresh always goes back to 1 and load more asks for the next one, so
     * after pages 1 and 2 it asks for 3.
     */
    private void initData(boolean isRefresh) {
        if (isRefresh) {
            pageNo = 1;
        } else {
            pageNo++;
        }

        mPresenter.getRecord(pageNo, id);
    }

    @Override
    public void empty() {
        // Load more is turned off so the user cannot page past an empty first page; pull to
        // refresh stays enabled and can retry.
        loadDataLayout.setStatus(LoadDataLayout.EMPTY);
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void errorList() {
        loadDataLayout.setStatus(LoadDataLayout.ERROR);
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void updateList(int action, List<RecordInfo> datas) {
        loadDataLayout.setStatus(LoadDataLayout.SUCCESS);

        // First-page replies carry ACTION_GET_RECORD and replace the adapter contents, while
        // load-more replies are appended.
        if (action == RecordPresenter.ACTION_GET_RECORD) {
            mAdapter.setDataAndRefresh(datas);
        } else {
            mAdapter.addDataAndRefresh(datas);
        }

        // An empty list reaches here only for load more, because the presenter routes an empty
        // first page to empty(); this branch ends the loading animation, stops further paging and
        // tells the user there is nothing more.
        if (datas == null || datas.size() == 0) {
            mRefreshLayout.finishLoadMore();
            mRefreshLayout.setEnableLoadMore(false);
            showError("已经没有了");
        } else {
            // Re-enabled here because empty() and errorList() turn load more off, and a successful
            // refresh afterwards must allow paging again.
            mRefreshLayout.setEnableLoadMore(true);
        }
    }

    @Override
    public void updateInfo(RecordResultInfo info) {
        // Each number is prefixed with an empty string so setText receives text; an int passed
        // alone would be read as a string resource id.
        mTvRang.setText("" + info.getMonthRank());
        mTvTotal.setText("" + info.getTotalPoint());
        mTvMonth.setText("" + info.getMonthPoint());
        // Profile fields are filled only when the reply includes a user; otherwise only the three
        // point values change.
        if (info.getUser() != null) {
            ImageLoader.getInstance().loadImage(mIvLogo, info.getUser().getAvatar());
            mTvName.setText(info.getUser().getRealName()); //真实姓名
            int status = info.getUser().getPoliticalStatus(); //政治面貌
            // Branch text prefers the party organisation, falls back to the general organisation,
            // and is cleared when neither is present.
            if (info.getUser().getPartyOrg() != null) {
                mTvBranch.setText(info.getUser().getPartyOrg().getFullName());
            } else if (info.getUser().getOrg() != null) {
                mTvBranch.setText(info.getUser().getOrg().getFullName());
            } else {
                mTvBranch.setText("");
            }
            // Status 9 swaps the text label for the image; 1, 8 and 0 set the label text and
            // colour, with 0 using a different background; any other value shows the label with
            // whatever text it already had.
            if (status == 9) {
                mIvSatus.setVisibility(View.VISIBLE);
                mTvStatus.setVisibility(View.GONE);
            } else {
                mIvSatus.setVisibility(View.GONE);
                mTvStatus.setVisibility(View.VISIBLE);
                if (status == 1) {
                    mTvStatus.setText("入党积极分子");
                    mTvStatus.setTextColor(Color.parseColor("#DC2929"));
                    mTvStatus.setBackgroundResource(R.drawable.mine_background1);
                } else if (status == 8) {
                    mTvStatus.setText("预备党员");
                    mTvStatus.setTextColor(Color.parseColor("#DC2929"));
                    mTvStatus.setBackgroundResource(R.drawable.mine_background1);
                } else if (status == 0) {
                    mTvStatus.setText("群众");
                    mTvStatus.setTextColor(Color.parseColor("#DC2929"));
                    mTvStatus.setBackgroundResource(R.drawable.mine_background);
                }
            }
        }
    }

    @Override
    public void closeRefreshing() {
        // Ends whichever animation is running, refresh or load more; the null checks cover calls
        // made after unbind has cleared the field.
        if (mRefreshLayout != null && mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh();
        }

        if (mRefreshLayout != null && mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore();
        }
    }
}
