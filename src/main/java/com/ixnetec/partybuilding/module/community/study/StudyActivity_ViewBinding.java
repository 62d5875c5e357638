/*
 * Connects StudyActivity's view fields to the layout and routes both card buttons to
 * onViewClicked. The constructor looks up each view by id in the source view; the quoted
 * description is used in the error when a required view is missing or has the wrong type. unbind
 * clears every field and both click listeners, and may run only once.
 */
package com.ixnetec.partybuilding.module.community.study;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.stone.card.library.CardSlidePanel;
import com.ixnetec.partybuilding.R;

public class StudyActivity_ViewBinding<T extends StudyActivity> implements Unbinder {
  protected T target;

  /**
   * The button views are kept here so unbind can remove their listeners after the activity fields
   * are nulled.
   */
  private View unRemView;

  private View remView;

  public StudyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.slidePanel = Utils.findRequiredViewAsType(source, R.id.image_slide_panel, "field 'slidePanel'", CardSlidePanel.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'mToolBar'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.card_unremember, "field 'btnUnRem' and method 'onViewClicked'");
    target.btnUnRem = Utils.castView(view, R.id.card_unremember, "field 'btnUnRem'", TextView.class);
    unRemView = view;
    // This debouncing listener and the activity's own canPress flag both guard against repeated
    // presses.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_remember, "field 'btnRem' and method 'onViewClicked'");
    target.btnRem = Utils.castView(view, R.id.card_remember, "field 'btnRem'", TextView.class);
    remView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTotalPage = Utils.findRequiredViewAsType(source, R.id.tv_totalPage, "field 'mTvTotalPage'", TextView.class);
    target.mTvRem = Utils.findRequiredViewAsType(source, R.id.tv_rem, "field 'mTvRem'", TextView.class);
    target.mTvUnRem = Utils.findRequiredViewAsType(source, R.id.tv_unrem, "field 'mTvUnRem'", TextView.class);
    target.mLayoutTotal = Utils.findRequiredViewAsType(source, R.id.total_layout, "field 'mLayoutTotal'", LinearLayout.class);
    target.mLayoutBottom = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'mLayoutBottom'", LinearLayout.class);
    target.mLayoutNone = Utils.findRequiredViewAsType(source, R.id.study_none_layout, "field 'mLayoutNone'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of touching released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.slidePanel = null;
    target.mToolBar = null;
    target.btnUnRem = null;
    target.btnRem = null;
    target.mTvTotalPage = null;
    target.mTvRem = null;
    target.mTvUnRem = null;
    target.mLayoutTotal = null;
    target.mLayoutBottom = null;
    target.mLayoutNone = null;

    unRemView.setOnClickListener(null);
    unRemView = null;
    remView.setOnClickListener(null);
    remView = null;

    this.target = null;
  }
}
