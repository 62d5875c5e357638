/*
 * Lets the user pick one member from the party organization tree and returns that choice to the
 * calling screen. Setup reads the logged-in user's org, and readyStartPresenter asks the presenter
 * for its branch list. updateList then opens the first branch, and each step into a branch adds a
 * clickable title to a breadcrumb row and swaps a ShitfMemberFragment into the frame. A keyword
 * search shows its hits in a fragment of their own, and the confirm button returns whatever
 * chooseUser last stored.
 */
package com.ixnetec.partybuilding.module.affairs.shift.member;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnetec.common.AppUtil.AppUtil;
import com.ixnetec.common.utils.SoftInputUtil;
import com.ixnetec.common.utils.StringUtils;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.base.ZnzbActivity;
import com.ixnetec.partybuilding.cons.Constant;
import com.ixnetec.partybuilding.module.affairs.shift.content.ShitfMemberFragment;
import com.ixnetec.partybuilding.module.life.branchpage.number.bean.NumberBean;
import com.ixnetec.partybuilding.module.mine.branch.bean.BranchInfo;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class ShiftMemberActivity extends ZnzbActivity<ShiftMemberContract.IShiftMemberPresenter> implements ShiftMemberContract.IShiftMemberView {

    @BindView(R.id.toolBar)
    RelativeLayout mToolBar;
    @BindView(R.id.right_layout)
    FrameLayout mRightLayout;
    @BindView(R.id.right_text)
    TextView mRightText;

    @BindView(R.id.title_layout)
    LinearLayout mLayout;//标题

    @BindView(R.id.edit_framework)
    EditText mEditBranch;

    @BindView(R.id.search_framework)
    TextView mTvBranch;

    private BranchInfo chooseUser;//选中的成员
    private int curId;//选中的支部组织id
    private String partyOrgId = "";//党组织id
    private String partyOrgName = "";//党组织名称
    private String curBranch = "";//选中的支部
    private Bitmap mPic;
    /**
     * Full branch list from the last updateList call. It starts empty and is handed to every
     * fragment opened from the breadcrumb, so a fragment built before loading gets an empty list.
     */
    private ArrayList<BranchInfo> mBranchList = new ArrayList<>();

    @Override
    protected ShiftMemberContract.IShiftMemberPresenter initPresenter() {
        ShiftMemberPresenter presenter = new ShiftMemberPresenter();
        presenter.setModule(new ShiftMemberModule());
        presenter.onAttachView(this);
        return presenter;
    }

    @Override
    protected void initViewAndData(Intent intent) {
        setToolBar(mToolBar, "选择成员列表", true);
        mPic = BitmapFactory.decodeResource(getResources(), R.drawable.iv_arrow_into);

        mRightText.setText("确定");
        mRightLayout.setVisibility(View.VISIBLE);
        mRightLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                result();
            }
        });

        // The org id and name are filled in only when a user is logged in and has an org and a
        // role; otherwise they stay empty and neither the list load nor a search is sent.
        if (Constant.isIsLogin()) {
            if (Constant.getUser() != null && Constant.getUser().getPartyOrg() != null && Constant.getUser().getRole()!= null) {
                partyOrgId = Constant.getUser().getPartyOrg().getId();
                partyOrgName = Constant.getUser().getPartyOrg().getFullName();
            }
        }
    }

    /*
    返回数据
     */
    private void result() {
        if (chooseUser == null) {
            showToast("请选择成员");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("userName", chooseUser.getName());
        // The member id is sent as a String while userPartyId below stays an int, so the receiving
        // screen must read each with the matching getter.
        intent.putExtra("userId", chooseUser.getId() + "");
        if (chooseUser.getUser() != null) {
            intent.putExtra("userAvater", chooseUser.getUser().getAvatar());
        }
        intent.putExtra("userParty", curBranch);
        intent.putExtra("userPartyId", curId);

        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void readyStartPresenter() {
        // An empty org id means the checks in initViewAndData failed; those same checks ensured
        // getRole() was non-null when the id was set.
        if (!StringUtils.isEmpty(partyOrgId)) {
            mPresenter.getList(partyOrgId, Constant.getUser().getRole().getRank());
        }
    }

    @Override
    public void updateList(List<BranchInfo> list) {
        mBranchList = (ArrayList<BranchInfo>) list;
        // Only a non-empty list opens a fragment, and its first entry becomes the start of the
        // breadcrumb.
        if (list != null && list.size() > 0) {
            BranchInfo branchInfo = list.get(0);
            changeFragment(false, branchInfo.getName(), branchInfo.getId(), branchInfo.getParent());
        }
    }

    @Override
    public void updateSearchList(List<NumberBean> list) {
        // Search hits become BranchInfo objects that carry the member's id, name and avatar. They
        // are shown with id -1 under the org name, and the title trail is left as it is.
        ArrayList<BranchInfo> branchInfoList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            NumberBean numberBean = list.get(i);
            BranchInfo branchInfo = new BranchInfo();
            // The hit's id arrives as a String and is parsed here, so a non-numeric id throws
            // NumberFormatException.
            branchInfo.setId(Integer.parseInt(numberBean.getId()));
            branchInfo.setName(numberBean.getRealName());
            BranchInfo.User user = new BranchInfo.User();
            user.setAvatar(numberBean.getAvatar());
            branchInfo.setUser(user);
            branchInfoList.add(branchInfo);
        }
        addFragment(-1, partyOrgName, null, branchInfoList);
    }

    /**
     * Stores the member, branch name and branch id that result() puts into the returned Intent;
     * each call replaces the earlier choice.
     */
    public void chooseUser(BranchInfo chooseUser, String curBranch, int curId) {
        this.chooseUser = chooseUser;
        this.curBranch = curBranch;
        this.curId = curId;
    }

    /*
    更新fragment界面
     */
    public void changeFragment(boolean isSearch, String name, int id, int parrentId) {
        // A search-mode call clears the whole breadcrumb, so the new title becomes the only one.
        if (isSearch) {
            mLayout.removeAllViews();
        }
        // Walks the trail, resetting titles to the normal colour, until a view's id equals
        // parrentId, then cuts everything after it. Example: trail A, arrow, B, arrow, C and a new
        // branch whose parent is B: the match is at index 2, indices 3 and 4 go, and the steps
        // below append an arrow and the new title. With no match nothing is cut.
        if (mLayout.getChildCount() > 0) {
            for (int j = 0; j < mLayout.getChildCount(); j++) {
                View view = mLayout.getChildAt(j);
                if (view instanceof TextView) {
                    ((TextView) view).setTextColor(AppUtil.getColor(R.color.color_1c252a));
                }
                if (view.getId() == parrentId) {
                    removeChild(mLayout, j);
                    break;
                }
            }
        }
        // An arrow goes in only when the trail is not empty, so the first title has no separator
        // before it.
        if (mLayout.getChildCount() != 0) {
            addImage();
        }
        // The new title gets the highlight colour and the branch id as its view id, which later
        // calls match against parrentId.
        addTitle(name, AppUtil.getColor(R.color.color_dd292a), id);
        addFragment(id, name, mBranchList, null);
    }

    /**
     * Removes the child after position once per recursive call until position is the last index.
     * Example: 5 children, position 2: index 3 is removed twice, leaving 3.
     */
    private void removeChild(ViewGroup group, int position) {
        int count = group.getChildCount();
        if (count > position + 1) {
            group.removeView(group.getChildAt(position + 1));
            removeChild(group, position);
        }
    }

    /*
    添加标题
     */
    private void addTitle(final String title, int color, final int id) {
        TextView textView = new TextView(this);
        textView.setText(title);
        textView.setTextColor(color);
        textView.setId(id);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A title click only recolours the trail and reopens that branch's fragment;
                // titles after it stay until changeFragment cuts them.
                if (mLayout.getChildCount() >= 1) {
                    for (int j = 0; j < mLayout.getChildCount(); j++) {
                        View v = mLayout.getChildAt(j);
                        if (v instanceof TextView) {
                            ((TextView) v).setTextColor(AppUtil.getColor(R.color.color_1c252a));
                        }
                    }
                }
                ((TextView) view).setTextColor(AppUtil.getColor(R.color.color_dd292a));
                addFragment(id, title, mBranchList, null);
            }
        });
        mLayout.addView(textView);
    }

    /*
    添加图标
     */
    private void addImage() {
        ImageView imageView = new ImageView(this);
        imageView.setImageBitmap(mPic);
        imageView.setPadding(20, 10, 20, 10);
        mLayout.addView(imageView);
    }

    /*
      添加fragment
     */
    private void addFragment(int id, String title, ArrayList<BranchInfo> mBranchList, ArrayList<BranchInfo> branchInfoList) {
        // Whatever is in frame_layout is replaced. In the calls here one list is null: branch
        // views pass the full list, search passes the hit list.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        ShitfMemberFragment fragment = ShitfMemberFragment.newInstance(id, title, mBranchList, branchInfoList);
        transaction.replace(R.id.frame_layout, fragment);
        transaction.commit();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_framework;
    }

    @OnClick(R.id.search_framework)
    public void onViewClicked(View view) {
        // The cleaned text is the keyword. When it is empty, nothing happens.
        String search = StringUtils.replaceBlank(mEditBranch.getText().toString());
        if (StringUtils.isEmpty(search)) {
            return;
        }
        SoftInputUtil.closeSoftInput(this);
        mLayout.setFocusable(true);
        mLayout.setFocusableInTouchMode(true);
        //请求获取焦点
        mLayout.requestFocus();
        //请求在触摸时获取焦点
        mLayout.requestFocusFromTouch();

        if (!StringUtils.isEmpty(partyOrgId)) {
            mPresenter.getSearchData(partyOrgId, search);
        }
    }
}
