/*
 * Wires an IntegralBranchAdapter row holder to its layout: the constructor looks up seven views by
 * id inside the row view and stores each in the matching holder field, and unbind releases them
 * once.
 */
package com.ixnetec.partybuilding.module.community.integral.branch.bean;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnetec.partybuilding.R;

public class IntegralBranchAdapter$ViewHolder_ViewBinding<T extends IntegralBranchAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public IntegralBranchAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view has a different
    // type. A layout that drops one of these ids therefore fails as soon as the row is created.
    target.mIvRang = Utils.findRequiredViewAsType(source, R.id.iv_integral_rang, "field 'mIvRang'", ImageView.class);
    target.mTvRang = Utils.findRequiredViewAsType(source, R.id.integral_rang, "field 'mTvRang'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.integral_name, "field 'mTvName'", TextView.class);
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.integral_score, "field 'mTvScore'", TextView.class);
    target.mTvTotalCount = Utils.findRequiredViewAsType(source, R.id.integral_total_count, "field 'mTvTotalCount'", TextView.class);
    target.mTvInv = Utils.findRequiredViewAsType(source, R.id.integral_inv, "field 'mTvInv'", TextView.class);
    target.mTvTotalScore = Utils.findRequiredViewAsType(source, R.id.integral_total_score, "field 'mTvTotalScore'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already cleared and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvRang = null;
    target.mTvRang = null;
    target.mTvName = null;
    target.mTvScore = null;
    target.mTvTotalCount = null;
    target.mTvInv = null;
    target.mTvTotalScore = null;

    this.target = null;
  }
}
