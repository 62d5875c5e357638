/*
 * Fills ColumnActivity's four view fields with views looked up by id in the source view, and
 * unbind clears those fields again.
 */
package com.ixnetec.partybuilding.module.index.column;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.ixnetec.partybuilding.R;

public class ColumnActivity_ViewBinding<T extends ColumnActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws an error that names the field when the id is missing or the view has
   * another type.
   */
  public ColumnActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'mToolBar'",
        RelativeLayout.class);
    target.mTabStrip = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabStrip'",
        SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'",
        ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'",
        TabLayout.class);
  }

  /**
   * Works only once per binding: the first call sets target to null, so a second call throws.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolBar = null;
    target.mTabStrip = null;
    target.mViewPager = null;
    target.mTabLayout = null;

    this.target = null;
  }
}
