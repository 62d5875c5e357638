/*
 * Binds the name text and avatar image of one DevelopAdminAdapter row to its ViewHolder fields by
 * view id, and clears those fields again in unbind.
 */
package com.ixnetec.partybuilding.module.affairs.develop.admin.bean;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnetec.partybuilding.R;

public class DevelopAdminAdapter$ViewHolder_ViewBinding<T extends DevelopAdminAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public DevelopAdminAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the row layout must
    // contain both name and integral_avatar.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mTvName'", TextView.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.integral_avatar, "field 'mIvAvatar'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind can run only once: target is cleared first, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mIvAvatar = null;
  }
}
