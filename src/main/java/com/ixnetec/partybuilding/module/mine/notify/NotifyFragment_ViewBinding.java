/*
 * Connects NotifyFragment's list, refresh and load-state fields to views found by id under a root
 * view, and clears them on unbind.
 */
package com.ixnetec.partybuilding.module.mine.notify;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ganxin.library.LoadDataLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.ixnetec.partybuilding.R;

public class NotifyFragment_ViewBinding<T extends NotifyFragment> implements Unbinder {
  protected T target;

  public NotifyFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view is of another type, so the fragment
    // layout must contain all three views.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.loadDataLayout, "field 'loadDataLayout'", LoadDataLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.loadDataLayout = null;

    this.target = null;
  }
}
