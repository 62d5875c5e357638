/*
 * Screen listing people with a political birthday and letting the user send them a blessing.
 * initPresenter wires a BirthdayPresenter to a BirthdayModule and this view, readyStartPresenter
 * asks for the list by the stored user ID, and the presenter reports back through updateList,
 * emptyList or errorList, which switch the LoadDataLayout state. Tapping a row opens
 * BirthdayDetailActivity, while tapping a row's send view either opens the same detail or shows a
 * dialog whose text is sent as a signed request. The field bean keeps the last person whose send
 * view was tapped, so that success can open that person's detail.
 */
package com.ixnetec.partybuilding.module.affairs.birthday;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.ganxin.library.LoadDataLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.ixnetec.common.adapter.BaseRecyclerAdapter;
import com.ixnetec.common.dialog.PeopleDialog;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.base.ZnzbActivity;
import com.ixnetec.partybuilding.cons.Constant;
import com.ixnetec.partybuilding.module.affairs.birthday.detail.BirthdayDetailActivity;
import com.ixnetec.partybuilding.utils.IntentUtils;
import com.ixnetec.partybuilding.utils.ShaUtil;

public class BirthdayActivity extends ZnzbActivity<BirthdayContract.IBirthdayPresenter> implements BirthdayContract.IBirthdayView, BaseRecyclerAdapter.OnItemClickListener {


    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.toolBar)
    RelativeLayout mToolBar;
    @BindView(R.id.smartLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.loadDataLayout)
    LoadDataLayout loadDataLayout;

    private BirthDayAdapter mAdapter;
    /**
     * Set in the send-view handler before the dialog opens and read by success; it stays null
     * until a send view is tapped.
     */
    private BirthdayBean.People bean;

    @Override
    protected BirthdayContract.IBirthdayPresenter initPresenter() {
        BirthdayPresenter presenter = new BirthdayPresenter();
        presenter.setModule(new BirthdayModule());
        // Attaching this activity gives the presenter the mView it calls back in onSuccess.
        presenter.onAttachView(this);
        return presenter;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_birthday;
    }

    @Override
    protected void initViewAndData(Intent savedInstance) {
        setToolBar(mToolBar, "政治生日", true);

        mAdapter = new BirthDayAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).color(Color.parseColor("#F5F6F6")).sizeResId(R.dimen.dimen_recycleView_divider_10dp).build());
        mRecyclerView.setAdapter(mAdapter);
        // Both pull gestures are off, so the refresh layout never triggers a reload of the list.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(false);
        mAdapter.setOnItemClickListener(this);
        // The loading state stays until one of updateList, emptyList or errorList replaces it.
        loadDataLayout.setStatus(LoadDataLayout.LOADING);
        mAdapter.setListener(new BirthDayAdapter.OnClickListener() {
            @Override
            public void onClick(BirthdayBean.People people) {
                bean = people;
                // Only a blessed value of 1 skips the dialog and goes straight to the detail
                // screen, keyed by the person's id under "fid"; any other value, such as 0, opens
                // the blessing dialog.
                if(people.getBlessed() == 1){
                    Bundle bundle = new Bundle();
                    bundle.putInt("fid", people.getId());
                    IntentUtils.startActivity(BirthdayActivity.this, BirthdayDetailActivity.class, bundle);
                }else{
                    showDialog(people);
                }
            }
        });
    }

    private void showDialog(final BirthdayBean.People people) {
        PeopleDialog dialog = new PeopleDialog(this);
        // fid, time and sign are captured once when the dialog opens, so a send made long after
        // opening still carries that earlier timestamp.
        final int fid = people.getId();
        final String userId = Constant.getUserId();
        final String token = Constant.getToken();
        final String time = String.valueOf(System.currentTimeMillis());
        // The signed text is a fixed prefix followed by the fid and the time string: with fid 42
        // and time "123" the prefix is followed by "42123", and that whole string goes through
        // ShaUtil.bin2hex.
        final String sign = ShaUtil.bin2hex("YOUR_SIGN_SECRET" + fid + time);

        dialog.setOnClickListener(new PeopleDialog.OnDialogClickListener() {
            @Override
            public void onClick(String text) {
                // The arguments are positional and must match BirthdayModule.send: fid at index 0,
                // then userId, token, time and sign, and the dialog text at index 5.
                mPresenter.send(fid, userId, token, time, sign, text);
            }
        });
        dialog.show();
    }

    @Override
    protected void readyStartPresenter() {
        String userId = Constant.getUserId();
        mPresenter.getList(userId);
    }

    @Override
    public void updateList(BirthdayBean bean) {
        loadDataLayout.setStatus(LoadDataLayout.SUCCESS);
        // A null list and an empty list both end in the empty state; in those cases SUCCESS is set
        // first and then overwritten by EMPTY.
        if(bean.getList() != null){
            if(bean.getList().size() > 0){
                mAdapter.setDataAndRefresh(bean.getList());
            }else{
                emptyList();
            }
        }else{
            emptyList();
        }

    }


    /**
     * 无数据
     */
    @Override
    public void emptyList() {
        loadDataLayout.setStatus(LoadDataLayout.EMPTY);
    }

    /**
     * 加载出错
     */
    @Override
    public void errorList() {
        loadDataLayout.setStatus(LoadDataLayout.ERROR);
    }

    @Override
    public void success() {
        // If no send view has been tapped, bean is null and success does nothing.
        if(bean != null){
            showToast("发送成功");
            Bundle bundle = new Bundle();
            bundle.putInt("fid", bean.getId());
            IntentUtils.startActivity(BirthdayActivity.this, BirthdayDetailActivity.class, bundle);
        }

    }

    @Override
    public void onRecyclerViewItemClick(View v, int position) {
        Bundle bundle = new Bundle();
        BirthdayBean.People item = mAdapter.getItem(position);
        // A null item ends the click without opening anything.
        if(item == null){
            return;
        }
        bundle.putInt("fid", item.getId());
        IntentUtils.startActivity(BirthdayActivity.this, BirthdayDetailActivity.class, bundle);
    }
}
