package com.ixnetec.partybuilding.module.mine.integral;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnetec.partybuilding.R;

/**
 * Binds the points-guide activity's views with ButterKnife: each field is looked up by id as a
 * required view, and the two header layouts get debounced click listeners that call onViewClicked.
 * It keeps the two clickable views so unbind can remove their listeners after the activity's
 * fields are cleared.
 */
public class IntegralGuideActivity_ViewBinding<T extends IntegralGuideActivity> implements Unbinder {
  protected T target;

  private View leftLayoutView;

  private View rightLayoutView;

  public IntegralGuideActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at once if the layout lacks the id, so a layout change that drops a
    // view shows up here rather than as a later null.
    view = Utils.findRequiredView(source, R.id.left_layout, "field 'mLeftLayout' and method 'onViewClicked'");
    target.mLeftLayout = Utils.castView(view, R.id.left_layout, "field 'mLeftLayout'", FrameLayout.class);
    leftLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_layout, "field 'mRightLayout' and method 'onViewClicked'");
    target.mRightLayout = Utils.castView(view, R.id.right_layout, "field 'mRightLayout'", FrameLayout.class);
    rightLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.integral_total, "field 'mTvTotal'", TextView.class);
    target.mTvToday = Utils.findRequiredViewAsType(source, R.id.integral_today, "field 'mTvToday'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLeftLayout = null;
    target.mRightLayout = null;
    target.mRecyclerView = null;
    target.mTvTotal = null;
    target.mTvToday = null;

    // Listeners are removed from the saved views because the activity's own fields were nulled
    // just above.
    leftLayoutView.setOnClickListener(null);
    leftLayoutView = null;
    rightLayoutView.setOnClickListener(null);
    rightLayoutView = null;

    this.target = null;
  }
}
