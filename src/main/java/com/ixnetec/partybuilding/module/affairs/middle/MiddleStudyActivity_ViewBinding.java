/*
 * Connects the activity's four view fields to views found by id in the given root view, and clears
 * them again on unbind. Utils.findRequiredViewAsType throws if a view is missing or has the wrong
 * type. After unbind the fields are null, which is why the activity null-checks loadDataLayout and
 * mRefreshLayout. A second unbind throws IllegalStateException, because target has already been
 * cleared.
 */
package com.ixnetec.partybuilding.module.affairs.middle;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ganxin.library.LoadDataLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.ixnetec.partybuilding.R;

public class MiddleStudyActivity_ViewBinding<T extends MiddleStudyActivity> implements Unbinder {
  protected T target;

  public MiddleStudyActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'mToolBar'", RelativeLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.loadDataLayout, "field 'loadDataLayout'", LoadDataLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mToolBar = null;
    target.mRefreshLayout = null;
    target.loadDataLayout = null;

    this.target = null;
  }
}
