/*
 * Shows the steps for developing a party member and lets the user open an upload screen for a
 * step. readyStartPresenter asks the presenter for the step list. updateList stores it, puts its
 * last entry in the header and requests the user's current step status. updateStatus uses that
 * status to pick a highlighted row, fill the adapter and scroll toward it. Clicking the header or
 * the highlighted row fetches that step's contents, and updateContain picks the upload screen from
 * how many there are. mTitle and mStepId are shared by the header, item clicks and updateContain,
 * so the last click decides what is sent.
 */
package com.ixnetec.partybuilding.module.affairs.develop;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ganxin.library.LoadDataLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixnetec.common.AppUtil.AppUtil;
import com.ixnetec.common.adapter.BaseRecyclerAdapter;
import com.ixnetec.common.utils.StringUtils;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.base.ZnzbActivity;
import com.ixnetec.partybuilding.cons.Constant;
import com.ixnetec.partybuilding.module.affairs.develop.bean.DevelopPartyAdapter;
import com.ixnetec.partybuilding.module.affairs.develop.bean.DevelopPartyBean;
import com.ixnetec.partybuilding.module.affairs.develop.bean.DevelopStateBean;
import com.ixnetec.partybuilding.module.affairs.develop.uploadimage.UploadImageActivity;
import com.ixnetec.partybuilding.module.affairs.develop.uploadlist.UpLoadListActivity;
import com.ixnetec.partybuilding.utils.IntentUtils;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * 发展党员
 */
