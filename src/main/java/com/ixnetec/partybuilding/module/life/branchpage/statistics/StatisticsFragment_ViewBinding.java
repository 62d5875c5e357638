/*
 * Connects a StatisticsFragment to its layout. The constructor looks up each required view in the
 * source view by id, checks its type and stores it in the matching fragment field. unbind later
 * clears those same fields. The two must run in that order and once each, because a second unbind
 * throws.
 */
package com.ixnetec.partybuilding.module.life.branchpage.statistics;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.view.StatisticsView;

/**
 * Holds the fragment only between construction and unbind; a null target is how unbind tells that
 * the bindings were already released.
 */
public class StatisticsFragment_ViewBinding<T extends StatisticsFragment> implements Unbinder {
  protected T target;

  public StatisticsFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is missing from source or the view is not of
    // the requested class. The quoted field name goes into that error message, so a mismatched
    // layout fails here rather than at a later use of the field.
    target.mStatistics = Utils.findRequiredViewAsType(source, R.id.statisticsView, "field 'mStatistics'", StatisticsView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    target.mTvTotalCount = Utils.findRequiredViewAsType(source, R.id.statistics_total_count, "field 'mTvTotalCount'", TextView.class);
    target.mTvPartyCount = Utils.findRequiredViewAsType(source, R.id.statistics_party_count, "field 'mTvPartyCount'", TextView.class);
    target.mTvTotalScore = Utils.findRequiredViewAsType(source, R.id.statistics_total_score, "field 'mTvTotalScore'", TextView.class);
    target.mTvAveScore = Utils.findRequiredViewAsType(source, R.id.statistics_ave_score, "field 'mTvAveScore'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.statistics_time, "field 'mTvTime'", TextView.class);
    target.mTvDetail = Utils.findRequiredViewAsType(source, R.id.statistics_detail, "field 'mTvDetail'", TextView.class);
    target.mTvDelete = Utils.findRequiredViewAsType(source, R.id.statistics_delete, "field 'mTvDelete'", TextView.class);
    target.mTvCommend = Utils.findRequiredViewAsType(source, R.id.statistics_commend, "field 'mTvCommend'", TextView.class);
    target.mTvAdd = Utils.findRequiredViewAsType(source, R.id.statistics_add, "field 'mTvAdd'", TextView.class);
    target.mTvStudy = Utils.findRequiredViewAsType(source, R.id.statistics_study, "field 'mTvStudy'", TextView.class);
    target.mTvDetialTime = Utils.findRequiredViewAsType(source, R.id.statistics_detail_time, "field 'mTvDetialTime'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind lands here, since the first one left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mStatistics = null;
    target.mScrollView = null;
    target.mTvTotalCount = null;
    target.mTvPartyCount = null;
    target.mTvTotalScore = null;
    target.mTvAveScore = null;
    target.mTvTime = null;
    target.mTvDetail = null;
    target.mTvDelete = null;
    target.mTvCommend = null;
    target.mTvAdd = null;
    target.mTvStudy = null;
    target.mTvDetialTime = null;

    // Clearing target last makes any further unbind call hit the guard above.
    this.target = null;
  }
}
