/*
 * Shows one column's sub-columns as swipeable tabs, each tab holding a content list fragment. The
 * launching intent supplies the column id, the toolbar title and the list type.
 * readyStartPresenter asks the presenter for the column's nodes, and the presenter calls
 * updateNodeList back with them. That callback fills mList and fragments in step, then attaches a
 * ViewPager to one of two tab widgets, chosen by how many nodes came back.
 */
package com.ixnetec.partybuilding.module.index.column;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.flyco.tablayout.SlidingTabLayout;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.base.ZnzbActivity;
import com.ixnetec.partybuilding.module.community.content.ContentFragment;
import com.ixnetec.partybuilding.module.community.content.ContentFragment2;
import com.ixnetec.partybuilding.module.index.bean.ColumnInfo;
import com.ixnetec.partybuilding.module.index.column.ColumnContract.IColumnPresenter;
import com.ixnetec.partybuilding.module.index.column.ColumnContract.IColumnView;

import java.util.ArrayList;
import java.util.List;

public class ColumnActivity extends ZnzbActivity<IColumnPresenter> implements IColumnView {

    RelativeLayout mToolBar;

    SlidingTabLayout mTabStrip;

    ViewPager mViewPager;

    TabLayout mTabLayout;

    /**
     * Created only inside updateNodeList, so it stays null until the first non-empty node list
     * arrives.
     */
    private ContentAdapter mAdapter;

    /**
     * Column id from the intent extras, sent unchanged as the only argument of the node request.
     */
    private String column = "";

    private String title = "";

    // "1" pages use ContentFragment, "0" pages use ContentFragment2
    private String listType = "";

    /**
     * Nodes from the first accepted load. The adapter takes its page count and page titles from
     * this list, and getItem reads fragments by the same position, so node i pairs with fragment
     * i.
     */
    private List<ColumnInfo> mList = new ArrayList<>();

    private List<String> titles = new ArrayList<>();

    /**
     * One fragment per node, added in node order while updateNodeList walks mList.
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Gives the presenter its module and attaches this view before returning it, so updateNodeList
     * has a target when results come back.
     */
    @Override
    protected IColumnPresenter initPresenter() {
        ColumnPresenter mPresenter = new ColumnPresenter();
        mPresenter.setModule(new ColumnModule());
        mPresenter.onAttachView(this);
        return mPresenter;
    }

    /**
     * The parameter is the launching Intent, not a saved state. When it carries no extras, column,
     * title and listType keep their empty-string defaults.
     */
    @Override
    protected void initViewAndData(Intent savedInstanceState) {
        Bundle bundle = savedInstanceState.getExtras();
        if (bundle != null) {
            column = bundle.getString("column");
            title = bundle.getString("title");
            listType = bundle.getString("listType");
        }
        setToolBar(mToolBar, title, true);
    }

    @Override
    protected void readyStartPresenter() {
        mPresenter.loadNoteData(column);
    }

    /**
     * Only the first non-empty list is used; later calls return at once, so a repeated load cannot
     * add duplicate tabs. More than three nodes use the SlidingTabLayout strip and hide the
     * TabLayout; three or fewer use the TabLayout. For example, five nodes give five strip tabs
     * and two nodes give two TabLayout tabs. Each fragment receives its node id and the fixed
     * value 3.
     */
    @Override
    public void updateNodeList(List<ColumnInfo> list) {
        Log.e("TAG", "" + list);
        if (mList != null && mList.size() > 0) {
            return;
        }
        mList.addAll(list);
        mAdapter = new ContentAdapter(getSupportFragmentManager());
        if (mList.size() > 3) {
            mTabStrip.setVisibility(View.VISIBLE);
            mTabStrip.setTextSelectColor(Color.RED);
            mTabLayout.setVisibility(View.GONE);
            for (int j = 0; j < mList.size(); j++) {
                titles.add(mList.get(j).getName());
                if (listType.equals("1")) {
                    fragments.add(ContentFragment.newInstance(mList.get(j).getId(), 3));
                } else if (listType.equals("0")) {
                    fragments.add(ContentFragment2.newInstance(mList.get(j).getId(), 3, "", ""));
                }
            }
            // The adapter is attached only after fragments is filled, because getItem reads from
            // that list.
            mViewPager.setAdapter(mAdapter);
            mTabStrip.setViewPager(mViewPager);
            mViewPager.setCurrentItem(0);
        } else {
            mTabStrip.setVisibility(View.GONE);
            mTabLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < mList.size(); i++) {
                titles.add(mList.get(i).getName());
                if (listType.equals("1")) {
                    fragments.add(ContentFragment.newInstance(mList.get(i).getId(), 3));
                } else if (listType.equals("0")) {
                    fragments.add(ContentFragment2.newInstance(mList.get(i).getId(), 3, "", ""));
                }
            }

            mViewPager.setAdapter(mAdapter);
            mTabLayout.setupWithViewPager(mViewPager);
            mViewPager.setCurrentItem(0);
        }
    }

    /**
     * Serves the prebuilt fragments. Page titles are read from the node names in mList, not from
     * the titles list.
     */
    private class ContentAdapter extends FragmentPagerAdapter {

        public ContentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mList.get(position).getName();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return mList.size();
        }
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_column;
    }
}
