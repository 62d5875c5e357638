/*
 * Binds the toolbar, tab layout, pager and right-button views of a ShiftActivity from its root
 * view, and nulls them again on unbind as ButterKnife's Unbinder contract expects.
 */
package com.ixnetec.partybuilding.module.affairs.shift;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnetec.partybuilding.R;

public class ShiftActivity_ViewBinding<T extends ShiftActivity> implements Unbinder {
  protected T target;

  public ShiftActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field if the id is missing or the view
    // is not of the given type. ShiftActivity uses all five fields without null checks.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'mToolBar'", RelativeLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mLayoutRight = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'mLayoutRight'", FrameLayout.class);
    target.mTvRigth = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'mTvRigth'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is set to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolBar = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mLayoutRight = null;
    target.mTvRigth = null;

    this.target = null;
  }
}
