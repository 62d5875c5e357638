/*
 * Connects SanContentFragment to its layout. The constructor finds each required view by id, casts
 * it and stores it in the fragment's fields. Clicks on the organization name, year and month views
 * go to onViewClicked through debouncing listeners. unbind clears those fields and listeners, and
 * it may run only once.
 */
package com.ixnetec.partybuilding.module.affairs.statistics.sanhuiyike.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ganxin.library.LoadDataLayout;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.module.affairs.statistics.sanhuiyike.PieChartView;

public class SanContentFragment_ViewBinding<T extends SanContentFragment> implements Unbinder {
  /**
   * The fragment being filled; null after unbind.
   */
  protected T target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  private View orgNameClickView;

  private View chooseYearClickView;

  private View chooseMonthClickView;

  public SanContentFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // A required lookup fails with the given description if the id is missing from the layout.
    target.pieChartView = Utils.findRequiredViewAsType(source, R.id.pie_chart_view, "field 'pieChartView'", PieChartView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    // This view is both the mTvOrgName field and a click target, so it is found once, cast and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.orgName, "field 'mTvOrgName' and method 'onViewClicked'");
    target.mTvOrgName = Utils.castView(view, R.id.orgName, "field 'mTvOrgName'", TextView.class);
    orgNameClickView = view;
    // Debouncing limits rapid repeat taps before they reach onViewClicked, which switches on the
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvComplete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'mTvComplete'", TextView.class);
    target.mTvUnCom = Utils.findRequiredViewAsType(source, R.id.tv_unComplete, "field 'mTvUnCom'", TextView.class);
    view = Utils.findRequiredView(source, R.id.choose_year, "field 'mTvYear' and method 'onViewClicked'");
    target.mTvYear = Utils.castView(view, R.id.choose_year, "field 'mTvYear'", TextView.class);
    chooseYearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_month, "field 'mTvMonth' and method 'onViewClicked'");
    target.mTvMonth = Utils.castView(view, R.id.choose_month, "field 'mTvMonth'", TextView.class);
    chooseMonthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.branch_layout, "field 'mLayout'", LinearLayout.class);
    target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.loadDataLayout, "field 'loadDataLayout'", LoadDataLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pieChartView = null;
    target.mRecyclerView = null;
    target.mTvOrgName = null;
    target.mTvComplete = null;
    target.mTvUnCom = null;
    target.mTvYear = null;
    target.mTvMonth = null;
    target.mLayout = null;
    target.loadDataLayout = null;

    // Listeners are removed first so the views stop calling into the fragment.
    orgNameClickView.setOnClickListener(null);
    orgNameClickView = null;
    chooseYearClickView.setOnClickListener(null);
    chooseYearClickView = null;
    chooseMonthClickView.setOnClickListener(null);
    chooseMonthClickView = null;

    this.target = null;
  }
}
