/*
 * Wires AnalysisActivity's views to its fields and routes taps on tv_next and tv_post to
 * onViewClicked, then undoes all of it in unbind. The constructor looks each view up in the given
 * source, and the findRequired helpers fail if a view is absent. unbind clears the fields and
 * listeners and drops the target, so a second call throws.
 */
package com.ixnetec.partybuilding.module.community.test.analysis;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnetec.partybuilding.R;

public class AnalysisActivity_ViewBinding<T extends AnalysisActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listeners; tv_post has no field on the activity.
   */
  private View tvNextView;
  private View tvPostView;

  public AnalysisActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'mToolBar'", RelativeLayout.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mTvNumber'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onViewClicked'");
    target.mTvNext = Utils.castView(view, R.id.tv_next, "field 'mTvNext'", TextView.class);
    tvNextView = view;
    // The debouncing listener passes the tap to doClick, which hands the view to onViewClicked,
    // where its id picks next or previous.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_post, "method 'onViewClicked'");
    tvPostView = view;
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
    // target is nulled at the end of unbind, so this guard turns a repeated unbind into an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolBar = null;
    target.mTvNumber = null;
    target.mTvTitle = null;
    target.mTvNext = null;

    tvNextView.setOnClickListener(null);
    tvNextView = null;
    tvPostView.setOnClickListener(null);
    tvPostView = null;

    this.target = null;
  }
}
