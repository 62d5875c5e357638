/*
 * Wires left_layout and right_layout to onViewClicked through debounced listeners. It binds no
 * fields, because CalendarDetailActivity finds its RecyclerView itself. unbind detaches both
 * listeners.
 */
package com.ixnetec.partybuilding.module.mine.calendar;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnetec.partybuilding.R;

public class CalendarDetailActivity_ViewBinding<T extends CalendarDetailActivity> implements Unbinder {
  protected T target;

  private View leftLayout;

  private View rightLayout;

  public CalendarDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.left_layout, "method 'onViewClicked'");
    leftLayout = view;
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


    // The listeners are removed so the views stop forwarding clicks to the activity after unbind.
    leftLayout.setOnClickListener(null);
    leftLayout = null;
    rightLayout.setOnClickListener(null);
    rightLayout = null;

    this.target = null;
  }
}
