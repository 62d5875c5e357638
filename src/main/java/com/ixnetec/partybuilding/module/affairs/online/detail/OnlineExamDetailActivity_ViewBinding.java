/*
 * Connects OnlineExamDetailActivity's annotated fields and its click handler to the views of an
 * inflated layout. The constructor looks up each required view by id, assigns the ten view fields,
 * and gives each of four rows a listener that forwards to onViewClicked. unbind undoes all of
 * this: it nulls the fields, detaches the listeners and drops the target, and calling it a second
 * time throws.
 */
package com.ixnetec.partybuilding.module.affairs.online.detail;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnetec.partybuilding.R;

public class OnlineExamDetailActivity_ViewBinding<T extends OnlineExamDetailActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here means the bindings were already
   * released.
   */
  protected T target;

  /**
   * Kept so unbind can remove the listener set on this row; the three view fields below do the
   * same for the other rows.
   */
  private View view2131297009;

  private View view2131297007;

  private View view2131297006;

  private View view2131297008;

  /**
   * target is final because the anonymous listeners capture it.
   */
  public OnlineExamDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from source or the view has another
    // class; the quoted text names the field in that error.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'mToolBar'", RelativeLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.online_exam_detail_title, "field 'mTvTitle'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.online_exam_detail_time, "field 'mTvTime'", TextView.class);
    target.mTvBranchParty = Utils.findRequiredViewAsType(source, R.id.branch_party_count, "field 'mTvBranchParty'", TextView.class);
    target.mTvBranch = Utils.findRequiredViewAsType(source, R.id.branch_count, "field 'mTvBranch'", TextView.class);
    target.mTvParty = Utils.findRequiredViewAsType(source, R.id.party_count, "field 'mTvParty'", TextView.class);
    target.mTvPartyCourse = Utils.findRequiredViewAsType(source, R.id.party_course_count, "field 'mTvPartyCourse'", TextView.class);
    target.mTvMiddleStudy = Utils.findRequiredViewAsType(source, R.id.middle_study_count, "field 'mTvMiddleStudy'", TextView.class);
    target.mTvPartyMeeting = Utils.findRequiredViewAsType(source, R.id.party_meeting_count, "field 'mTvPartyMeeting'", TextView.class);
    target.mTvReview = Utils.findRequiredViewAsType(source, R.id.review_count, "field 'mTvReview'", TextView.class);
    view = Utils.findRequiredView(source, R.id.online_exam_detail_session_layout, "method 'onViewClicked'");
    view2131297009 = view;
    // DebouncingOnClickListener filters out rapid repeated clicks, so a quick double tap does not
    // open the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.online_exam_detail_middle_layout, "method 'onViewClicked'");
    view2131297007 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.online_exam_detail_meeting_layout, "method 'onViewClicked'");
    view2131297006 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.online_exam_detail_review_layout, "method 'onViewClicked'");
    view2131297008 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already cleared and fails here instead of touching released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolBar = null;
    target.mTvTitle = null;
    target.mTvTime = null;
    target.mTvBranchParty = null;
    target.mTvBranch = null;
    target.mTvParty = null;
    target.mTvPartyCourse = null;
    target.mTvMiddleStudy = null;
    target.mTvPartyMeeting = null;
    target.mTvReview = null;

    // Each listener is removed before its view reference is dropped, so the row no longer holds a
    // listener that captures the activity.
    view2131297009.setOnClickListener(null);
    view2131297009 = null;
    view2131297007.setOnClickListener(null);
    view2131297007 = null;
    view2131297006.setOnClickListener(null);
    view2131297006 = null;
    view2131297008.setOnClickListener(null);
    view2131297008 = null;

    this.target = null;
  }
}
