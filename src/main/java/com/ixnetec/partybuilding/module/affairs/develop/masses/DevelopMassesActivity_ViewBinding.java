/*
 * Binds the six views that DevelopMassesActivity uses to its fields by id, and clears them on
 * unbind. Each lookup throws if its id is absent or the view has the wrong type. The layout must
 * therefore provide the list, the toolbar, the smartLayout refresh view, the load-status layout,
 * and the right-side toolbar text and button.
 */
package com.ixnetec.partybuilding.module.affairs.develop.masses;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ganxin.library.LoadDataLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.ixnetec.partybuilding.R;

public class DevelopMassesActivity_ViewBinding<T extends DevelopMassesActivity> implements Unbinder {
  protected T target;

  public DevelopMassesActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The fields are assigned in this constructor, so the activity can use them only after the
    // binding is built.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'mToolBar'", RelativeLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.loadDataLayout, "field 'loadDataLayout'", LoadDataLayout.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'mTvRight'", TextView.class);
    target.mLayoutRight = Utils.findRequiredViewAsType(source, R.id.right_layout, "field 'mLayoutRight'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The binding can be cleared only once; after that target is null and a second unbind throws
    // rather than touching the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mToolBar = null;
    target.mRefreshLayout = null;
    target.loadDataLayout = null;
    target.mTvRight = null;
    target.mLayoutRight = null;
  }
}
