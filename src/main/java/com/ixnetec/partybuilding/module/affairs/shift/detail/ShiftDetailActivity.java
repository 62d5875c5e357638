/*
 * Shows one member's organization-transfer record and lets an auditor pass or reject it.
 * initViewAndData reads the shiftUserId extra and sets up the toolbar and its explanation link.
 * readyStartPresenter then hides the content and asks the presenter for the record, which answers
 * through updateDetail or emptyDetail. updateDetail fills the views, stores the auditor name,
 * target organization and next-status list in fields, and decides which state and input views
 * show. Pass and reject clicks submit the stored next status and the typed opinion through the
 * presenter, and addSuccess closes the screen once that submission succeeds.
 */
package com.ixnetec.partybuilding.module.affairs.shift.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ganxin.library.LoadDataLayout;
import com.ixnetec.common.image.ImageLoader;
import com.ixnetec.common.utils.StringUtils;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.base.ZnzbActivity;
import com.ixnetec.partybuilding.cons.Constant;
import com.ixnetec.partybuilding.module.affairs.shift.bean.ShiftListBean;
import com.ixnetec.partybuilding.module.affairs.shift.partyorg.PartyOrgListActivity;
import com.ixnetec.partybuilding.module.index.webview.WebViewActivity;
import com.ixnetec.partybuilding.module.mine.login.bean.User;
import com.ixnetec.partybuilding.net.HttpUtils;
import com.ixnetec.partybuilding.utils.IntUtil;
import com.ixnetec.partybuilding.utils.IntentUtils;
import com.ixnetec.partybuilding.view.CircleImageView;

import java.util.List;

public class ShiftDetailActivity extends ZnzbActivity<ShiftDetailContract.IShiftDetailPresenter> implements ShiftDetailContract.IShiftDetailView{

    /**
     * The view fields below are assigned from the layout by ShiftDetailActivity_ViewBinding and
     * set back to null by its unbind.
     */
    RelativeLayout mToolBar;
    LoadDataLayout loadDataLayout;
    ScrollView mLayoutContent;
    LinearLayout mLayoutPerson;
    CircleImageView mIvAvater;
    TextView mTvName;
    TextView mTvPartyOrg;
    TextView mTvTopState;
    TextView mTvChoose;
    ImageView mTvChooseImage;
    LinearLayout mLayoutPartyResult;
    TextView mTvParentName;
    TextView mTvParent;
    TextView mTvParty;
    EditText mEdit;
    TextView mTvDesr;
    TextView mTvState;
    TextView mTvWait;
    TextView mTvReset;
    LinearLayout mLayoutRefuse;
    EditText mEditRefuse;
    FrameLayout mLayoutRight;
    TextView mTvRight;

    /**
     * Target organization id, taken from the loaded record or from the organization picker; the
     * picker returns it empty when an outside committee was chosen.
     */
    private String toOrgId;//转入组织id
    /**
     * Name of whoever audits next, copied from the record before getStatus reads it for the
     * waiting label.
     */
    private String who;//等待人
    private String outerOrgName;
    private String shiftUserId;//用户id
    /**
     * Status choices for the next audit step: onViewClicked takes the pass status from index 0 and
     * the reject status from index 1. It is replaced only when a record carries a non-empty list.
     */
    private List<ShiftListBean.NextStatusList> nextStatusLists;//审核列表
    /**
     * Request code for the organization picker; onActivityResult matches it to handle the picked
     * organization.
     */
    private int CHOOSE_RESULT = 10014;
    private int CHOOSE_MEMBER = 10015;



    /**
     * Wires the presenter to its module and this view before returning it, so the getDetail call
     * in readyStartPresenter has both a data source and a view to report to.
     */
    @Override
    protected ShiftDetailContract.IShiftDetailPresenter initPresenter() {
        ShiftDetailPresenter mPresenter = new ShiftDetailPresenter();
        mPresenter.setModule(new ShiftDetailModule());
        mPresenter.onAttachView(this);
        return mPresenter;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_shift_detail;
    }

