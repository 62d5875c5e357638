/*
 * Shows a browsable tree of branches. On start it sends a signed request for the full branch list.
 * It then shows one level at a time in a replaceable content fragment, while a row of titles and
 * arrow images records the path taken. updateList opens the first returned branch as the root, the
 * content fragment calls changeFragment when a branch with children is tapped, and tapping a path
 * title shows that level again. The search button sends the stripped text through the same
 * presenter, and searchList shows the hits in a fragment built with level -1. mBranchList is the
 * shared full list that each level fragment filters.
 */
package com.ixnetec.partybuilding.module.affairs.online.branch;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixnetec.common.AppUtil.AppUtil;
import com.ixnetec.common.utils.SoftInputUtil;
import com.ixnetec.common.utils.StringUtils;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.base.ZnzbActivity;
import com.ixnetec.partybuilding.cons.Constant;
import com.ixnetec.partybuilding.module.affairs.online.branch.OnlineBranchContract.IOnlineBranchModule;
import com.ixnetec.partybuilding.module.affairs.online.branch.OnlineBranchContract.IOnlineBranchPresenter;
import com.ixnetec.partybuilding.module.affairs.online.branch.OnlineBranchContract.IOnlineBranchView;
import com.ixnetec.partybuilding.module.mine.branch.bean.BranchInfo;
import com.ixnetec.partybuilding.utils.ShaUtil;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

public class OnlineBranchActivity extends ZnzbActivity<IOnlineBranchPresenter> implements IOnlineBranchView {
    @BindView(R.id.edit_framework)
    EditText mEditBranch;
    @BindView(R.id.toolBar)
    RelativeLayout mToolBar;
    @BindView(R.id.title_layout)
    LinearLayout mLayout;
    @BindView(R.id.search_framework)
    TextView mTvBranch;
    /**
     * Arrow bitmap decoded once in initViewAndData and reused by every separator that addImage
     * creates.
     */
    private Bitmap mPic;
    /**
     * Full branch list from the last updateList call; each level fragment receives it and filters
     * it by parent id.
     */
    private ArrayList<BranchInfo> mBranchList = new ArrayList<>();

    @Override
    protected IOnlineBranchPresenter initPresenter() {
        // The module is set and the view attached before the presenter is returned, since loadData
        // and onSuccess go through both.
        OnlineBranchPresenter presenter = new OnlineBranchPresenter();
        IOnlineBranchModule module = new OnlineBranchModule();
        presenter.setModule(module);
        presenter.onAttachView(this);
        return presenter;
    }

    @Override
    protected void initViewAndData(Intent intent) {
        setToolBar(mToolBar, "下属支部", true);
        mPic = BitmapFactory.decodeResource(getResources(), R.drawable.iv_arrow_into);
    }

