/*
 * Copies the activity's four views from an inflated layout into its fields by id, and fails if a
 * view is missing or has the wrong type. unbind sets those fields back to null. It may run only
 * once, because it clears target and a second call throws.
 */
package com.ixnetec.partybuilding.module.affairs.election;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ganxin.library.LoadDataLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.ixnetec.partybuilding.R;

public class ElectionActivity_ViewBinding<T extends ElectionActivity> implements Unbinder {
  protected T target;

  public ElectionActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup names its field in the failure message. Some ids, such as toolBar and
    // smartLayout, differ from the field names, and the message shows which field could not be
    // bound.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'mToolBar'", RelativeLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.loadDataLayout, "field 'loadDataLayout'", LoadDataLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mToolBar = null;
    target.mRefreshLayout = null;
    target.loadDataLayout = null;

    this.target = null;
  }
}
