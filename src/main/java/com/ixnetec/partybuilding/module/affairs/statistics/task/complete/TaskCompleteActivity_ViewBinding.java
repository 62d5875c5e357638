/*
 * Looks up the seven views of the task-completion screen in the activity's layout, assigns them to
 * the activity's fields, and clears them on unbind. findRequiredViewAsType needs each id to be
 * present with the stated type. A layout change that drops or retypes one of these views therefore
 * fails when the views are bound, not later.
 */
package com.ixnetec.partybuilding.module.affairs.statistics.task.complete;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ganxin.library.LoadDataLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.ixnetec.partybuilding.R;

public class TaskCompleteActivity_ViewBinding<T extends TaskCompleteActivity> implements Unbinder {
  protected T target;

  public TaskCompleteActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'mToolBar'", RelativeLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.loadDataLayout, "field 'loadDataLayout'", LoadDataLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvAssess = Utils.findRequiredViewAsType(source, R.id.tv_assessDate, "field 'mTvAssess'", TextView.class);
    target.mTvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'mTvEnd'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one already dropped target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding its views after unbinding.
    target.mRecyclerView = null;
    target.mToolBar = null;
    target.mRefreshLayout = null;
    target.loadDataLayout = null;
    target.mTvTitle = null;
    target.mTvAssess = null;
    target.mTvEnd = null;
  }
}
