/*
 * Wires the adapter's row holder to its layout: the constructor looks up the avatar, branch-name
 * and arrow views by id inside the row view and stores them on the holder, and unbind releases
 * those references.
 */
package com.ixnetec.partybuilding.module.affairs.shift.partyorg;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnetec.partybuilding.R;

public class PartyOrgAdapter$ViewHolder_ViewBinding<T extends PartyOrgAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public PartyOrgAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mAvater = Utils.findRequiredViewAsType(source, R.id.framework_avatar, "field 'mAvater'", ImageView.class);
    target.mTvBranch = Utils.findRequiredViewAsType(source, R.id.framework_branch, "field 'mTvBranch'", TextView.class);
    target.mIvNext = Utils.findRequiredViewAsType(source, R.id.framework_next, "field 'mIvNext'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAvater = null;
    target.mTvBranch = null;
    target.mIvNext = null;

    this.target = null;
  }
}
