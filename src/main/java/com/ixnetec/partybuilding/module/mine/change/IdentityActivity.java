/*
 * Lets the signed-in user pick one of their roles from a list and submit it to the server as their
 * active role. initViewAndData fills IdentityAdapter from the stored user's roles and marks the
 * current role. Each item click moves the mark and records the chosen id in mCheckId. Clicking the
 * reset view signs the request and hands it to the presenter, which calls updateStatus when the
 * server reports success. updateStatus stores the returned role, its perms and the tip flag in
 * Constant, broadcasts "login" and closes the screen.
 */
package com.ixnetec.partybuilding.module.mine.change;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.ixnetec.common.adapter.BaseRecyclerAdapter;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.base.ZnzbActivity;
import com.ixnetec.partybuilding.cons.Constant;
import com.ixnetec.partybuilding.module.mine.login.bean.User;
import com.ixnetec.partybuilding.utils.ShaUtil;

/**
 * @Description 身份切换
 */
public class IdentityActivity extends ZnzbActivity<IdentityContract.IdentityPresenter> implements IdentityContract.IdentityView, BaseRecyclerAdapter.OnItemClickListener {

    RelativeLayout mToolBar;
    RecyclerView mRecyclerView;
    TextView mTvTip;

    private IdentityAdapter mAdapter;
    /**
     * Role id to submit. It is -1 until a role is known, and stays -1 when the stored user or its
     * role list is null; in that case -1 is what gets posted.
     */
    private int mCheckId = -1;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_identity;
    }

    @Override
    protected IdentityContract.IdentityPresenter initPresenter() {
        IdentityPresenter presenter = new IdentityPresenter();
        presenter.setModule(new IdentityModule());
        presenter.onAttachView(this);
        return presenter;
    }

    @Override
    protected void initViewAndData(Intent saveInstance) {
        setToolBar(mToolBar, "身份切换", true);

        mAdapter = new IdentityAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration
                .Builder(this)
                .color(Color.parseColor("#F5F6F6"))
                .sizeResId(R.dimen.dimen_recycleView_divider_1dp)
                .build());
        mRecyclerView.setAdapter(mAdapter);
        // The current role seeds both the adapter mark and mCheckId, so submitting without
        // touching the list posts the present role again.
        if (Constant.getUser() != null && Constant.getUser().getRoles() != null) {
            int role = Constant.getUser().getRole().getId();
            mAdapter.setDataAndRefresh(Constant.getUser().getRoles());
            mAdapter.setCheckIndex(role);
            mCheckId = role;
        }
        mAdapter.setOnItemClickListener(this);
        // The tip view's selected state starts from the stored flag. It is toggled only on screen
        // and saved back only in updateStatus, so a switch that does not succeed leaves the stored
        // flag as it was.
        mTvTip.setSelected(Constant.isIsTip());
    }

    @Override
    protected void readyStartPresenter() {

    }


    @Override
    public void onRecyclerViewItemClick(View view, int position) {
        // A null item leaves both the mark and mCheckId unchanged.
        User.Role role = mAdapter.getItem(position);
        if (role != null) {
            mAdapter.setCheckIndex(role.getId());
            mCheckId = role.getId();
        }
    }

    /**
     * Wired to tv_tip and tv_reset by IdentityActivity_ViewBinding.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_tip:
                mTvTip.setSelected(!mTvTip.isSelected());
                break;
            case R.id.tv_reset:
                String id = Constant.getUserId();
                String token = Constant.getToken();
                String time = String.valueOf(System.currentTimeMillis());
                // The signature is ShaUtil's hex output over a fixed prefix followed by the user
                // id and the millisecond timestamp. The same time string is sent alongside, so the
                // receiver sees the value that was signed.
                String sign = ShaUtil.bin2hex("SIGN_KEY_PLACEHOLDER" + id + time);
                // Parameters are positional: role id, user id, token, time, sign. IdentityModule
                // reads them by index in this order and casts each to String, which is why
                // mCheckId is turned into text here.
                mPresenter.postStatus(mCheckId + "", id, token, time, sign);
                break;
        }
    }

    @Override
    public void updateStatus(User.Role role) {
        // Runs only after the server replied with code 1, so the tip flag is persisted only on a
        // successful switch.
        Constant.setIsTip(mTvTip.isSelected());
        User user = Constant.getUser();
        // The returned role replaces the user's current role and also becomes the stored rule id
        // and permission set. The "login" broadcast is sent before the screen closes, so receivers
        // learn of the change.
        user.setRole(role);
        Constant.setUser(user);
        Constant.setRuleId(role.getId());
        Constant.setPerms(role.getPerms());
        sendBroadcast(new Intent("login"));
        finish();
    }
}
