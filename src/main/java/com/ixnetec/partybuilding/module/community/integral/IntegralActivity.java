/*
 * Hosts the points ranking screen, with a back button, a rules link that opens a web page, and a
 * two-tab pager of branch and personal rankings. initViewAndData attaches the click listeners,
 * builds the titles and fragments lists in matching order, installs a FragmentPagerAdapter that
 * reads both lists by position, and then links the TabLayout to the pager. The four view fields
 * are filled by IntegralActivity_ViewBinding and must be set before initViewAndData runs, because
 * it uses them straight away. No presenter is created; this screen only hosts the two fragments.
 */
package com.ixnetec.partybuilding.module.community.integral;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;

import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.base.IZnzbActivityContract;
import com.ixnetec.partybuilding.base.ZnzbActivity;
import com.ixnetec.partybuilding.module.community.integral.branch.IntegralBranchFragment;
import com.ixnetec.partybuilding.module.community.integral.content.IntegralFragment;
import com.ixnetec.partybuilding.module.index.webview.WebViewActivity;
import com.ixnetec.partybuilding.net.HttpUtils;
import com.ixnetec.partybuilding.utils.IntentUtils;

import java.util.ArrayList;
import java.util.List;

public class IntegralActivity extends ZnzbActivity<IZnzbActivityContract.IZnzbActivityPresenter> {
    FrameLayout left_layout;
    TabLayout mTabLayout;
    ViewPager mViewPager;
    FrameLayout mLayoutRight;


    List<Fragment> fragments;
    public List<String> titles;

    @Override
    protected void initViewAndData(Intent savedInstanceState) {
        // The left button goes through onBackPressed, so it behaves exactly like the system back
        // key.
        left_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mLayoutRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Opens the ranking rules page of the configured backend in WebViewActivity, which
                // receives the page title and url in the bundle.
                bundle.putString("title", "排行规则");
                bundle.putString("url", HttpUtils.getHost() + "info/html/sys/rank_rule");
                IntentUtils.startActivity(IntegralActivity.this, WebViewActivity.class, bundle);
            }
        });


        //滚动tab
        titles = new ArrayList<>();
        // Titles are matched to fragments by index: index 0 is the branch ranking and index 1 is
        // the personal ranking, and getPageTitle reads titles with the same position the pager
        // uses for fragments.
        titles.add("支部排行榜");
        titles.add("个人排行榜");

        // 创建一个集合,装填Fragment
        fragments = new ArrayList<>();

        // 装填
        IntegralFragment integralFragment = IntegralFragment.newInstance();
        IntegralBranchFragment integralBranchFragment = IntegralBranchFragment.newInstance();
        // The branch fragment is added first even though it is created second, so that its
        // position matches the first title.
        fragments.add(integralBranchFragment);
        fragments.add(integralFragment);

        //ViewPager装填fragment
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // The adapter hands back the same fragment instances held in the list, and
                // getCount comes from fragments, so titles needs at least as many entries or
                // getPageTitle goes out of range.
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
        });
        // setupWithViewPager builds its tabs from the adapter's page titles, so it has to run
        // after setAdapter.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_integarl;
    }

    @Override
    protected IZnzbActivityContract.IZnzbActivityPresenter initPresenter() {
        // Returning null means this activity has no presenter, which is why readyStartPresenter is
        // left empty.
        return null;
    }

    @Override
    protected void readyStartPresenter() {

    }
}
