/*
 * Hosts a tabbed screen of transfer lists. initViewAndData sets up the toolbar, fills the parallel
 * titles and fragments lists with two or three ShiftFragment tabs, and hands them to a
 * FragmentPagerAdapter linked to the TabLayout. A right-hand toolbar button opens ShiftAddActivity
 * for a result. Any OK result is passed on to the fragment of the currently selected tab so it
 * reloads its list.
 */
package com.ixnetec.partybuilding.module.affairs.shift;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.base.ZnzbActivity;
import com.ixnetec.partybuilding.base.ZnzbActivityPresenter;
import com.ixnetec.partybuilding.cons.Constant;
import com.ixnetec.partybuilding.module.affairs.shift.add.ShiftAddActivity;
import com.ixnetec.partybuilding.utils.IntUtil;
import com.ixnetec.partybuilding.utils.IntentUtils;

import java.util.ArrayList;
import java.util.List;

public class ShiftActivity extends ZnzbActivity<ZnzbActivityPresenter> {
    RelativeLayout mToolBar;
    TabLayout mTabLayout;
    ViewPager mViewPager;
    /**
     * titles and fragments are parallel lists where index i of each belongs to tab i, so they must
     * always be added in pairs.
     */
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    FrameLayout mLayoutRight;
    TextView mTvRigth;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_main_life;
    }

    @Override
    protected void readyStartPresenter() {

    }

    @Override
    protected ZnzbActivityPresenter initPresenter() {
        // No presenter is used here, and readyStartPresenter is empty, so all loading happens
        // inside the fragments.
        return null;
    }

    @Override
    protected void initViewAndData(Intent intent) {
        setToolBar(mToolBar, "组织转接", true);
        // The button is only made visible when IntUtil.isOne holds for the user's perms and 7, but
        // the click listener below is set either way.
        if (IntUtil.isOne(Constant.getPerms(), 7)) {
            mLayoutRight.setVisibility(View.VISIBLE);
            mTvRigth.setText("新增转接");
        }
        mLayoutRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtils.startActivityForResult(ShiftActivity.this, ShiftAddActivity.class,
                        null, 9995);

            }
        });
        titles.add("转出列表");
        titles.add("转入列表");
        // The two arguments are the type and isAudit request values. They are "0"/"0" and "1"/"0"
        // here, and "1"/"1" for the review tab, which ShiftPresenter loads under a different
        // action.
        fragments.add(ShiftFragment.newInstance("0", "0"));
        fragments.add(ShiftFragment.newInstance("1", "0"));
        // The third tab exists only when there is a user whose role is not null.
        if (Constant.getUser() != null && Constant.getUser().getRole() != null) {
            titles.add("待我审核");
            fragments.add(ShiftFragment.newInstance("1", "1"));
        }
        ShiftAdapter adapter = new ShiftAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.setCurrentItem(0);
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // The result goes to the fragment of the selected tab, and the request code is not
            // checked.
            fragments.get(mViewPager.getCurrentItem()).onActivityResult(requestCode, resultCode, data);
        }

    }
}
