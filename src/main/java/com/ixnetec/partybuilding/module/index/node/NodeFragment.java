/*
 * Pages through a column's child nodes with a ViewPager and TabLayout: one ContentFragment per
 * child, titled by its node name. The adapter reads the titles and fragments lists by index, so
 * both lists must stay the same length and in step. Pages are added when a "list" of children is
 * found in the saved instance state, and notifyDataSetChanged then refreshes pager and tabs. No
 * presenter is used.
 */
package com.ixnetec.partybuilding.module.index.node;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.base.ZnzbFragment;
import com.ixnetec.partybuilding.base.ZnzbFragmentPresenter;
import com.ixnetec.partybuilding.module.community.content.ContentFragment;
import com.ixnetec.partybuilding.module.index.bean.NodeInfo;

import java.util.ArrayList;
import java.util.List;

public class NodeFragment extends ZnzbFragment<ZnzbFragmentPresenter> {


    ViewPager mViewPager;
    TabLayout mTabLayout;
    private List<NodeInfo.Children> children;
    /**
     * Parallel to fragments: index i holds the tab title for page i.
     */
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private NodeAdapter adapter;

    public static NodeFragment newInstance(ArrayList<NodeInfo.Children> children) {
        NodeFragment fragment = new NodeFragment();
        Bundle args = new Bundle();
        // The children are stored as a Parcelable list under the "list" key.
        args.putParcelableArrayList("list", children);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_node;
    }

    @Override
    protected ZnzbFragmentPresenter initPresenter() {
        // No presenter is created, so readyStartPresenter has nothing to start.
        return null;
    }

    @Override
    protected void readyStartPresenter() {

    }

    @Override
    protected void initViewAndData(Intent intent, Bundle savedInstanceState) {
        adapter = new NodeAdapter(getChildFragmentManager());
        mViewPager.setAdapter(adapter);
        // setupWithViewPager builds the tabs from getPageTitle, so the tabs follow the adapter
        // contents.
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.setCurrentItem(0);
        if (savedInstanceState != null) {
            children = savedInstanceState.getParcelableArrayList("list");
            if (children != null && children.size() > 0) {
                for (int i = 0; i < children.size(); i++) {
                    NodeInfo.Children children = this.children.get(i);
                    titles.add(children.getNodeName());
                    fragments.add(ContentFragment.newInstance(children.getId(), 4));
                }
                // Without this call, the pager and tabs keep the count of zero they read when the
                // adapter was set.
                adapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * FragmentPagerAdapter keeps each page fragment alive. A position indexes straight into
     * fragments and titles.
     */
    class NodeAdapter extends FragmentPagerAdapter {


        public NodeAdapter(FragmentManager fm) {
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
