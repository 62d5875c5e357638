/*
 * Connects SessionsActivity's three view fields to views in the inflated layout by resource id,
 * and clears them again on unbind. The constructor fills the fields and unbind sets them to null,
 * and the pair is meant to run once each, in that order.
 */
package com.ixnetec.partybuilding.module.affairs.sessions;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.ixnetec.partybuilding.R;

public class SessionsActivity_ViewBinding<T extends SessionsActivity> implements Unbinder {
    protected T target;

    public SessionsActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view is not of
        // the requested class, so a layout change fails here and not later.
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'mToolBar'", RelativeLayout.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", SlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is cleared at the end, so calling unbind a second time reaches this throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mToolBar = null;
        target.mTabLayout = null;
        target.mViewPager = null;

        this.target = null;
    }
}
