/*
 * Shows an administrator's list of members and one step row, and opens the matching screen when
 * either is tapped. On start, readyStartPresenter requests the member list and the step list, and
 * the presenter answers through updateList and updateStep. updateStep stores a step in the item
 * field. A tap on the step row sends that step's id back through getStepContain, and its answer
 * arrives in updateContain, which picks the upload screen to open. Tapping a member row opens that
 * member's development screen instead.
 */
package com.ixnetec.partybuilding.module.affairs.develop.admin;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.ixnetec.common.adapter.BaseRecyclerAdapter;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.base.ZnzbActivity;
import com.ixnetec.partybuilding.cons.Constant;
import com.ixnetec.partybuilding.module.affairs.develop.DevelopPartyActivity;
import com.ixnetec.partybuilding.module.affairs.develop.admin.bean.DevelopAdminAdapter;
import com.ixnetec.partybuilding.module.affairs.develop.admin.bean.DevelopAdminBean;
import com.ixnetec.partybuilding.module.affairs.develop.bean.DevelopPartyBean;
import com.ixnetec.partybuilding.module.affairs.develop.uploadimage.UploadImageActivity;
import com.ixnetec.partybuilding.module.affairs.develop.uploadlist.UpLoadListActivity;
import com.ixnetec.partybuilding.utils.IntentUtils;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class DevelopAdminActivity extends ZnzbActivity<DevelopAdminContract.IDevelopAdminPresenter> implements DevelopAdminContract.IDevelopAdminView, BaseRecyclerAdapter.OnItemClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.toolBar)
    RelativeLayout mToolBar;
    @BindView(R.id.item_develop_layout)
    LinearLayout mLayout;
    @BindView(R.id.develop_layout)
    LinearLayout mCompleteLayout;
    @BindView(R.id.develop_image)
    ImageView mIvImage;
    @BindView(R.id.item_develop_title)
    TextView mTvTitle;
    private DevelopAdminAdapter mAdapter;
    /**
     * Step shown in the step row. It is null until updateStep runs, and both the row's click
     * handler and updateContain read it.
     */
    private DevelopPartyBean item;
    @Override
    protected DevelopAdminContract.IDevelopAdminPresenter initPresenter() {
        DevelopAdminPresenter presenter = new DevelopAdminPresenter();
        presenter.setModule(new DevelopAdminModule());
        presenter.onAttachView(this);
        return presenter;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_develop_party_admin;
    }

    @Override
    protected void initViewAndData(Intent savedInstanceState) {
        setToolBar(mToolBar, "发展党员", true);
        mAdapter = new DevelopAdminAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .color(Color.parseColor("#F5F6F6")).sizeResId(R.dimen.dimen_recycleView_divider_1dp).build());
        mLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // the step is only known once the step list has loaded
                if (item == null) return;
                mPresenter.getStepContain(item.getId());
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        // Each tap on the header flips the arrow image's selected state and hides the member list
        // while it is selected, so taps alternate between collapse and expand.
        mCompleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mIvImage.setSelected(!mIvImage.isSelected());
                mRecyclerView.setVisibility(mIvImage.isSelected() ? View.GONE : View.VISIBLE);
            }
        });

    }

    @Override
    protected void readyStartPresenter() {
        // The module casts both parameters to String, so the role id is turned into text. An empty
        // string is sent when there is no user or no role.
        if (Constant.getUser() != null && Constant.getUser().getRole() != null) {
            mPresenter.getList(Constant.getUser().getRole().getId() + "", Constant.getUserId());
        } else {
            mPresenter.getList("", Constant.getUserId());
        }
        // Until this request's answer reaches updateStep, the step row ignores taps.
        mPresenter.getStepList();
    }

    @Override
    public void updateList(int action, List<DevelopAdminBean> data) {
        mAdapter.setDataAndRefresh(data);
    }

    @Override
    public void updateStep(List<DevelopPartyBean> data) {
        // The presenter only calls this with a non-empty list, so the last entry exists. For a
        // list of three steps, the third becomes the shown step.
        item = data.get(data.size() - 1);
        // The title is numbered "1." whatever the step's position in the list.
        mTvTitle.setText("1." + item.getValue());
    }

    @Override
    public void updateContain(List<DevelopPartyBean> data) {
        // A null or empty answer opens nothing. Otherwise item is already set, because the request
        // is only sent once item is known.
        if (data == null || data.size() <= 0) return;
        Bundle bundle = new Bundle();
        bundle.putString("title", item.getValue());
        bundle.putInt("stepId", item.getId());
        // With two or more contained entries, all of them go to the list screen. With exactly one,
        // its id goes straight to the image screen as sectionId, together with isAdmin set to
        // true.
        if (data.size() > 1) {
            bundle.putParcelableArrayList("info", new ArrayList<DevelopPartyBean>(data));
            IntentUtils.startActivity(this, UpLoadListActivity.class, bundle);
        } else {
            bundle.putInt("sectionId", data.get(0).getId());
            bundle.putBoolean("isAdmin", true);
            IntentUtils.startActivity(this, UploadImageActivity.class, bundle);
        }
    }

    @Override
    public void onRecyclerViewItemClick(View view, int pos) {
        // This local shadows the step field and holds the tapped member. A null from the adapter
        // is ignored.
        DevelopAdminBean item = mAdapter.getItem(pos);
        if (item != null) {
            Bundle bundle = new Bundle();
            bundle.putString("joinUserId", item.getId());
            bundle.putString("person", item.getRealName());
            IntentUtils.startActivity(this, DevelopPartyActivity.class, bundle);
        }
    }

    @Override
    public void emptyList() {

    }

    @Override
    public void errorList() {

    }
}