    /**
     * Appends a path title whose view id is the branch id; changeFragment finds it by that id as a
     * parentId, and a click uses the id to reload that level.
     */
    private void addTitle(String titleName, int color, final int id) {
        TextView tv = new TextView(this);
        tv.setText(titleName);
        tv.setTextColor(color);
        tv.setId(id);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //更改点击item的颜色
                if (mLayout.getChildCount() >= 1) {
                    // Every title is reset to the normal color before the clicked one is marked,
                    // so only one title is highlighted; arrow images are skipped by the instanceof
                    // check.
                    for (int i = 0; i < mLayout.getChildCount(); i++) {
                        View view = mLayout.getChildAt(i);
                        if (view instanceof TextView) {
                            ((TextView) view).setTextColor(AppUtil.getColor(R.color.color_1c252a));
                        }
                    }
                }
                ((TextView)v).setTextColor(AppUtil.getColor(R.color.color_dd292a));
                // The view id doubles as the tree level, so the new fragment lists this branch's
                // children from the full list.
                addFragment(id, mBranchList, null);
            }
        });
        mLayout.addView(tv);
    }

    private void addImage() {
        ImageView iv = new ImageView(this);
        iv.setImageBitmap(mPic);
        iv.setPadding(20, 10, 20, 10);
        mLayout.addView(iv);
    }

    /**
     * replace rather than add keeps a single content fragment in frame_layout; treeLevel -1 with a
     * null infoList selects search mode in the fragment.
     */
    private void addFragment(int treeLevel, ArrayList<BranchInfo> infoList, ArrayList<BranchInfo> searchList){
        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frame_layout, OnlineBranchContentFragment.newInstance(treeLevel, infoList, searchList));
        transaction.commit();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_framework;
    }

    @Override
    protected void readyStartPresenter() {
        String userId = Constant.getUserId();
        String token = Constant.getToken();
        // The numeric role id is turned into a string by concatenation, and that same string is
        // both signed and sent.
        String roleId = Constant.getRuleId() + "";
        String time = String.valueOf(System.currentTimeMillis());
        // The sign is computed over a fixed prefix, then roleId, then time; the same roleId and
        // time strings are sent beside it, so they must not change after this line.
        String sign = ShaUtil.bin2hex("SIGN_SALT_PLACEHOLDER" + roleId + time);
        // Five arguments select the full-list request in both the presenter and the module; their
        // order must stay userId, token, roleId, time, sign.
        mPresenter.loadData(userId, token, roleId, time, sign);
    }

    /**
     * If isRemove is true, the breadcrumb is cleared first. Otherwise the title whose id equals
     * parentId is kept and everything after it is removed. Example: with A > B > C and parentId
     * = A, B, C and their separators go, giving A > name.
     */
    public void changeFragment(boolean isRemove, String name, int id, int parentId) {
        if(isRemove) {
            mLayout.removeAllViews();
        }
        // If no child's id equals parentId, nothing is removed and the new title is appended after
        // the whole existing path.
        if(mLayout.getChildCount() > 0) { //点击了切换
            for (int i = 0; i < mLayout.getChildCount(); i++) {
                View view = mLayout.getChildAt(i);
                if (view instanceof TextView) {
                    ((TextView) view).setTextColor(AppUtil.getColor(R.color.color_1c252a));
                }
                // Colors are reset only up to the matching title because the loop stops there;
                // everything after it is removed anyway.
                if (view.getId() == parentId) {
                    removeChild(mLayout, i);
                    break;
                }
            }
        }
        // An arrow goes before the new title only when something precedes it, so the first title
        // has no leading separator.
        if (mLayout.getChildCount() != 0) {
            addImage();
        }
        addTitle(name, AppUtil.getColor(R.color.color_dd292a), id);
        addFragment(id, mBranchList, null);
    }

    /**
     * Removes every child after childPosition, one per recursive call, always taking the child
     * right after it. Example: with five children and position 0, four calls remove indexes 1 each
     * time, leaving one child.
     */
    private void removeChild(ViewGroup viewParent, int childPosition){
        int childCount = viewParent.getChildCount();
        int moveTimes = childPosition + 1;
        if(childCount > moveTimes){
            View views = viewParent.getChildAt(moveTimes);
            viewParent.removeView(views);
            removeChild(viewParent, childPosition);
        }
    }

    @Override
    public void updateList(List<BranchInfo> branchList) {
        // Stored before changeFragment so the fragment built there receives the new list; the cast
        // requires the list to be an ArrayList.
        mBranchList = (ArrayList) branchList;
        if (branchList.size() > 0) {
            // The first entry is taken as the root; on the first load the layout is empty, so its
            // title is added without a separator.
            BranchInfo branchInfo = branchList.get(0);
            changeFragment(false, branchInfo.getName(), branchInfo.getId(), branchInfo.getParent());
        }
    }

    @Override
    public void searchList(List<BranchInfo> branchList){
        // Level -1 with no full list makes the fragment show only the search hits, and the path
        // row is left unchanged.
        addFragment(-1, null, (ArrayList)branchList);
    }

    @OnClick(R.id.search_framework)
    public void onViewClicked(View view) {
        // Blanks are stripped before the emptiness check, so input of only
        // whitespace sends no request.
        String searchText = StringUtils.replaceBlank(mEditBranch.getText().toString());
        if (StringUtils.isEmpty(searchText)) {
            return;
        }

        SoftInputUtil.closeSoftInput(this);
        showProgressDialog("");
        // Giving the toolbar focus takes focus away from the edit field once the keyboard is
        // closed.
        mToolBar.setFocusable(true);           //设置可以获得焦点
        mToolBar.setFocusableInTouchMode(true);//设置触摸屏 点击
        mToolBar.requestFocus();            //请求焦点
        mToolBar.requestFocusFromTouch();      //请求焦点
        // A single argument selects the search request in the presenter and the module.
        mPresenter.loadData(searchText);
    }
}
