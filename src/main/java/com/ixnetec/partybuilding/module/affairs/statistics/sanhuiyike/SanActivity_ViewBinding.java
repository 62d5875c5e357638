/*
 * Connects SanActivity's four view fields to the views with matching ids under source, and clears
 * them again on unbind. findRequiredViewAsType fails, quoting the field name, if a view is missing
 * or of another type.
 */
package com.ixnetec.partybuilding.module.affairs.statistics.sanhuiyike;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.ixnetec.partybuilding.R;

public class SanActivity_ViewBinding<T extends SanActivity> implements Unbinder {
  protected T target;

  public SanActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mLayoutLeft = Utils.findRequiredViewAsType(source, R.id.left_layout, "field 'mLayoutLeft'", FrameLayout.class);
    target.mLayoutRight = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'mLayoutRight'", FrameLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLayoutLeft = null;
    target.mLayoutRight = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    this.target = null;
  }
}
