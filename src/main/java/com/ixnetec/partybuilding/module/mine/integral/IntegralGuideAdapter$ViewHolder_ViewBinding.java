package com.ixnetec.partybuilding.module.mine.integral;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnetec.partybuilding.R;

/**
 * Binds one row of the points-guide list to its five views by id with ButterKnife, and unbind
 * clears them. Each lookup is a required typed view, so a missing id or wrong widget type fails
 * during binding, and a second unbind throws because target is already null.
 */
public class IntegralGuideAdapter$ViewHolder_ViewBinding<T extends IntegralGuideAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public IntegralGuideAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.integral_name, "field 'name'", TextView.class);
    target.branch = Utils.findRequiredViewAsType(source, R.id.integral_branch, "field 'branch'", TextView.class);
    target.get = Utils.findRequiredViewAsType(source, R.id.integral_get, "field 'get'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.integral_total, "field 'total'", TextView.class);
    target.mIv = Utils.findRequiredViewAsType(source, R.id.image, "field 'mIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.name = null;
    target.branch = null;
    target.get = null;
    target.total = null;
    target.mIv = null;

    this.target = null;
  }
}
