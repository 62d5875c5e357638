/*
 * Hosts four session-list tabs in a swipeable pager under one toolbar. The titles and fragments
 * are built in matching order, and the inner adapter serves both by position to the ViewPager,
 * while SlidingTabLayout draws its tabs from that pager. The screen has no presenter of its own,
 * so each tab's fragment loads its own data.
 */
package com.ixnetec.partybuilding.module.affairs.sessions;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.base.ZnzbActivity;
import com.ixnetec.partybuilding.base.ZnzbActivityPresenter;

import java.util.ArrayList;
import java.util.List;

public class SessionsActivity extends ZnzbActivity<ZnzbActivityPresenter> {

    @BindView(R.id.toolBar)
    RelativeLayout mToolBar;
    @BindView(R.id.tabLayout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    /**
     * The titles and fragments lists are paired by index: the title at position i labels the
     * fragment at position i, so they must always grow together.
     */
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void initViewAndData(Intent intent) {
        setToolBar(mToolBar, "三会一课", true);

        titles.add("支部党员大会");
        titles.add("支部委员会");
        titles.add("党小组会");
        titles.add("党课");

        // Each fragment's position (0 to 3) is also its type, which the list fragment sends to the
        // server to choose which kind of session to list.
        fragments.add(SessionsListFragment.instance(0,titles.get(0)));
        fragments.add(SessionsListFragment.instance(1,titles.get(1)));
        fragments.add(SessionsListFragment.instance(2,titles.get(2)));
        fragments.add(SessionsListFragment.instance(3,titles.get(3)));

        // SlidingTabLayout结合ViewPager结合fragment
        LifeAdapter adapter = new LifeAdapter(getSupportFragmentManager());
        // The adapter must be set before setViewPager, because SlidingTabLayout reads the page
        // count and titles from the pager's adapter and throws if there is none.
        mViewPager.setAdapter(adapter);
        mTabLayout.setViewPager(mViewPager);
        mViewPager.setCurrentItem(0);
    }


    /**
     * Reads straight from the activity's lists, so the pages and tab titles come from whatever
     * initViewAndData put into them.
     */
    class LifeAdapter extends FragmentPagerAdapter {
        public LifeAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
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
    }

    @Override
    protected ZnzbActivityPresenter initPresenter() {
        // Returns no presenter and readyStartPresenter does nothing, so this activity starts no
        // requests itself.
        return null;
    }

    @Override
    protected void readyStartPresenter() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_sessions;
    }

}