    @Override
    protected void initViewAndData(Intent intent) {
        setToolBar(mToolBar, "转出成员", true);
        mLayoutRight.setVisibility(View.VISIBLE);
        mTvRight.setText("说明");
        // The right-side toolbar button opens the transfer explanation page from the API host in
        // WebViewActivity, passing title and url extras.
        mLayoutRight.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Bundle bundle = new Bundle();
            bundle.putString("title", "说明");
            bundle.putString("url", HttpUtils.getHost() + "info/html/sys/org_shift_descr");
            IntentUtils.startActivity(ShiftDetailActivity.this, WebViewActivity.class, bundle);
        }
    });
        // Giving the toolbar focus keeps focus off the two EditTexts when the screen opens.
        mToolBar.setFocusable(true);
        mToolBar.setFocusableInTouchMode(true);
        mToolBar.requestFocus();
        // Without extras, shiftUserId stays null and is passed as is to the detail request.
        Bundle bundle = intent.getExtras();
        if(bundle != null){
            shiftUserId = bundle.getString("shiftUserId");
        }
    }


    @Override
    protected void readyStartPresenter() {
        // Content stays hidden until a response arrives: updateDetail shows it, and emptyDetail
        // keeps it hidden behind the empty state.
        mLayoutContent.setVisibility(View.GONE);
        // The module compares the first two arguments, the viewed member id and the logged-in user
        // id, to choose the self or admin detail endpoint.
        mPresenter.getDetail(shiftUserId, Constant.getUserId(), Constant.getToken());

    }


    /**
     * Handles clicks on the four views wired in ShiftDetailActivity_ViewBinding: the organization
     * chooser, pass, reject and reset.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.shift_choose://选择转入组织
                IntentUtils.startActivityForResult(this, PartyOrgListActivity.class, null, CHOOSE_RESULT);
                break;
            case R.id.shift_pass://通过
                // Pass and reject differ only in which next-status entry supplies the status, and
                // a null entry leaves it as an empty string. Both need a non-empty opinion in
                // mEditRefuse; otherwise a toast asks for one and nothing is sent.
                String status = "";
                if(nextStatusLists.get(0) != null){
                    status = nextStatusLists.get(0).getStatus();
                }
                String descr = mEditRefuse.getText().toString();
                if(StringUtils.isEmpty(descr)){
                    showToast("请输入审核意见");
                    return;
                }
                // The arguments follow the order the module unpacks them in: member id, user id,
                // token, opinion, status.
                mPresenter.refuseShift(shiftUserId, Constant.getUserId(), Constant.getToken(), descr, status);
                break;
            case R.id.shift_refuse://拒绝
                String status1 = "";
                if(nextStatusLists.get(1) != null){
                    status1 = nextStatusLists.get(1).getStatus();
                }
                String descr1 = mEditRefuse.getText().toString();
                if(StringUtils.isEmpty(descr1)){
                    showToast("请输入审核意见");
                    return;
                }
                mPresenter.refuseShift(shiftUserId, Constant.getUserId(), Constant.getToken(), descr1, status1);
                break;
            case R.id.tv_reset://重新发起
                reset();
                break;
        }
    }
    /**
     * 重置发起
     */
    private void reset() {
        // Reverses the read-only layout that updateDetail applies and re-enables the chooser and
        // description input. It sends nothing.
        mTvReset.setVisibility(View.GONE);
        mTvWait.setVisibility(View.GONE);
        mEdit.setVisibility(View.VISIBLE);
        mTvChoose.setEnabled(true);
        mTvChooseImage.setVisibility(View.VISIBLE);
        mTvDesr.setVisibility(View.GONE);
        mTvState.setVisibility(View.GONE);
    }
    /**
     * 展示审核状态，返回状态文字
     */
    private String getStatus(int status) {
        // Also toggles the reset and waiting views. A code outside the listed cases returns an
        // empty string and leaves both views untouched. For example, status 4 hides the waiting
        // label and returns the rejected text, and reset appears only when IntUtil.isOne passes
        // for the permission value and 7.
        String s = "";
        switch (status){
            case -1://撤销
                mTvReset.setVisibility(View.GONE);
                mTvWait.setVisibility(View.GONE);
                s = "已撤销";
                break;
            case 0:
            case 1:
            case 3:
            case 5:
            case 7://待审核
                mTvReset.setVisibility(View.GONE);
                // The waiting label is shown only when an auditor name is known; otherwise its
                // visibility stays as it was.
                if(!StringUtils.isEmpty(who)){
                    mTvWait.setVisibility(View.VISIBLE);
                    mTvWait.setText(who);
                }
                s = "待审核";
                break;
            case 2:
            case 4:
            case 6:
            case 8://审核驳回
                mTvWait.setVisibility(View.GONE);
                if(IntUtil.isOne(Constant.getPerms(), 7)){
                    mTvReset.setVisibility(View.VISIBLE);
                }
                s = "审核驳回";
                break;
        }
        return s;
    }

    @Override
    public void updateDetail(ShiftListBean bean) {
        // Content becomes visible even for a null bean, in which case nothing else changes.
        mLayoutContent.setVisibility(View.VISIBLE);
        if(bean != null){
            mLayoutPerson.setVisibility(View.VISIBLE);
            if(bean.getUser() != null){
                ImageLoader.getInstance().loadImage(mIvAvater, bean.getUser().getAvatar());
                mTvName.setText(bean.getUser().getRealName());
            }
            if(bean.getFromOrg() != null){
                mTvPartyOrg.setText("所在支部：" + bean.getFromOrg().getName());
            }
            // A loaded record is shown read-only: the chooser is disabled, its arrow and the
            // description input are hidden, and the stored description is shown in their place.
            mTvChoose.setEnabled(false);
            mTvChooseImage.setVisibility(View.GONE);
            mEdit.setVisibility(View.GONE);
            mTvDesr.setText(bean.getDescr());
            mTvDesr.setVisibility(View.VISIBLE);
            // A non-empty outer organization name marks a target outside the group, so fixed
            // labels replace the parent committee and toOrgId is not taken from this record.
            if(!StringUtils.isEmpty(bean.getOuterOrgName())){
                outerOrgName = bean.getOuterOrgName();
                mTvParentName.setText("转入上级党委");
                mTvParent.setText("集团外党委");
                mTvParty.setText(outerOrgName);
            }else {
                if(bean.getToOrgParent() != null){
                    mTvParent.setText(bean.getToOrgParent().getName());
                }
                if(bean.getToOrg() != null){
                    mTvParty.setText(bean.getToOrg().getName());
                    toOrgId = bean.getToOrg().getId() + "";
                }
            }
            mLayoutPartyResult.setVisibility(View.VISIBLE);
            // who must be set before the getStatus call below, which reads it.
            who = bean.getWhoWillAudit();
            List<ShiftListBean.Audit> list = bean.getAuditList();
            // When completed is 0, the top label comes from the status code and the opinion input
            // shows only when canAudit is 1. Any other value shows the approved text and hides the
            // reset, state and opinion views.
            if(bean.getCompleted() == 0){
                String status = getStatus(bean.getStatus());
                mTvTopState.setText(status);
                if(bean.getCanAudit() == 1){
                    mLayoutRefuse.setVisibility(View.VISIBLE);
                    mEditRefuse.setVisibility(View.VISIBLE);
                }else {
                    mLayoutRefuse.setVisibility(View.GONE);
                    mEditRefuse.setVisibility(View.GONE);
                }
            }else {
                mTvTopState.setText("审核通过");
                mTvReset.setVisibility(View.GONE);
                mTvState.setVisibility(View.GONE);
                mLayoutRefuse.setVisibility(View.GONE);
                mEditRefuse.setVisibility(View.GONE);
            }
            if(bean.getNextStatusList() != null && bean.getNextStatusList().size() > 0){
                nextStatusLists = bean.getNextStatusList();
            }
            // If the last audit entry has an opinion, it becomes the state text.
            if(list != null && list.size() > 0){
                ShiftListBean.Audit audit = list.get(list.size() - 1);
                String descr1 = audit.getDescr();
                if(!StringUtils.isEmpty(descr1)){
                    mTvState.setText("审核意见：" + descr1);
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An empty toOrgId from the picker means an outside committee, and outerOrgName fills the
        // labels; otherwise the parent and organization names come from the extras.
        if (requestCode == CHOOSE_RESULT && resultCode == RESULT_OK) {//党组织选择
            if (data != null) {
                toOrgId = data.getStringExtra("toOrgId");
                outerOrgName = data.getStringExtra("outerOrgName");
                if(StringUtils.isEmpty(toOrgId)){
                    mTvParentName.setText("转入上级党委");
                    mTvParent.setText("集团外党委");
                    mTvParty.setText(outerOrgName);
                }else {
                    mTvParent.setText(data.getStringExtra("parentName"));
                    mTvParty.setText(data.getStringExtra("name"));
                }
                mLayoutPartyResult.setVisibility(View.VISIBLE);
            }
        }else if(requestCode == CHOOSE_MEMBER && resultCode == RESULT_OK && null != data){//成员选择
            mLayoutPerson.setVisibility(View.VISIBLE);
            User user = (User) data.getSerializableExtra("shiftBean");
            shiftUserId = user.getId();
            ImageLoader.getInstance().loadImage(mIvAvater, user.getAvatar());
            mTvName.setText(user.getRealName());
        }
    }

    @Override
    public void emptyDetail() {
        // Runs for a response code other than 1: content stays hidden and the load layout shows
        // its empty state.
        mLayoutContent.setVisibility(View.GONE);
        loadDataLayout.setVisibility(View.VISIBLE);
        loadDataLayout.setStatus(LoadDataLayout.EMPTY);
    }

    @Override
    public void addSuccess() {
        // Reports RESULT_OK to the launching activity and closes once the audit submission
        // succeeds.
        setResult(RESULT_OK);
        finish();
    }
}
