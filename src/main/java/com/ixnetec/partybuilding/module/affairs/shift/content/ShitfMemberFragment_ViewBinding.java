/*
 * Looks up the fragment's list, refresh layout and load-state layout by id in the inflated view,
 * assigns them to its fields, and nulls those fields on unbind. The binding must run before
 * initViewAndData, which uses all three fields. Unbind can run only once, because a second call
 * throws.
 */
package com.ixnetec.partybuilding.module.affairs.shift.content;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ganxin.library.LoadDataLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.ixnetec.partybuilding.R;

public class ShitfMemberFragment_ViewBinding<T extends ShitfMemberFragment> implements Unbinder {
  protected T target;

  public ShitfMemberFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The view with id smartLayout must implement RefreshLayout, since the typed lookup checks it
    // against that class.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.loadDataLayout = Utils.findRequiredViewAsType(source, R.id.loadDataLayout, "field 'loadDataLayout'", LoadDataLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.loadDataLayout = null;

    // Clearing target is what makes a repeated unbind reach the throw above.
    this.target = null;
  }
}
