/*
 * Assigns LectureActivity's toolbar, tab layout and pager fields from views found by id in source,
 * failing if one is missing. unbind sets them and the target back to null, so a second unbind
 * throws.
 */
package com.ixnetec.partybuilding.module.community.lecture;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.ixnetec.partybuilding.R;

public class LectureActivity_ViewBinding<T extends LectureActivity> implements Unbinder {
  protected T target;

  public LectureActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'mToolBar'", RelativeLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", CommonTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because target is cleared at the end of unbind, this check stops a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolBar = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    this.target = null;
  }
}
