/*
 * Connects OnlineActivity's annotated fields to views in its layout and routes clicks on the right
 * layout and the live item to onViewClicked, then undoes all of this on unbind. References to the
 * two clickable views are kept so unbind can detach their listeners, and a second unbind throws.
 */
package com.ixnetec.partybuilding.module.community.online;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ganxin.library.LoadDataLayout;
import com.ixnetec.partybuilding.R;

public class OnlineActivity_ViewBinding<T extends OnlineActivity> implements Unbinder {
  protected T target;

  private View rightLayoutView;

  private View itemLiveLayoutView;

  public OnlineActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'mToolBar'", RelativeLayout.class);
    View view;
    // The right layout is both a field and a click target, so it is looked up once as a plain
    // View, then cast, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.right_layout, "field 'mRightLayout' and method 'onViewClicked'");
    target.mRightLayout = Utils.castView(view, R.id.right_layout, "field 'mRightLayout'", FrameLayout.class);
    rightLayoutView = view;
    // The debouncing listener ignores extra clicks that arrive before the first one is handled, so
    // one tap does not start two actions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.loadDataLayout, "field 'loadDataLayout'", LoadDataLayout.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.item_live_image, "field 'mImage'", ImageView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    // The live item has a click handler but no field, so only its view is kept.
    view = Utils.findRequiredView(source, R.id.item_live_layout, "method 'onViewClicked'");
    itemLiveLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolBar = null;
    target.mRightLayout = null;
    target.loadDataLayout = null;
    target.mImage = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    rightLayoutView.setOnClickListener(null);
    rightLayoutView = null;
    itemLiveLayoutView.setOnClickListener(null);
    itemLiveLayoutView = null;

    this.target = null;
  }
}
