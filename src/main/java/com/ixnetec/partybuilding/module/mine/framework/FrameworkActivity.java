/*
 * Shows the party organisation tree as a breadcrumb of titles separated by arrows, above a content
 * fragment. On start the presenter loads the full branch list, and updateList opens its first
 * entry. changeFragment trims the breadcrumb after the parent's title, appends an arrow and the
 * new title, and swaps in a FrameworkContentFragment. Clicking a title highlights it and reshows
 * that branch, while the search button sends the typed text to the presenter, whose results arrive
 * in searchList as a fragment built from the search list.
 */
package com.ixnetec.partybuilding.module.mine.framework;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnetec.common.AppUtil.AppUtil;
import com.ixnetec.common.utils.SoftInputUtil;
import com.ixnetec.common.utils.StringUtils;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.base.ZnzbActivity;
import com.ixnetec.partybuilding.module.mine.branch.bean.BranchInfo;
import com.ixnetec.partybuilding.module.mine.framework.content.FrameworkContentFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe：组织架构页面
 */
public class FrameworkActivity extends ZnzbActivity<IFrameworkContract.IBranchPresenter>
        implements IFrameworkContract.IBranchView {

    RelativeLayout mToolBar;
    LinearLayout mLayout;
    EditText mEditBranch;
    TextView mTvBranch;

    /**
     * Arrow image decoded once in initViewAndData and reused by every addImage call.
     */
    private Bitmap mPic;

    /**
     * Latest full branch list; every fragment opened from the breadcrumb is built from it.
     */
    private ArrayList<BranchInfo> mBranchList = new ArrayList<>();

    @Override
    protected IFrameworkContract.IBranchPresenter initPresenter() {
        FrameworkPresenter presenter = new FrameworkPresenter();
        presenter.setModule(new FrameworkModule());
        presenter.onAttachView(this);
        return presenter;
    }

    @Override
    protected void initViewAndData(Intent intent) {
        setToolBar(mToolBar, "组织架构", true);
        mPic = BitmapFactory.decodeResource(getResources(), R.drawable.iv_arrow_into);
    }

    private void addTitle(String text, int color, int fragmentId) {
        TextView titleTv = new TextView(this);
        titleTv.setText(text);
        titleTv.setTextColor(color);
        // The view id is set to the branch id, so changeFragment can find a parent's title by
        // comparing getId with oldId.
        titleTv.setId(fragmentId);
        titleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every title is reset to color_1c252a first, and then the clicked one is marked
                // with color_dd292a.
                if (mLayout.getChildCount() >= 1) {
                    for (int i = 0; i < mLayout.getChildCount(); i++) {
                        View view = mLayout.getChildAt(i);
                        if (view instanceof TextView) {
                            ((TextView) view).setTextColor(AppUtil
                                    .getColor(R.color.color_1c252a));
                        }
                    }
                }

                ((TextView) v).setTextColor(AppUtil.getColor(R.color.color_dd292a));
                addFragment(fragmentId, mBranchList, null);
            }
        });

        mLayout.addView(titleTv);
    }

    private void addImage() {
        ImageView imageView = new ImageView(this);
        imageView.setImageBitmap(mPic);
        imageView.setPadding(20, 10, 20, 10);
        mLayout.addView(imageView);
    }

    private void addFragment(int id, ArrayList<BranchInfo> list, ArrayList<BranchInfo> searchList) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        hideFragment(ft);
        // replace drops whatever fragment was in frame_layout, so only one content fragment is
        // shown at a time.
        FrameworkContentFragment newFragment = FrameworkContentFragment.newInstance(id, list, searchList);
        ft.replace(R.id.frame_layout, newFragment );
        ft.commit();
    }

    private void hideFragment(FragmentTransaction transaction) {
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_framework;
    }

    @Override
    protected void readyStartPresenter() {
        // Called with no arguments, which the presenter treats as a full load rather than a
        // search.
        mPresenter.loadData();
    }

    /**
     * 根据获取到的数据改变fragment
     * isJudge 为 true 时先清空标题栏
     */
    public void changeFragment(boolean isJudge, String name, int newId, int oldId) {
        if (isJudge) {
            mLayout.removeAllViews();
        }
        //遍历TextView设置前一个为黑色
        if (mLayout.getChildCount() > 0) {
            for (int i = 0; i < mLayout.getChildCount(); i++) {
                View view = mLayout.getChildAt(i);
                if (view instanceof TextView) {
                    ((TextView) view).setTextColor(AppUtil
                            .getColor(R.color.color_1c252a));
                }

                // The loop stops at the parent's title and drops every view after it. For example,
                // titles A, arrow, B, arrow, C with oldId equal to B's id leave A, arrow, B, to
                // which an arrow and the new title are then added.
                if (view.getId() == oldId) {
                    removeChild(mLayout, i);
                    break;
                }
            }
        }

        //根据条件设置箭头，第一层不需要
        if (mLayout.getChildCount() != 0) {
            // Arrows go only between titles, so the first title placed in an empty layout gets
            // none.
            addImage();
        }

        //设置TextView
        addTitle(name, AppUtil.getColor(R.color.color_dd292a), newId);
        addFragment(newId, mBranchList, null);
    }

    /**
     * 删除指定childView以后的数据
     */
    private void removeChild(ViewGroup layout, int index) {
        // Removes the child just after index and recurses until nothing follows it; each removal
        // shifts the next child into position index + 1.
        if (layout.getChildCount() > index + 1) {
            View v = layout.getChildAt(index + 1);
            layout.removeView(v);
            removeChild(layout,index);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void updateList(List<BranchInfo> list) {
        // The cast requires the incoming list to be an ArrayList.
        mBranchList = (ArrayList<BranchInfo>) list;
        // The list must have at least one entry; its name, id and parent become the new title, the
        // fragment id and the title to trim after.
        BranchInfo info = list.get(0);
        changeFragment(false, info.getName(), info.getId(), info.getParent());
    }

    @Override
    public void searchList(List<BranchInfo> list) {
        // Search results are shown with id -1 and no full list.
        addFragment(-1, null, (ArrayList<BranchInfo>) list);
    }

    public void onViewClicked(View view) {
        //根据输入内容查找组织，如果为空不刷新
        String content = mEditBranch.getText().toString();
        // Blanks are stripped first, so input made only of spaces counts as empty and nothing is
        // sent.
        content = StringUtils.replaceBlank(content);
        if (StringUtils.isEmpty(content)) {
            return;
        }

        SoftInputUtil.closeSoftInput(this);

        showProgressDialog("");
        // Focus moves from the search field to the toolbar.
        mToolBar.setFocusable(true);
        mToolBar.setFocusableInTouchMode(true);
        mToolBar.requestFocus();
        mToolBar.requestFocusFromTouch();
        mPresenter.loadData(content);
    }
}
