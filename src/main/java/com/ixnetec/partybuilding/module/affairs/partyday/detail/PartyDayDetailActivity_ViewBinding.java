/*
 * Connects PartyDayDetailActivity's annotated fields and its onViewClicked handler to the views in
 * its layout. The constructor looks up each view by id and fails with a message naming the field
 * when a required view is missing. It then attaches debouncing click listeners to the emcee,
 * content and meeting_person views, and all three forward to onViewClicked. unbind reverses this:
 * it sets every field to null, removes the three listeners and drops the target, so a second call
 * throws IllegalStateException.
 */
package com.ixnetec.partybuilding.module.affairs.partyday.detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnetec.partybuilding.R;

public class PartyDayDetailActivity_ViewBinding<T extends PartyDayDetailActivity> implements Unbinder {
  protected T target;

  /**
   * These three fields keep the clickable views so unbind can remove their listeners;
   * meeting_person has no field on the activity, so this is the only reference to it.
   */
  private View view2131296432;

  private View view2131296502;

  private View view2131296933;

  public PartyDayDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'mToolBar'", RelativeLayout.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLayout'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTvTitle'", TextView.class);
    target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.startTime, "field 'mTvStartTime'", TextView.class);
    target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.endTime, "field 'mTvEndTime'", TextView.class);
    target.mTvPlace = Utils.findRequiredViewAsType(source, R.id.place, "field 'mTvPlace'", TextView.class);
    // Looked up once as a plain View, so the same instance serves as the field, after castView
    // checks that it is a TextView, and as the click source.
    view = Utils.findRequiredView(source, R.id.emcee, "field 'mTvEmcee' and method 'onViewClicked'");
    target.mTvEmcee = Utils.castView(view, R.id.emcee, "field 'mTvEmcee'", TextView.class);
    view2131296502 = view;
    // DebouncingOnClickListener ignores a click that arrives too soon after the one before, so a
    // rapid double tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvEmceeStatus = Utils.findRequiredViewAsType(source, R.id.emcee_status, "field 'mTvEmceeStatus'", TextView.class);
    target.mTvPlanCount = Utils.findRequiredViewAsType(source, R.id.planCount, "field 'mTvPlanCount'", TextView.class);
    target.mTvFactCount = Utils.findRequiredViewAsType(source, R.id.factCount, "field 'mTvFactCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.content, "field 'mTvContent' and method 'onViewClicked'");
    target.mTvContent = Utils.castView(view, R.id.content, "field 'mTvContent'", TextView.class);
    view2131296432 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvFiles = Utils.findRequiredViewAsType(source, R.id.files, "field 'mTvFiles'", TextView.class);
    target.mFilesLayout = Utils.findRequiredViewAsType(source, R.id.file_layout, "field 'mFilesLayout'", LinearLayout.class);
    // Only the handler is bound here and no field, which is why the failure message names just the
    // method.
    view = Utils.findRequiredView(source, R.id.meeting_person, "method 'onViewClicked'");
    view2131296933 = view;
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

    target.mToolBar = null;
    target.mLayout = null;
    target.mTvTitle = null;
    target.mTvStartTime = null;
    target.mTvEndTime = null;
    target.mTvPlace = null;
    target.mTvEmcee = null;
    target.mTvEmceeStatus = null;
    target.mTvPlanCount = null;
    target.mTvFactCount = null;
    target.mTvContent = null;
    target.mTvFiles = null;
    target.mFilesLayout = null;

    // Listeners are removed before the references are dropped, so the detached views no longer
    // call into the activity.
    view2131296502.setOnClickListener(null);
    view2131296502 = null;
    view2131296432.setOnClickListener(null);
    view2131296432 = null;
    view2131296933.setOnClickListener(null);
    view2131296933 = null;

    this.target = null;
  }
}
