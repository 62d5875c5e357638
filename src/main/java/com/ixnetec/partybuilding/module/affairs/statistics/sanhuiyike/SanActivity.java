/*
 * Shows a tabbed statistics screen with four pages. Each page is a SanContentFragment built with
 * an index string from "0" to "3", and each is paired by list position with one of four tab
 * titles. initViewAndData fills both lists and hands them to the ViewPager through LifeAdapter.
 * SlidingTabLayout then reads its titles from that adapter. Activity results are passed on to the
 * fragment of the page in view.
 */
package com.ixnetec.partybuilding.module.affairs.statistics.sanhuiyike;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.base.ZnzbActivity;
import com.ixnetec.partybuilding.base.ZnzbActivityPresenter;
import com.ixnetec.partybuilding.module.affairs.statistics.sanhuiyike.fragment.SanContentFragment;

import java.util.ArrayList;
import java.util.List;

public class SanActivity extends ZnzbActivity<ZnzbActivityPresenter> {
    @BindView(R.id.left_layout)
    FrameLayout mLayoutLeft;
    @BindView(R.id.right_layout)
    FrameLayout mLayoutRight;
    @BindView(R.id.tabLayout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    /**
     * Runs parallel to fragments: entry i is the label of page i. Both lists must stay the same
     * length, or getPageTitle runs past the end of titles.
     */
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_statistics_sessions;
    }

    @Override
    protected void initViewAndData(Intent intentData) {
        mLayoutLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // INVISIBLE, unlike GONE, keeps the right slot's space in the title bar.
        mLayoutRight.setVisibility(View.INVISIBLE);
        titles.add("支部党员大会");
        titles.add("支部委员会");
        titles.add("党小组会");
        titles.add("党课");
        fragments.add(SanContentFragment.instance("0"));
        fragments.add(SanContentFragment.instance("1"));
        fragments.add(SanContentFragment.instance("2"));
        fragments.add(SanContentFragment.instance("3"));

        // Both lists are filled before the adapter is set, because getCount reads
        // fragments.size(). setViewPager comes after setAdapter because the tabs take their titles
        // from the adapter.
        LifeAdapter adapter = new LifeAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        mTabLayout.setViewPager(mViewPager);
        mViewPager.setCurrentItem(0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result goes to the current page's fragment whatever the request code, so each
        // fragment has to check requestCode itself.
        fragments.get(mViewPager.getCurrentItem()).onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Inner, so it reads the activity's two lists. getItem returns the prebuilt instance rather
     * than creating one.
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
    protected void readyStartPresenter() {

    }

    @Override
    protected ZnzbActivityPresenter initPresenter() {
        return null;
    }


}
