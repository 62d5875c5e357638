/*
 * Shows a list of members to pick one, and returns the chosen member to the calling activity.
 * initPresenter ties a DevelopMassesPresenter to a DevelopMassesModule and to this view.
 * readyStartPresenter requests the list, and the presenter answers through updateList, emptyList
 * or errorList, which switch loadDataLayout's status. onCheck keeps at most one bean checked and
 * remembers its position in posCheck; the right toolbar button then sends that member back.
 */
package com.ixnetec.partybuilding.module.affairs.develop.masses;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ganxin.library.LoadDataLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.ixnetec.common.adapter.BaseRecyclerAdapter;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.base.ZnzbActivity;
import com.ixnetec.partybuilding.cons.Constant;
import com.ixnetec.partybuilding.module.affairs.develop.masses.bean.DevelopMassesAdapter;
import com.ixnetec.partybuilding.module.affairs.develop.masses.bean.DevelopMassesBean;

import java.util.List;

public class DevelopMassesActivity extends ZnzbActivity<DevelopMassesContract.IDevelopMassesPresenter> implements DevelopMassesContract.IDevelopMassesView, BaseRecyclerAdapter.OnItemClickListener, DevelopMassesAdapter.OnCheckedListener {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.toolBar)
    RelativeLayout mToolBar;
    @BindView(R.id.smartLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.loadDataLayout)
    LoadDataLayout loadDataLayout;
    @BindView(R.id.right_text)
    TextView mTvRight;
    @BindView(R.id.right_layout)
    FrameLayout mLayoutRight;
    private DevelopMassesAdapter mAdapter;

    private int mCheck = -1;
    /**
     * Position of the one checked row, or -1 when none is checked; onCheck keeps it up to date and
     * result reads it.
     */
    private int posCheck = -1;

    @Override
    protected DevelopMassesContract.IDevelopMassesPresenter initPresenter() {
        DevelopMassesPresenter mPresenter = new DevelopMassesPresenter();
        mPresenter.setModule(new DevelopMassesModule());
        mPresenter.onAttachView(this);
        return mPresenter;
    }

    @Override
    protected void initViewAndData(Intent savedInstanceState) {
        setToolBar(mToolBar, "选择群众成员列表", true);
        mTvRight.setText("确定");
        mLayoutRight.setVisibility(View.VISIBLE);
        // The confirm button on the right of the toolbar returns the current selection.
        mLayoutRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                result();
            }
        });
        mAdapter = new DevelopMassesAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).
                color(Color.parseColor("#F5F6F6"))
                .sizeResId(R.dimen.dimen_recycleView_divider_1dp)
                .build());
        mRecyclerView.setAdapter(mAdapter);
        // LOADING is set before any request; the list callbacks below switch it to SUCCESS, EMPTY or
        // ERROR.
        loadDataLayout.setStatus(LoadDataLayout.LOADING);
        mAdapter.setOnItemClickListener(this);
        loadDataLayout.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int status) {}
        });
        mAdapter.setOnCheckedListener(this);
    }

    private void result() {
        // With nothing checked, a toast is shown and the screen stays open. Otherwise the checked
        // item's id and real name are returned under useId and useName with RESULT_OK.
        if (posCheck == -1) {
            showToast("还未选择成员");
        } else {
            Intent intent = new Intent();
            intent.putExtra("useId", mAdapter.getItem(posCheck).getId());
            intent.putExtra("useName", mAdapter.getItem(posCheck).getRealName());
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_recycler;
    }

    @Override
    protected void readyStartPresenter() {
        // With no user or no role, an empty string is sent in place of the role id; the user id is
        // sent in both cases. The module casts both args to String, so the role id is turned into
        // a String with + "".
        if (null != Constant.getUser() && null != Constant.getUser().getRole()) {
            mPresenter.getList(Constant.getUser().getRole().getId() + "", Constant.getUserId());
        } else {
            mPresenter.getList("", Constant.getUserId());
        }
    }

    @Override
    public void updateList(int requestCode, List<DevelopMassesBean> data) {
        // The presenter calls updateList only with a non-empty list, so SUCCESS is set before the
        // rows are filled.
        loadDataLayout.setStatus(LoadDataLayout.SUCCESS);
        mAdapter.setDataAndRefresh(data);
    }

    @Override
    public void emptyList() {
        loadDataLayout.setStatus(LoadDataLayout.EMPTY);
    }

    @Override
    public void errorList() {
        loadDataLayout.setStatus(LoadDataLayout.ERROR);
    }

    @Override
    public void onRecyclerViewItemClick(View view, int position) {

    }

    /**
     * Toggles the tapped bean: unchecking clears posCheck, and checking unchecks the earlier
     * choice first. Example: with row 2 checked, tapping row 5 unchecks 2 and sets posCheck to 5;
     * tapping 5 again sets it to -1.
     */
    @Override
    public void onCheck(int position) {
        DevelopMassesBean bean = mAdapter.getItem(position);
        if (bean.isCheck()) {
            bean.setCheck(false);
            posCheck = -1;
        } else {
            bean.setCheck(true);
            if (posCheck != -1) {
                mAdapter.getItem(posCheck).setCheck(false);
            }
            posCheck = position;
        }
        // Both the old and the new row may have changed, so the whole list is redrawn.
        mAdapter.notifyDataSetChanged();
    }
}
