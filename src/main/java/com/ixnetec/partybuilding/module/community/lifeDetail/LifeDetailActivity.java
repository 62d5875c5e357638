/*
 * Screen for one community activity: it reads the activity id from the launching intent and asks
 * the presenter for the details, adding the user id when logged in. From the returned LifeInfo it
 * fills the header text, status badge, counts and action button, and builds a two-tab pager below
 * them. The button either starts login or, after confirmation, sends a signed join request, and
 * type (set from the activity status in updateList) decides whether that join is a reservation or
 * a sign-in. A successful join or login triggers a fresh fetch, which rebuilds the whole view.
 * Loading, empty and error states are shown through loadDataLayout.
 */
package com.ixnetec.partybuilding.module.community.lifeDetail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ganxin.library.LoadDataLayout;
import com.ixnetec.common.AppUtil.AppUtil;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.base.ZnzbActivity;
import com.ixnetec.partybuilding.cons.Constant;
import com.ixnetec.partybuilding.module.community.activity.bean.LifeInfo;
import com.ixnetec.partybuilding.module.community.content.HeaderViewPagerFragment;
import com.ixnetec.partybuilding.module.community.lifeDetail.ILifeDetailContract.ILifeDetailPresenter;
import com.ixnetec.partybuilding.module.community.lifeDetail.ILifeDetailContract.ILifeDetailView;
import com.ixnetec.partybuilding.module.community.lifeDetail.content.DetailCommentFragment;
import com.ixnetec.partybuilding.module.community.lifeDetail.content.LifeContentFragment;
import com.ixnetec.partybuilding.module.mine.login.LoginActivity;
import com.ixnetec.partybuilding.utils.IntentUtils;
import com.ixnetec.partybuilding.utils.ShaUtil;
import com.ixnetec.partybuilding.utils.TimeUtils;
import com.ixnetec.partybuilding.view.HeaderViewPager;

import java.util.ArrayList;
import java.util.List;

