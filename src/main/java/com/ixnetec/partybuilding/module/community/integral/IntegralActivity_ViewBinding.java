/*
 * Finds the four views IntegralActivity uses in the inflated layout, writes them into its
 * package-visible fields, and clears them again on unbind. Each lookup is required, so a missing
 * id or a view of the wrong type fails when binding, and the error names the field in quotes.
 */
package com.ixnetec.partybuilding.module.community.integral;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnetec.partybuilding.R;

/**
 * 积分排名
 */

public class IntegralActivity_ViewBinding<T extends IntegralActivity> implements Unbinder {
    protected T target;

    public IntegralActivity_ViewBinding(T target, View source) {
        this.target = target;

        // The quoted text is used only to describe the field in the error raised when the id is
        // missing or has another type.
        target.left_layout = Utils.findRequiredViewAsType(source, R.id.left_layout, "field 'left_layout'",
                FrameLayout.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'",
                TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'",
                ViewPager.class);
        target.mLayoutRight = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'mLayoutRight'",
                FrameLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // unbind works once; because target is nulled at the end, a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.left_layout = null;
        target.mTabLayout = null;
        target.mViewPager = null;
        target.mLayoutRight = null;

        this.target = null;
    }
}
