/*
 * Shows a list of sections handed over in the launching Intent and opens the image upload screen
 * for the one tapped. Nothing is loaded from the network. initViewAndData reads the list and
 * context values from the extras, fills the adapter and marks the loading layout as successful.
 * The click handler sends the tapped section's id and title, plus the step, join user and person
 * values unchanged. No presenter is used.
 */
package com.ixnetec.partybuilding.module.affairs.develop.uploadlist;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.ganxin.library.LoadDataLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.ixnetec.common.AppUtil.AppUtil;
import com.ixnetec.common.adapter.BaseRecyclerAdapter;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.base.ZnzbActivity;
import com.ixnetec.partybuilding.base.ZnzbActivityPresenter;
import com.ixnetec.partybuilding.module.affairs.develop.bean.DevelopPartyBean;
import com.ixnetec.partybuilding.module.affairs.develop.uploadimage.UploadImageActivity;
import com.ixnetec.partybuilding.utils.IntentUtils;

import java.util.ArrayList;

public class UpLoadListActivity extends ZnzbActivity<ZnzbActivityPresenter> implements BaseRecyclerAdapter.OnItemClickListener {

    private ArrayList<DevelopPartyBean> mList = new ArrayList<>();
    /**
     * Package-private so the view binding in this package can assign it.
     */
    RecyclerView mRecyclerView;
    private UploadAdapter mAdapter;
    RelativeLayout mToolBar;
    private String mTitle = "";
    RefreshLayout mRefreshLayout;
    LoadDataLayout loadDataLayout;
    private int mStepId;
    private String mJoinUserId;
    private String mPerson = "";

    @Override
    protected void initViewAndData(Intent intent) {
        Bundle extras = intent.getExtras();
        // Without extras, the defaults stay: an empty list, an empty title and person, step id 0
        // and a null join user id. With extras, a missing key yields null for the list and
        // strings, and 0 for stepId.
        if(extras!=null){
            mList = extras.getParcelableArrayList("info");
            mTitle = extras.getString("title");
            mStepId = extras.getInt("stepId");
            mJoinUserId = extras.getString("joinUserId");
            mPerson = extras.getString("person");
        }
        setToolBar(mToolBar, mTitle, true);
        mAdapter = new UploadAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setDataAndRefresh(mList);
        mRecyclerView.setBackgroundColor(AppUtil.getColor(R.color.white));
        // Set straight to SUCCESS because the data is already in hand.
        loadDataLayout.setStatus(LoadDataLayout.SUCCESS);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_recycler;
    }

    @Override
    protected ZnzbActivityPresenter initPresenter() {
        // Returning null means this screen runs without a presenter, so readyStartPresenter is
        // left empty.
        return null;
    }

    @Override
    protected void readyStartPresenter() {

    }

    @Override
    public void onRecyclerViewItemClick(View view, int position) {
        Bundle bundle = new Bundle();
        // The tapped item's id and value become sectionId and title. The other three extras pass
        // through as received, so the upload screen keeps the same step, user and person.
        bundle.putInt("sectionId",mAdapter.getItem(position).getId());
        bundle.putString("title",mAdapter.getItem(position).getValue());
        bundle.putInt("stepId",mStepId);
        bundle.putString("joinUserId",mJoinUserId);
        bundle.putString("person",mPerson);
        IntentUtils.startActivity(this, UploadImageActivity.class,bundle);
    }
}