public class LifeDetailActivity extends ZnzbActivity<ILifeDetailPresenter>
        implements ILifeDetailView {

    @BindView(R.id.toolBar)
    RelativeLayout mToolBar;
    @BindView(R.id.tv_title)
    AppCompatTextView mTvTitle;
    @BindView(R.id.tv_status)
    AppCompatTextView mTvStatus;
    @BindView(R.id.tv_sponsor)
    AppCompatTextView mTvSponsor;
    @BindView(R.id.tv_start_date)
    AppCompatTextView mTvStartTime;
    @BindView(R.id.tv_end_date)
    AppCompatTextView mTvEndTime;
    @BindView(R.id.tv_address)
    AppCompatTextView mTvAddress;
    @BindView(R.id.tv_people)
    AppCompatTextView mTvPeople;
    @BindView(R.id.btn_action)
    Button mBtn;
    @BindView(R.id.tv_people_number)
    AppCompatTextView mTvNumber;
    @BindView(R.id.loadDataLayout)
    LoadDataLayout loadDataLayout;

    /**
     * updateList sets this to 2 while the activity is in progress; it also picks the dialog and
     * toast wording.
     */
    private int type = 1; // type == 1 ,则为活动预约
    /**
     * Stays 0 when the intent carries no extras.
     */
    private int id; // 活动id
    private static final int LOGIN_CODE = 1002;

    @BindView(R.id.headerViewPager)
    HeaderViewPager scrollableLayout;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    List<HeaderViewPagerFragment> fragments;
    public List<String> titles;

    /**
     * A single listener instance, so updateList can remove it before adding it again. On each page
     * change it hands the selected fragment to the header scroller, relying on fragments being
     * indexed like the tabs.
     */
    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            scrollableLayout.setCurrentScrollableContainer(fragments.get(position));
        }
    };

    /**
     * The module is set and this activity attached as the view before the presenter is returned.
     */
    @Nullable
    @Override
    protected ILifeDetailPresenter initPresenter() {
        LifeDetailPresenter presenter = new LifeDetailPresenter();
        presenter.setModule(new LifeDetailModule());
        presenter.onAttachView(this);
        return presenter;
    }

    @Override
    public void setLoadDataLayoutStatus(int status) {
        // loadDataLayout is null whenever the views are unbound, so status calls arriving then are
        // dropped.
        if(loadDataLayout != null)
            loadDataLayout.setStatus(status);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_life_detail;
    }

    @Override
    protected void initViewAndData(Intent intent) {
        setToolBar(mToolBar, "活动详情", true);

        Bundle bundle = intent.getExtras();
        if(bundle != null){
            id = bundle.getInt("id");
        }

        // Tab titles, indexed in the same order as the fragments that updateList builds.
        titles = new ArrayList<>();
        titles.add("详情");
        titles.add("互动");

        // The loading state stays until a view callback replaces it; the reload listener simply
        // reruns the fetch.
        loadDataLayout.setStatus(LoadDataLayout.LOADING);
        loadDataLayout.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int status) {
                readyStartPresenter();
            }
        });
    }

    @Override
    protected void readyStartPresenter() {
        // Passing two arguments makes the presenter use the per-user request, one argument the
        // anonymous request.
        if (Constant.isIsLogin()) { // 已经登陆
            mPresenter.getLifeDetail(id, Constant.getUserId());
        } else {
            mPresenter.getLifeDetail(id);
        }
    }

    @Override
    public void joinSuccess() {
        if (type == 1) {
            showToast("预约成功");
        } else {
            showToast("签到成功");
        }
        // The button is disabled at once, and the refetch then restores its label, enabled state
        // and the counts for the new state.
        mBtn.setEnabled(false);
        mPresenter.getLifeDetail(id, Constant.getUserId());
    }


    @Override
    public void updateList(int action, LifeInfo bean) {
        loadDataLayout.setStatus(LoadDataLayout.SUCCESS);
        mTvTitle.setText(bean.getTheme());
        mTvSponsor.setText("主办方：" + bean.getSponsor());

        mTvStartTime.setText(TimeUtils.longToAll(bean.getStartDate()));
        mTvEndTime.setText(TimeUtils.longToAll(bean.getEndDate()));
        mTvAddress.setText("活动地点：" + bean.getPlace());
        mTvPeople.setText("参与人员：" + bean.getStaff());

        // Default label for the ended branch, which sets none of its own. Example: status 0 with
        // haveReady 0 gives an enabled reserve button and type 1; status 1 with haveReport 1 gives
        // a disabled signed-in button and type 2; any other status disables the button and leaves
        // type unchanged.
        String btnStr = "已结束";
        if (bean.getStatus() == 0) {//表示未开始
            if (bean.getHaveReady() == 0) {//用户没有预约过
                mBtn.setEnabled(true);
                btnStr = "预约";
            } else { //预约过
                mBtn.setEnabled(false);
                btnStr = "已预约";
            }
            type = 1;
            mTvStatus.setText("未开始");
            mTvNumber.setText("预约人数：" + bean.getReadyCount() + "人");

            mTvStatus.setTextColor(AppUtil.getColor(R.color.white));
            mTvStatus.setBackgroundResource(R.drawable.ing_radius_3dp);
        } else if (bean.getStatus() == 1) {//表示正在进行
            if (bean.getHaveReport() == 0) {//用户没有报到过
                mBtn.setEnabled(true);
                btnStr = "签到";
            } else { // 报到过
                mBtn.setEnabled(false);
                btnStr = "已签到";
            }
            type = 2;
            mTvStatus.setText("进行中");
            mTvNumber.setText("签到人数：" + bean.getReportCount() + "人");

            mTvStatus.setTextColor(AppUtil.getColor(R.color.white));
            mTvStatus.setBackgroundResource(R.drawable.ing_radius_3dp);
        } else {//已结束
            mTvStatus.setText("已结束");
            mBtn.setEnabled(false);
            mTvNumber.setText("参与人数：" + bean.getReportCount() + "人");

            mTvStatus.setTextColor(AppUtil.getColor(R.color.color_bcbcbc));
            mTvStatus.setBackgroundResource(R.drawable.over_radius_3dp);
        }

        mBtn.setText(btnStr);

        // Each call builds fresh fragments and a fresh adapter; the content page gets the whole
        // bean, the comment page only its id.
        fragments = new ArrayList<>();
        LifeContentFragment contentFragment = LifeContentFragment.newInstance(bean);
        DetailCommentFragment commentFragment = DetailCommentFragment.newInstance(bean.getId());
        fragments.add(contentFragment);
        fragments.add(commentFragment);

        FragmentStatePagerAdapter pagerAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {

            @Override
            public HeaderViewPagerFragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        };
        mViewPager.setAdapter(pagerAdapter);
        // Removing first keeps the listener registered once, even though updateList runs again
        // after every join or login refetch.
        mViewPager.removeOnPageChangeListener(pageChangeListener);
        mViewPager.addOnPageChangeListener(pageChangeListener);
        mTabLayout.setupWithViewPager(mViewPager);
        // Points the header scroller at the first fragment so it matches the first tab before any
        // page change is reported.
        scrollableLayout.setCurrentScrollableContainer(fragments.get(0));
    }

    @Override
    public void empty() {
        loadDataLayout.setStatus(LoadDataLayout.EMPTY);
    }

    @Override
    public void error() {
        loadDataLayout.setStatus(LoadDataLayout.ERROR);
    }


    /**
     * Confirmation dialog whose text follows type; only the positive button sends the join.
     */
    private void showDialog() {
        new MaterialDialog.Builder(this)
                .title("提示")
                .positiveText("确定")
                .negativeText("取消")
                .content(type == 1 ? "确定预约该活动？" : "确定签到该活动？")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        sign();
                    }
                })
                .build().show();
    }

    /**
     * When not logged in, login is started for a result with LOGIN_CODE, and a successful result
     * is handled in onActivityResult.
     */
    @OnClick({R.id.btn_action})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_action:
                if (!Constant.isIsLogin()) { // 跳转到登陆页面
                    IntentUtils.startActivityForResult(this, LoginActivity.class, null, LOGIN_CODE);
                } else { // 签到或者预约
                    showDialog();
                }
                break;
        }
    }


    private void sign() {
        String timestamp = String.valueOf(System.currentTimeMillis());
        String zlsign = "";
        // The signature input is a fixed prefix, then the activity id, then the millisecond
        // timestamp; for id 12 and timestamp 5000 the prefix is followed by "125000". The hashed
        // text and the same timestamp are both sent.
        zlsign = "YOUR_SIGN_SALT" + id + timestamp;
        zlsign = ShaUtil.bin2hex(zlsign);

        // Argument order and types match the casts in LifeDetailModule.joinLife, which is why the
        // user id is turned into a String here.
        mPresenter.join(id, type, Constant.getUserId() + "", Constant.getToken(), timestamp, zlsign);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful login, the details are refetched with the user id so the button
        // reflects this user's reservation or sign-in.
        if(requestCode == LOGIN_CODE && resultCode == Activity.RESULT_OK){
            mPresenter.getLifeDetail(id, Constant.getUserId());
        }else if(requestCode == 1004 && resultCode == Activity.RESULT_OK){
            // Results with request code 1004 go to the fragment on the current page; this needs
            // the fragments built by updateList.
            fragments.get(mViewPager.getCurrentItem()).onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Request code 200 ties this permission request to requestPermissionSucceed below.
     */
    public void getPermissions(){
        requestPermissions(200, R.array.sdCard_camera_runtime_permissions);
    }

    @Override
    protected void requestPermissionSucceed(int requestCode, List<String> permissions) {
        super.requestPermissionSucceed(requestCode, permissions);
        if(requestCode == 200){
            // Assumes index 0 holds the LifeContentFragment, as updateList builds it, and that
            // updateList has already run.
            LifeContentFragment contentFragment = (LifeContentFragment) fragments.get(0);
            contentFragment.gotoPush();
        }
    }
}
