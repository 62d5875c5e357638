/*
 * Hosts two lecture list pages in a ViewPager under a tab bar. Each page is a LectureFragment
 * built with a different id argument. The tab bar and pager stay in step through two listeners:
 * picking a tab moves the pager, and a swipe moves the selected tab. The inner adapter reads the
 * activity's fragments and titles lists, so both are filled before the adapter is set.
 */
package com.ixnetec.partybuilding.module.community.lecture;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.base.ZnzbActivity;
import com.ixnetec.partybuilding.base.ZnzbActivityPresenter;
import com.ixnetec.partybuilding.module.life.branchpage.TabEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：微党课列表
 */
public class LectureActivity extends ZnzbActivity<ZnzbActivityPresenter> {

    @BindView(R.id.toolBar)
    RelativeLayout mToolBar;
    @BindView(R.id.tabLayout)
    CommonTabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    /**
     * titles and fragments are paired by index: the first title goes with newInstance(1), the
     * second with newInstance(0). The adapter and the tab data both index them by position, so the
     * two lists must stay the same length.
     */
    private List<String> titles = new ArrayList<>();
    List<Fragment> fragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    @Override
    protected void initViewAndData(Intent intent) {
        setToolBar(mToolBar, "微党课", true);
        titles.add("最热");
        titles.add("最新");

        fragments.add(LectureFragment.newInstance(1));
        fragments.add(LectureFragment.newInstance(0));
        LecturePageAdapter adapter = new LecturePageAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        // There is one tab entry per title, so the tab count matches the page count.
        for (int i = 0; i < titles.size(); i++) {
            mTabEntities.add(new TabEntity(titles.get(i)));
        }
        mTabLayout.setTabData(mTabEntities);
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Selects the first page, which holds the fragment created with id 1.
        mViewPager.setCurrentItem(0);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_lecture;
    }

    @Override
    protected ZnzbActivityPresenter initPresenter() {
        return null;
    }

    @Override
    protected void readyStartPresenter() {

    }

    class LecturePageAdapter extends FragmentPagerAdapter {

        public LecturePageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance built in initViewAndData rather than creating a new one, so a
            // position always maps to the same fragment.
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
