/*
 * Ties SanBranchActivity's seven view fields to views found by id under source. It routes clicks
 * on choose_year, left_layout, tv_tixing and tv_cuiban to onViewClicked through ButterKnife's
 * DebouncingOnClickListener, which ignores rapid repeat clicks. The four clicked views are kept in
 * their own fields so unbind can detach the listeners. unbind then nulls everything and refuses a
 * second call.
 */
package com.ixnetec.partybuilding.module.affairs.statistics.sanhuiyike.detail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ganxin.library.LoadDataLayout;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.view.LineView;

public class SanBranchActivity_ViewBinding<T extends SanBranchActivity> implements Unbinder {
  protected T target;

  private View view2131296404;

  private View view2131296787;

  private View view2131297411;

  private View view2131297352;

  public SanBranchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and then cast, because the same view serves both the field and
    // the listener; the message names both for the error.
    view = Utils.findRequiredView(source, R.id.choose_year, "field 'mTvYear' and method 'onViewClicked'");
    target.mTvYear = Utils.castView(view, R.id.choose_year, "field 'mTvYear'", TextView.class);
    view2131296404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.left_layout, "field 'mLayoutLeft' and method 'onViewClicked'");
    target.mLayoutLeft = Utils.castView(view, R.id.left_layout, "field 'mLayoutLeft'", FrameLayout.class);
    view2131296787 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLayoutRight = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'mLayoutRight'", FrameLayout.class);
    target.lineView = Utils.findRequiredViewAsType(source, R.id.lineView, "field 'lineView'", LineView.class);
    target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.loadDataLayout, "field 'loadDataLayout'", LoadDataLayout.class);
    // tv_tixing and tv_cuiban have no field in the activity, only a listener, so their views are
    // held only here.
    view = Utils.findRequiredView(source, R.id.tv_tixing, "method 'onViewClicked'");
    view2131297411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cuiban, "method 'onViewClicked'");
    view2131297352 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvYear = null;
    target.mTvTitle = null;
    target.mTvStatus = null;
    target.mLayoutLeft = null;
    target.mLayoutRight = null;
    target.lineView = null;
    target.loadDataLayout = null;

    // Removing the listeners stops the views from calling into the activity after unbinding.
    view2131296404.setOnClickListener(null);
    view2131296404 = null;
    view2131296787.setOnClickListener(null);
    view2131296787 = null;
    view2131297411.setOnClickListener(null);
    view2131297411 = null;
    view2131297352.setOnClickListener(null);
    view2131297352 = null;

    // Nulling target makes a repeated unbind throw at the check above.
    this.target = null;
  }
}
