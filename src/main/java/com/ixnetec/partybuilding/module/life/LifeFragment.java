/*
 * Tab for the circle's feed: a ViewPager of two LifeContentFragment pages (types 1 and 2) under a
 * SlidingTabLayout, a publish entry shown only when the getLimit result allows it, and a branch
 * entry. The publish entry is hidden and the limit requested again on view creation and on every
 * login or logout broadcast, and the presenter answers through updateLimit. After a successful
 * publish, the forwarded result refreshes whichever tab is showing.
 */
package com.ixnetec.partybuilding.module.life;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.flyco.tablayout.SlidingTabLayout;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.base.ZnzbFragment;
import com.ixnetec.partybuilding.cons.Constant;
import com.ixnetec.partybuilding.module.life.branchpage.BranchHomePageActivity;
import com.ixnetec.partybuilding.module.life.content.LifeContentFragment;
import com.ixnetec.partybuilding.module.life.publish.PublishActivity;
import com.ixnetec.partybuilding.module.mine.login.LoginActivity;
import com.ixnetec.partybuilding.utils.IntentUtils;

/**
 * 党建圈: the circle's posts (all, recommended) in LifeContentFragment tabs, the publish entry when
 * getLimit allows it, and the user's branch page. PublishActivity is started from MainActivity
 * with request 10002, which MainActivity hands back here.
 */
public class LifeFragment extends ZnzbFragment<LifeContract.ILifePresenter> implements LifeContract.ILifeView, View.OnClickListener {
    public static final int REQUEST_PUBLISH = 10002;

    /**
     * The pages are created once with the fragment and kept in a field, so onActivityResult can
     * reach the current page by pager index; their order matches titles.
     */
    private final LifeContentFragment[] tabs = {LifeContentFragment.newInstance(1, ""), LifeContentFragment.newInstance(2, "")};
    private final String[] titles = {"全部", "推荐"};
    private View mPublish;
    private ViewPager mViewPager;

    /**
     * Registered for the login and logout actions in initViewAndData and unregistered in
     * onDestroy.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            loadLimit();
        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_party_circle;
    }

    @Override
    protected LifeContract.ILifePresenter initPresenter() {
        // The module is set before the view is attached, so the presenter holds both from the
        // start.
        LifePresenter presenter = new LifePresenter();
        presenter.setModule(new LifeModule());
        presenter.onAttachView(this);
        return presenter;
    }

    @Override
    protected void initViewAndData(Intent intent, Bundle arguments) {
        IntentFilter filter = new IntentFilter();
        filter.addAction("login");
        filter.addAction("logout");
        // Registered on the host activity, so onDestroy must unregister it through the same
        // activity.
        getActivity().registerReceiver(receiver, filter);
    }

    @Override
    protected void readyStartPresenter() {

    }

    //the views exist only once onCreateView has returned them
    @Override
    public void onViewCreated(View root, Bundle savedInstanceState) {
        super.onViewCreated(root, savedInstanceState);
        mPublish = root.findViewById(R.id.life_publish);
        mPublish.setOnClickListener(this);
        root.findViewById(R.id.life_branch).setOnClickListener(this);
        mViewPager = root.findViewById(R.id.life_pager);
        // The adapter hands out the same two fragment instances rather than creating new ones.
        mViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return tabs[position];
            }

            @Override
            public int getCount() {
                return tabs.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        ((SlidingTabLayout) root.findViewById(R.id.life_tabs)).setViewPager(mViewPager);
        loadLimit();
    }

    private void loadLimit() {
        // The entry is hidden first, so a logged-out user, a failed request or a result with
        // publish false all leave it hidden. Only a logged-in user triggers the request, which
        // carries their user id.
        mPublish.setVisibility(View.GONE);
        if (Constant.isIsLogin()) mPresenter.loadLimit(Constant.getUserId());
    }

    @Override
    public void updateLimit(LifeLimitInfo info) {
        mPublish.setVisibility(info.isPublish() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroy() {
        getActivity().unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Any click while logged out opens login instead of its target.
        if (!Constant.isIsLogin()) {
            IntentUtils.startActivity(getActivity(), LoginActivity.class, null);
        } else if (v.getId() == R.id.life_publish) {
            IntentUtils.startActivityForResult(getActivity(), PublishActivity.class, null, REQUEST_PUBLISH);
        } else if (Constant.getUser() != null && Constant.getUser().getPartyOrg() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("orgAdId", Constant.getUser().getPartyOrg().getId());
            bundle.putString("title", Constant.getUser().getPartyOrg().getName());
            IntentUtils.startActivity(getActivity(), BranchHomePageActivity.class, bundle);
        }
    }

    //PublishActivity's result, handed on by MainActivity: the points earned, then the feed reloads
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PUBLISH && resultCode == Activity.RESULT_OK) {
            // Missing data counts as zero points, and only the page currently shown is refreshed.
            int points = data != null ? data.getIntExtra("point", 0) : 0;
            tabs[mViewPager.getCurrentItem()].setRefresh(points);
        }
    }
}