public class DevelopPartyActivity extends ZnzbActivity<DevelopPartyContract.IDevelopPartyPresenter> implements DevelopPartyContract.IDevelopPartyView, BaseRecyclerAdapter.OnItemClickListener {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.toolBar)
    RelativeLayout mToolBar;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.loadDataLayout)
    LoadDataLayout loadDataLayout;
    @BindView(R.id.item_develop_layout)
    LinearLayout mLayout;

    private DevelopPartyAdapter mAdapter;

    private List<DevelopPartyBean> mList = new ArrayList<>();

    /**
     * Whose progress is shown and sent to the upload screens; it is the signed-in user's id only
     * when the Intent has no extras.
     */
    private String mJoinUserId = "";
    private String mPerson = "";
    private String mTitle;
    private int mStepId;
    /**
     * Row the adapter marks through setStats and that item clicks compare against; it stays -1
     * until updateStatus finds the current step.
     */
    private int index = -1;
    /**
     * Index of the latest row before the current step whose refer is not "1"; it becomes index
     * when the current step's status is 1.
     */
    private int posIndex = -1;
    /**
     * Set when a smooth scroll can only bring the target into view at the bottom, so the scroll
     * listener finishes moving it to the top.
     */
    private boolean move = false;
    /**
     * Target position of the last smoothMoveToPosition call, read by the scroll listener.
     */
    private int scrollIndex;

    private LinearLayoutManager mLinearLayoutManager;
    /**
     * The list's last entry, shown in the header as step 1.
     */
    private DevelopPartyBean firstItem;

    @BindView(R.id.item_develop_title)
    TextView mTvTitle;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_develop_party;
    }

    @Override
    protected DevelopPartyContract.IDevelopPartyPresenter initPresenter() {
        DevelopPartyPresenter presenter = new DevelopPartyPresenter();
        presenter.setModule(new DevelopPartyModule());
        presenter.onAttachView(this);
        return presenter;
    }

    @Override
    protected void initViewAndData(Intent savedInstanceState) {
        setToolBar(mToolBar, "发展党员", true);
        // If extras exist but lack a key, Bundle.getString returns null, so mJoinUserId can be
        // null instead of falling back to the signed-in user.
        Bundle bundle = savedInstanceState.getExtras();
        if (bundle != null) {
            mJoinUserId = bundle.getString("joinUserId");
            mPerson = bundle.getString("person");
        } else {
            mJoinUserId = Constant.getUserId();
        }
        // The real name is a fallback for a missing or empty "person" extra, and it applies only
        // when a user is stored.
        if (StringUtils.isEmpty(mPerson) && Constant.getUser() != null) {
            mPerson = Constant.getUser().getRealName();
        }
        mAdapter = new DevelopPartyAdapter(this);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(false);
        loadDataLayout.setStatus(LoadDataLayout.LOADING);
        mLinearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (move) {
                    move = false;
                    // Example: scrollIndex 8 with first visible position 5 gives child 3, and
                    // scrolling by that child's top moves row 8 to the top. The bounds check skips
                    // the step when the target is not laid out.
                    int n = scrollIndex - mLinearLayoutManager.findFirstVisibleItemPosition();
                    if (0 <= n && n < mRecyclerView.getChildCount()) {
                        int top = mRecyclerView.getChildAt(n).getTop();
                        mRecyclerView.scrollBy(0, top);
                    }
                }
            }
        });
        mLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses mStepId, which updateList sets to the header's step but which any item
                // click overwrites.
                mPresenter.getContain(mStepId);
            }
        });
    }

    @Override
    protected void readyStartPresenter() {
        mPresenter.getList();
    }

    @Override
    public void emptyList() {

    }

    @Override
    public void updateList(int action, List<DevelopPartyBean> data) {
        // The status request goes out before the header is filled in; its reply is handled in
        // updateStatus, which walks mList.
        mList = data;
        //判断用户当前发展党员到哪一步；
        mPresenter.getStatus(mJoinUserId);
        if (mList != null && mList.size() > 0) {
            // The header shows the last entry as step 1, and its id becomes mStepId for the header
            // click.
            firstItem = mList.get(mList.size()-1);
            mTvTitle.setText("1." + firstItem.getValue());
            mTitle = firstItem.getValue();
            mStepId = firstItem.getId();
        }
    }

    @Override
    public void errorList() {

    }

    @Override
    public void updateStatus(DevelopStateBean data) {
        loadDataLayout.setStatus(LoadDataLayout.SUCCESS);
        int curStepId = data.getCurStepId();
        int curStepStatus = data.getCurStepStatus();
        // When curStepId is -1 the header stays visible, and the adapter is not filled or
        // scrolled.
        if (curStepId != -1) {
            mLayout.setVisibility(View.GONE);
            for (int i = 0; i < mList.size(); i++) {
                DevelopPartyBean item = mList.get(i);
                if (item.getId() == curStepId) {
                    // Example: refer values "1","0","1" with the match at row 2. Status 1 gives
                    // index 1, the last non-"1" row before it; any other status gives index 2.
                    // With no match, index keeps its previous value.
                    if (curStepStatus == 1) {
                        index = posIndex;
                    } else {
                        index = i;
                    }
                    break;
                }
                if (!item.getRefer().equals("1")) {
                    posIndex = i;
                }
            }
            mAdapter.setDataAndRefresh(mList);
            mAdapter.setStats(index);
            // The 300 ms delay lets the refreshed rows lay out before visible positions are read;
            // the target is the row after index, so an index of -1 scrolls to row 0.
            AppUtil.getMainHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    smoothMoveToPosition(index + 1);
                }
            }, 300);
        } else {
            mLayout.setVisibility(View.VISIBLE);
        }
    }

    private void smoothMoveToPosition(int n) {
        // Clamps the target below at 0 and above at the item count.
        if (n <= 0) {
            n = 0;
        } else if (n >= mAdapter.getItemCount()) {
            n = mAdapter.getItemCount();
        }
        scrollIndex = n;
        // This local firstItem hides the field of the same name and holds a position, not a bean.
        int firstItem = mLinearLayoutManager.findFirstVisibleItemPosition();
        int lastItem = mLinearLayoutManager.findLastVisibleItemPosition();
        // 然后区分情况
        if (n <= firstItem) {
            // 当要置顶的项在当前显示的第一个项的前面时
            mRecyclerView.smoothScrollToPosition(n);
        } else if (n <= lastItem) {
            // 当要置顶的项已经在屏幕上显示时
            int top = mRecyclerView.getChildAt(n - firstItem).getTop();
            mRecyclerView.smoothScrollBy(0, top);
        } else {
            // 当要置顶的项在当前显示的最后一项的后面时
            mRecyclerView.smoothScrollToPosition(n);
            // 这里这个变量是用在RecyclerView滚动监听里面的
            move = true;
        }
    }


    @Override
    public void updateContain(List<DevelopPartyBean> data) {
        // More than one entry opens the list screen with all of them under "info". Exactly one
        // opens the image screen with that entry's id as sectionId. Null or empty opens the image
        // screen with isNotNeed set.
        if (data != null && data.size() > 0) {
            Bundle bundle = new Bundle();
            bundle.putString("title", mTitle);
            bundle.putString("joinUserId", mJoinUserId);
            bundle.putInt("stepId", mStepId);
            bundle.putString("person", mPerson);
            if (data.size() > 1) {
                bundle.putParcelableArrayList("info", new ArrayList<DevelopPartyBean>(data));
                IntentUtils.startActivity(this, UpLoadListActivity.class, bundle);
            } else {
                bundle.putInt("sectionId", data.get(0).getId());
                IntentUtils.startActivity(this, UploadImageActivity.class, bundle);
            }
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("title", mTitle);
            bundle.putInt("stepId", mStepId);
            bundle.putString("person", mPerson);
            bundle.putString("joinUserId", mJoinUserId);
            bundle.putBoolean("isNotNeed", true);
            IntentUtils.startActivity(this, UploadImageActivity.class, bundle);
        }
    }

    @Override
    public void onRecyclerViewItemClick(View view, int i) {
        DevelopPartyBean item = mAdapter.getItem(i);
        mTitle = item.getValue();
        mStepId = item.getId();
        // Only the highlighted row fetches contents. Rows after it open the image screen with
        // isComplete set, and earlier rows only update mTitle and mStepId.
        if (i == index) {
            mPresenter.getContain(item.getId());
        } else if (i > index) {
            Bundle bundle = new Bundle();
            bundle.putString("title", mTitle);
            bundle.putInt("stepId", mStepId);
            bundle.putString("joinUserId", mJoinUserId);
            bundle.putString("person", mPerson);
            bundle.putBoolean("isComplete", true);
            IntentUtils.startActivity(this, UploadImageActivity.class, bundle);
        }
    }
}
