/*
 * Screen for filing a party organization transfer. The user picks a member with
 * ShiftMemberActivity and a destination with PartyOrgListActivity, each opened for a result.
 * onActivityResult stores the picks in fields that submit() later validates. submit() passes
 * positional arguments to the presenter, which forwards them to ShiftAddModule for the network
 * call. The presenter then calls addSuccess() on a successful reply, closing the screen with
 * RESULT_OK.
 */
package com.ixnetec.partybuilding.module.affairs.shift.add;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ixnetec.common.image.ImageLoader;
import com.ixnetec.common.utils.StringUtils;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.base.ZnzbActivity;
import com.ixnetec.partybuilding.cons.Constant;
import com.ixnetec.partybuilding.module.affairs.shift.member.ShiftMemberActivity;
import com.ixnetec.partybuilding.module.affairs.shift.partyorg.PartyOrgListActivity;
import com.ixnetec.partybuilding.module.index.webview.WebViewActivity;
import com.ixnetec.partybuilding.net.HttpUtils;
import com.ixnetec.partybuilding.utils.IntentUtils;
import com.ixnetec.partybuilding.view.CircleImageView;

public class ShiftAddActivity extends ZnzbActivity<ShiftAddContract.IShiftAddPresenter>
    implements ShiftAddContract.IShiftAddView {

    RelativeLayout mToolBar;
    TextView mTvChoose;
    ImageView mTvChooseImage;
    TextView mTvParent;
    TextView mTvParty;
    LinearLayout mLayoutPerson;
    CircleImageView mIvAvater;
    TextView mTvName;
    TextView mTvPartyOrg;
    EditText mEdit;
    TextView mTvDesr;
    TextView mTvSubmit;
    ScrollView mLayoutContent;
    LinearLayout mLayoutAdmin;
    LinearLayout mLayoutPartyResult;
    TextView mTvParentName;
    TextView mTvTopState;
    LinearLayout mChooseLayout;
    LinearLayout mDescrLayout;
    FrameLayout mLayoutRight;
    TextView mTvRight;

    /**
     * Chosen member id; it stays empty until the member picker returns, and submit() refuses to
     * send without it.
     */
    private String shiftUserId;
    /**
     * Destination org id from the org picker; when it is empty, the pick is an outside
     * organization named by outerOrgName, and submit() sends flag 0 instead of 1.
     */
    private String toOrgId;
    private String outerOrgName;
    /**
     * Request codes that let onActivityResult tell the org picker's reply from the member
     * picker's.
     */
    private int CHOOSE_RESULT = 10009;
    private int CHOOSE_MEMBER = 10010;
    /**
     * Org id of the chosen member, or -1 when none is known; -1 skips the same-organization check
     * in submit().
     */
    private int choosePartyId = -1;

    /**
     * Builds the presenter with its module and attaches this view, so addShift calls reach the
     * network layer and success comes back to addSuccess().
     */
    @Override
    protected ShiftAddContract.IShiftAddPresenter initPresenter() {
        ShiftAddPresenter presenter = new ShiftAddPresenter();
        ShiftAddModule module = new ShiftAddModule();
        presenter.setModule(module);
        presenter.onAttachView(this);
        return presenter;
    }

    @Override
    protected void readyStartPresenter() {

    }

    @Override
    protected void initViewAndData(Intent savedInstanceState) {
        setToolBar(mToolBar, "组织转接", true);
        mLayoutRight.setVisibility(View.VISIBLE);
        mTvRight.setText("说明");
        mLayoutRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("title", "说明");
                bundle.putString("url", HttpUtils.getHost() + "info/html/sys/org_shift_descr");
                IntentUtils.startActivity(ShiftAddActivity.this, WebViewActivity.class, bundle);
            }
        });
        // Gives the toolbar initial focus so the description EditText is not focused when the
        // screen opens.
        mToolBar.setFocusable(true);
        mToolBar.setFocusableInTouchMode(true);
        mToolBar.requestFocus();
        if (Constant.getUser() != null && Constant.getUser().getPartyOrg() != null) {
            mTvPartyOrg.setText("所在支部：" + Constant.getUser().getPartyOrg().getFullName());
        }
        // Starts in the state before a member is chosen: the admin picker row shows, while the
        // member card and the destination result stay hidden until onActivityResult fills them.
        mLayoutAdmin.setVisibility(View.VISIBLE);
        mLayoutPerson.setVisibility(View.GONE);
        mLayoutPartyResult.setVisibility(View.GONE);
        mTvDesr.setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_shift_add;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The avatar and the choose-member row both open the same member picker.
            case R.id.shift_avater:
            case R.id.shift_choose_member:
                IntentUtils.startActivityForResult(this, ShiftMemberActivity.class, null, CHOOSE_MEMBER);
                break;
            case R.id.shift_choose:
                IntentUtils.startActivityForResult(this, PartyOrgListActivity.class, null, CHOOSE_RESULT);
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    /**
     * Checks run in this order: description, member, destination, then same organization, stopping
     * at the first failure with a toast; for example, a member whose userPartyId is 42 combined
     * with toOrgId "42" is rejected. ShiftAddModule reads the arguments by index: member id,
     * current user id, token, description, destination, flag.
     */
    private void submit() {
        String content = mEdit.getText().toString();
        if (StringUtils.isEmpty(content)) {
            showToast("请输入事由说明");
            return;
        }
        if (StringUtils.isEmpty(shiftUserId)) {
            showToast("请选择你要转出的成员");
            return;
        }
        if (StringUtils.isEmpty(toOrgId) && StringUtils.isEmpty(outerOrgName)) {
            showToast("请选择你要转入的支部");
            return;
        }
        if (choosePartyId != -1 && !StringUtils.isEmpty(toOrgId) && choosePartyId == Integer.parseInt(toOrgId)) {
            showToast("转出转入组织相同");
            return;
        }
        // Flag 0 sends the outside organization name and flag 1 the org id; a non-empty toOrgId
        // takes precedence.
        if (StringUtils.isEmpty(toOrgId)) {
            mPresenter.addShift(shiftUserId, Constant.getUserId(), Constant.getToken(), content, outerOrgName, 0);
        } else {
            mPresenter.addShift(shiftUserId, Constant.getUserId(), Constant.getToken(), content, toOrgId, 1);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CHOOSE_RESULT && resultCode == RESULT_OK) {
            if (data != null) {
                // Both extras are read on every reply, so a new pick replaces any earlier one of
                // either kind.
                toOrgId = data.getStringExtra("toOrgId");
                outerOrgName = data.getStringExtra("outerOrgName");
                if (StringUtils.isEmpty(toOrgId)) {
                    mTvParentName.setText("转入上级党委");
                    mTvParent.setText("集团外党委");
                    mTvParty.setText(outerOrgName);
                } else {
                    mTvParent.setText(data.getStringExtra("parentName"));
                    mTvParty.setText(data.getStringExtra("name"));
                }
                mLayoutPartyResult.setVisibility(View.VISIBLE);
            }
        } else if (requestCode == CHOOSE_MEMBER && resultCode == RESULT_OK) {
            if (data != null) {
                // Swaps the admin row for the member card and records the member's org id for the
                // same-organization check; a missing userPartyId extra leaves -1.
                mLayoutAdmin.setVisibility(View.GONE);
                mLayoutPerson.setVisibility(View.VISIBLE);
                shiftUserId = data.getStringExtra("userId");
                ImageLoader.getInstance().loadImage(mIvAvater, data.getStringExtra("userAvater"));
                mTvName.setText(data.getStringExtra("userName"));
                mTvPartyOrg.setText("所在支部：" + data.getStringExtra("userParty"));
                choosePartyId = data.getIntExtra("userPartyId", -1);
                Log.d("zjj","+++" + choosePartyId);
            }
        }
    }

    /**
     * Called by the presenter when the server returns code 1; hands RESULT_OK back to the caller
     * and closes the screen.
     */
    @Override
    public void addSuccess() {
        setResult(RESULT_OK);
        finish();
    }
}
