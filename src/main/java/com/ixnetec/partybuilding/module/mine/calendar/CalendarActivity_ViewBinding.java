/*
 * Binds the three calendar views to CalendarActivity's fields. It also wires left_layout and
 * right_layout to onViewClicked through debounced listeners. References to the two clickable views
 * are kept so that unbind can detach their listeners and then null everything.
 */
package com.ixnetec.partybuilding.module.mine.calendar;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnetec.partybuilding.R;

public class CalendarActivity_ViewBinding<T extends CalendarActivity> implements Unbinder {
  protected T target;

  private View leftLayout;

  private View rightLayout;

  /**
   * target is final so the anonymous listeners can capture it.
   */
  public CalendarActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTvDaySum = Utils.findRequiredViewAsType(source, R.id.punch_tv_day_sum, "field 'mTvDaySum'", TextView.class);
    target.mTvMonth = Utils.findRequiredViewAsType(source, R.id.punch_tv_month, "field 'mTvMonth'", TextView.class);
    target.mCvCalendar = Utils.findRequiredViewAsType(source, R.id.punch_cv_calendar, "field 'mCvCalendar'", SignView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.left_layout, "method 'onViewClicked'");
    leftLayout = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the previous one has
    // been released, so a rapid double tap acts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_layout, "method 'onViewClicked'");
    rightLayout = view;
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
    // target is nulled at the end of the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvDaySum = null;
    target.mTvMonth = null;
    target.mCvCalendar = null;

    // Each listener is removed before its reference is dropped, so the view stops calling into the
    // activity.
    leftLayout.setOnClickListener(null);
    leftLayout = null;
    rightLayout.setOnClickListener(null);
    rightLayout = null;

    this.target = null;
  }
}
