/*
 * Hosts the message and to-do screens as two swipeable tabs. A TabLayout is tied to a ViewPager
 * whose adapter serves fragments and titles from two lists, which initViewAndData fills once. The
 * caller may pick the opening tab with an int "index" extra.
 */
package com.ixnetec.partybuilding.module.mine.notify;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.RelativeLayout;

import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.base.ZnzbActivity;
import com.ixnetec.partybuilding.base.ZnzbActivityPresenter;
import com.ixnetec.partybuilding.module.mine.need.NeedFragment;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * description  消息 通知界面
 */
public class NotifyActivity extends ZnzbActivity<ZnzbActivityPresenter> {

    @BindView(R.id.toolBar)
    RelativeLayout mToolBar;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    /**
     * titles and fragments are parallel lists read by the same position, so both must keep the
     * same length and order.
     */
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Tab to open first; it stays 0, the message tab, when the intent has no extras.
     */
    private int index = 0;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_main_life;
    }

    @Override
    protected ZnzbActivityPresenter initPresenter() {
        // The activity loads nothing itself; the notification tab builds its own presenter.
        return null;
    }

    @Override
    protected void readyStartPresenter() {

    }

    @Override
    protected void initViewAndData(Intent data) {
        setToolBar(mToolBar, "消息与待办", true);

        titles.add("消息");
        titles.add("待办");

        fragments.add(new NotifyFragment());
        fragments.add(new NeedFragment());

        ShiftAdapter adapter = new ShiftAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        // This runs after setAdapter so the tabs are built from the adapter's page titles.
        mTabLayout.setupWithViewPager(mViewPager);
        Bundle bundle = data.getExtras();
        if (bundle != null)
            index = bundle.getInt("index");
        mViewPager.setCurrentItem(index);
    }

    class ShiftAdapter extends FragmentPagerAdapter {

        public ShiftAdapter(FragmentManager fm) {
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
}
