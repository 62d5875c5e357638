/*
 * Binds the detail activity's annotated fields to views found under a source view and sends taps
 * on four views to its onViewClicked. The constructor looks up each required view and keeps the
 * clickable ones. unbind later detaches their listeners and clears the target's fields.
 */
package com.ixnetec.partybuilding.module.index.InformationDetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnetec.partybuilding.R;

public class InformationDetailActivity_ViewBinding<T extends InformationDetailActivity> implements Unbinder {
  protected T target;

  /**
   * The four clickable views are kept only so unbind can remove their listeners.
   */
  private View ivCollectView;

  private View tvCommentView;

  private View ivCommentView;

  private View ivShareView;

  public InformationDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.layout = Utils.findRequiredViewAsType(source, R.id.layout_web, "field 'layout'", LinearLayout.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", RelativeLayout.class);
    View view;
    // iv_collect is both a bound field and a click source, so one lookup feeds mIvCollect and its
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'mIvCollect' and method 'onViewClicked'");
    target.mIvCollect = Utils.castView(view, R.id.iv_collect, "field 'mIvCollect'", ImageView.class);
    ivCollectView = view;
    // Each debouncing listener hands the tapped view to onViewClicked, whose switch tells the four
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLayoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'mLayoutBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_comment, "method 'onViewClicked'");
    tvCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_comment, "method 'onViewClicked'");
    ivCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    ivShareView = view;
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
    // A second unbind throws, because the first one clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layout = null;
    target.toolBar = null;
    target.mIvCollect = null;
    target.mLayoutBottom = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // activity.
    ivCollectView.setOnClickListener(null);
    ivCollectView = null;
    tvCommentView.setOnClickListener(null);
    tvCommentView = null;
    ivCommentView.setOnClickListener(null);
    ivCommentView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;

    this.target = null;
  }
}
