/*
 * Connects SettingActivity to its layout. The constructor looks up each required view in source,
 * assigns the toolbar, logout container, version label and cache label to the activity's fields,
 * and attaches a debouncing click listener to six rows that all call the same onViewClicked. It
 * keeps its own references to those six views so that unbind can detach their listeners, then
 * clears the activity fields and its target. Calling unbind a second time throws.
 */
package com.ixnetec.partybuilding.module.mine.setting;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnetec.partybuilding.R;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  protected T target;

  private View logoutLayoutView;
  private View checkoutView;
  private View resetView;
  private View opinionView;
  private View helpView;
  private View clearView;

  public SettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an error naming the field or method when its id is absent from
    // the layout, so a layout that drops one of these ids breaks the screen at bind time.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'mToolBar'", RelativeLayout.class);
    // The logout container is both a field and a click target, so it is looked up once and then
    // cast to FrameLayout.
    view = Utils.findRequiredView(source, R.id.logout_layout, "field 'mLogout' and method 'onViewClicked'");
    target.mLogout = Utils.castView(view, R.id.logout_layout, "field 'mLogout'", FrameLayout.class);
    logoutLayoutView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so one double tap
    // does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvServion = Utils.findRequiredViewAsType(source, R.id.setting_versionName, "field 'mTvServion'", TextView.class);
    target.mTvCache = Utils.findRequiredViewAsType(source, R.id.setting_cache_size, "field 'mTvCache'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setting_checkout, "method 'onViewClicked'");
    checkoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_reset, "method 'onViewClicked'");
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_opinion, "method 'onViewClicked'");
    opinionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_help, "method 'onViewClicked'");
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_clear, "method 'onViewClicked'");
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag; it is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolBar = null;
    target.mLogout = null;
    target.mTvServion = null;
    target.mTvCache = null;

    // Listeners are removed so these views no longer hold callbacks that reference the activity.
    logoutLayoutView.setOnClickListener(null);
    logoutLayoutView = null;
    checkoutView.setOnClickListener(null);
    checkoutView = null;
    resetView.setOnClickListener(null);
    resetView = null;
    opinionView.setOnClickListener(null);
    opinionView = null;
    helpView.setOnClickListener(null);
    helpView = null;
    clearView.setOnClickListener(null);
    clearView = null;

    this.target = null;
  }
}
