/*
 * Hosts a drill-down picker over the party organisation tree and returns the picked branch, or a
 * typed outside name, to its caller. readyStartPresenter asks the presenter for the whole flat
 * branch list, either through the signed power request or by party org and rank, and updateList
 * opens the first entry's level. Each level is a PartyOrgContentFragment built from the same full
 * list, while a breadcrumb of clickable titles separated by arrow images tracks the path.
 * Fragments call back into changeFragment to go deeper and setChoosePosition to finish.
 */
package com.ixnetec.partybuilding.module.affairs.shift.partyorg;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnetec.common.AppUtil.AppUtil;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.base.ZnzbActivity;
import com.ixnetec.partybuilding.cons.Constant;
import com.ixnetec.partybuilding.module.affairs.shift.partyorg.PartyOrgListContract.IPartyOrgListPresenter;
import com.ixnetec.partybuilding.module.affairs.shift.partyorg.PartyOrgListContract.IPartyOrgListView;
import com.ixnetec.partybuilding.module.mine.branch.bean.BranchInfo;
import com.ixnetec.partybuilding.utils.IntUtil;
import com.ixnetec.partybuilding.utils.IntentUtils;
import com.ixnetec.partybuilding.utils.ShaUtil;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class PartyOrgListActivity extends ZnzbActivity<IPartyOrgListPresenter> implements IPartyOrgListView {

    /**
     * Request code that lets onActivityResult recognise the reply from PartyOrgInputActivity.
     */
    private int INPUT_CODE = 11144;

    @BindView(R.id.toolBar)
    RelativeLayout mToolBar;
    @BindView(R.id.title_layout)
    LinearLayout mLayout;
    @BindView(R.id.outName)
    TextView mTvOut;
    private Bitmap mPic;
    /**
     * Read from the launching intent; it switches the data request, hides the typed-name option
     * and changes how fragments filter and react to taps.
     */
    private boolean isPower = false;
    private String partyOrgId = "";

    private ArrayList<BranchInfo> mBranchList = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_shift_partyorg;
    }

    @Override
    protected IPartyOrgListPresenter initPresenter() {
        PartyOrgListPresenter mPresenter = new PartyOrgListPresenter();
        mPresenter.setModule(new PartyOrgListModule());
        mPresenter.onAttachView(this);
        return mPresenter;
    }

    @Override
    protected void initViewAndData(Intent savedInstanceState) {
        setToolBar(mToolBar, "选择组织", true);
        mPic = BitmapFactory.decodeResource(getResources(), R.drawable.iv_arrow_into);
        Bundle mBundle = savedInstanceState.getExtras();
        if (mBundle != null) {
            isPower = mBundle.getBoolean("isPower");
        }
        // The typed-name option appears only when IntUtil.isOne on the user's perms with 9 is true
        // and the screen is not in power mode.
        if (IntUtil.isOne(Constant.getPerms(), 9) && !isPower)
            mTvOut.setVisibility(View.VISIBLE);
        else
            mTvOut.setVisibility(View.GONE);
        mTvOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.startActivityForResult(PartyOrgListActivity.this, PartyOrgInputActivity.class, null, INPUT_CODE);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);
        // A typed name is forwarded unchanged as this screen's own result, so the caller gets
        // outerOrgName instead of toOrgId.
        if (requestCode == INPUT_CODE && resultCode == RESULT_OK) {
            if (resultData != null) {
                setResult(RESULT_OK, resultData);
                finish();
            }
        }
    }

    @Override
    protected void readyStartPresenter() {
        // Nothing is requested unless a user is logged in with a party org and a role; the
        // breadcrumb then stays empty.
        if (Constant.isIsLogin() && Constant.getUser() != null
                && Constant.getUser().getPartyOrg() != null
                && Constant.getUser().getRole() != null) {
            if (isPower) {
                String ruleId = "" + Constant.getRuleId();
                String time = "" + System.currentTimeMillis();
                // request signature: hex digest of key + role id + timestamp
                String params = "YOUR_SIGN_KEY" + ruleId + time;
                String sign = ShaUtil.bin2hex(params);
                // Argument order matters: the module reads userId, token, roleId, time and sign
                // from positions 0 to 4.
                mPresenter.loadPowerData(Constant.getUserId(), Constant.getToken(), ruleId, time, sign);
            } else {
                partyOrgId = Constant.getUser().getPartyOrg().getId();
                // The module casts position 0 to String and position 1 to Integer.
                mPresenter.getList(partyOrgId, Constant.getUser().getRole().getRank());
            }
        }
    }

    @Override
    public void updateList(List<BranchInfo> list) {
        // The whole list is kept so every later fragment can filter its own level from it.
        mBranchList = (ArrayList<BranchInfo>) list;
        if (list != null && list.size() > 0) {
            BranchInfo mInfo = list.get(0);
            changeFragment(false, mInfo.getName(), mInfo.getId(), mInfo.getParent());
        }
    }

    /**
     * Updates the breadcrumb and replaces the shown level. Titles are reset to the normal colour;
     * if one has the id parId, everything after it is removed, trimming the deeper path. Example:
     * with [A(1), arrow, B(5)] and a child C of A whose parent is 1, the trail becomes [A], then
     * gains an arrow and the red title C, giving [A, arrow, C]. isFirst clears the trail first.
     */
    public void changeFragment(boolean isFirst, String text, int treeLevel, int parId) {
        if (isFirst) {
            mLayout.removeAllViews();
        }
        if (mLayout.getChildCount() > 0) {
            for (int i = 0; i < mLayout.getChildCount(); i++) {
                View v = mLayout.getChildAt(i);
                if (v instanceof TextView) {
                    TextView mTv = (TextView) v;
                    mTv.setTextColor(AppUtil.getColor(R.color.color_1c252a));
                }
                if (v.getId() == parId) {
                    removeChild(mLayout, i);
                    break;
                }
            }
        }
        if (mLayout.getChildCount() != 0) {
            addImage();
        }
        addTitle(text, AppUtil.getColor(R.color.color_dd292a), treeLevel, text);
        addFragment(treeLevel, text, mBranchList);
    }

    /**
     * Removes the child after index i until i is the last child, one view per recursive call, so
     * trimming n views nests n calls.
     */
    private void removeChild(ViewGroup mGroup, int i) {
        int con = mGroup.getChildCount();
        if (con > i + 1) {
            mGroup.removeView(mGroup.getChildAt(i + 1));
            removeChild(mGroup, i);
        }

    }

    private void addImage() {
        ImageView mIve = new ImageView(this);
        mIve.setImageBitmap(mPic);
        mIve.setPadding(20, 10, 20, 10);
        mLayout.addView(mIve);
    }

    private void addTitle(final String text, int color, final int id, final String name) {
        final TextView mTv = new TextView(this);
        mTv.setText(text);
        mTv.setTextColor(color);
        // The view id is the branch id, which changeFragment matches against parId.
        mTv.setId(id);
        // Tapping a crumb only recolours and reloads that level; the deeper crumbs stay until
        // changeFragment trims them.
        mTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLayout.getChildCount() >= 1) {
                    for (int i = 0; i < mLayout.getChildCount(); i++) {
                        View child = mLayout.getChildAt(i);
                        if (child instanceof TextView) {
                            TextView mTv = (TextView) child;
                            mTv.setTextColor(AppUtil.getColor(R.color.color_1c252a));
                        }
                    }
                }
                mTv.setTextColor(AppUtil.getColor(R.color.color_dd292a));
                addFragment(id, name, mBranchList);
            }
        });
        mLayout.addView(mTv);
    }

    private void addFragment(int treeLevel, String name, ArrayList<BranchInfo> list) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction ft = manager.beginTransaction();
        ft.replace(R.id.frame_layout, PartyOrgContentFragment.newInstance(treeLevel, name, list, isPower));
        ft.commit();
    }

    /**
     * Ends the picker with the parent level's name, the branch's full name and its id as a decimal
     * string under toOrgId.
     */
    public void setChoosePosition(BranchInfo mInfo, String name) {
        Intent mIntent = new Intent();
        mIntent.putExtra("parentName", name);
        mIntent.putExtra("name", mInfo.getFullName());
        mIntent.putExtra("toOrgId", mInfo.getId() + "");
        setResult(RESULT_OK, mIntent);
        finish();
    }


    @Override
    public void empty() {

    }
}
