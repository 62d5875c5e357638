/*
 * Connects ElectionDetailActivity's annotated view fields to views found under a source view, and
 * sends clicks on three rows to onViewClicked. The constructor looks up each required view by id
 * and type, assigns the field, and for the clickable rows keeps the view and installs a debouncing
 * listener. unbind reverses all of this: it nulls the fields, removes the listeners and drops the
 * target, and a second call throws.
 */
package com.ixnetec.partybuilding.module.affairs.election.detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnetec.partybuilding.R;

public class ElectionDetailActivity_ViewBinding<T extends ElectionDetailActivity> implements Unbinder {
  /**
   * Set to null by unbind; that null is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener; the same holds for the two fields below.
   */
  private View mMeetingPersonView;

  private View mAgendaView;

  private View mMeetingRecordView;

  /**
   * Each findRequiredViewAsType throws when the id is missing from the layout or has a different
   * view type, and the quoted field name appears in that error.
   */
  public ElectionDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'mToolBar'", RelativeLayout.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLayout'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTvTitle'", TextView.class);
    target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.startTime, "field 'mTvStartTime'", TextView.class);
    target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.endTime, "field 'mTvEndTime'", TextView.class);
    target.mTvPlace = Utils.findRequiredViewAsType(source, R.id.place, "field 'mTvPlace'", TextView.class);
    target.mTvEmcee = Utils.findRequiredViewAsType(source, R.id.emcee, "field 'mTvEmcee'", TextView.class);
    target.mTvRecorder = Utils.findRequiredViewAsType(source, R.id.recorder, "field 'mTvRecorder'", TextView.class);
    target.mTvPlanCount = Utils.findRequiredViewAsType(source, R.id.planCount, "field 'mTvPlanCount'", TextView.class);
    target.mTvFactCount = Utils.findRequiredViewAsType(source, R.id.factCount, "field 'mTvFactCount'", TextView.class);
    // The clickable rows are fetched as plain View first and cast afterwards, so that one lookup
    // serves both the field assignment and the listener registration.
    view = Utils.findRequiredView(source, R.id.meeting_person, "field 'mTvMeetingPerson' and method 'onViewClicked'");
    target.mTvMeetingPerson = Utils.castView(view, R.id.meeting_person, "field 'mTvMeetingPerson'", TextView.class);
    mMeetingPersonView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on the row launches one
    // screen rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.agenda, "field 'mTvAgenda' and method 'onViewClicked'");
    target.mTvAgenda = Utils.castView(view, R.id.agenda, "field 'mTvAgenda'", TextView.class);
    mAgendaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.meeting_record, "field 'mTvMeetingRecord' and method 'onViewClicked'");
    target.mTvMeetingRecord = Utils.castView(view, R.id.meeting_record, "field 'mTvMeetingRecord'", TextView.class);
    mMeetingRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mTvContent'", TextView.class);
    target.mTvFiles = Utils.findRequiredViewAsType(source, R.id.files, "field 'mTvFiles'", TextView.class);
    target.mFilesLayout = Utils.findRequiredViewAsType(source, R.id.file_layout, "field 'mFilesLayout'", LinearLayout.class);
    target.mTvMeeting = Utils.findRequiredViewAsType(source, R.id.meetingCount, "field 'mTvMeeting'", TextView.class);
  }

  /**
   * Throws IllegalStateException if called after the bindings were already cleared.
   */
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
    target.mTvRecorder = null;
    target.mTvPlanCount = null;
    target.mTvFactCount = null;
    target.mTvMeetingPerson = null;
    target.mTvAgenda = null;
    target.mTvMeetingRecord = null;
    target.mTvContent = null;
    target.mTvFiles = null;
    target.mFilesLayout = null;
    target.mTvMeeting = null;

    // Removing the listeners stops these views from keeping a reference to the activity through
    // the anonymous callbacks.
    mMeetingPersonView.setOnClickListener(null);
    mMeetingPersonView = null;
    mAgendaView.setOnClickListener(null);
    mAgendaView = null;
    mMeetingRecordView.setOnClickListener(null);
    mMeetingRecordView = null;

    this.target = null;
  }
}
