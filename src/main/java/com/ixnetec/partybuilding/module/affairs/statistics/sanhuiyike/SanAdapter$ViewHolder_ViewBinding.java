/*
 * Fills the row holder's title and percentage text views from the row view by id and nulls them on
 * unbind. Unbinding twice throws IllegalStateException.
 */
package com.ixnetec.partybuilding.module.affairs.statistics.sanhuiyike;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnetec.partybuilding.R;

public class SanAdapter$ViewHolder_ViewBinding<T extends SanAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public SanAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Both ids must exist as TextViews in the row layout, or construction fails.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.branch_title, "field 'mTvTitle'", TextView.class);
    target.mTvPercent = Utils.findRequiredViewAsType(source, R.id.branch_percentage, "field 'mTvPercent'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.mTvPercent = null;

    this.target = null;
  }
}
