/*
 * The constructor finds viewPager and tabLayout in source and stores them in NodeFragment's fields
 * with their types, and the ButterKnife lookup throws when either view is missing.
 */
package com.ixnetec.partybuilding.module.index.node;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnetec.partybuilding.R;

/**
 * Binds fragment_node's tab strip and pager to NodeFragment's fields.
 */
public class NodeFragment_ViewBinding<T extends NodeFragment> implements Unbinder {
    protected T target;

    public NodeFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each field is assigned from the view with that id.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // unbind works once only; after it has cleared target, another call throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mViewPager = null;
        target.mTabLayout = null;

        this.target = null;
    }
}
