/*
 * Binds a row holder's avatar, name and count fields to views found by id in the row's root view;
 * a missing id or a wrong view type throws. unbind nulls those fields and the target, and a
 * repeated call throws IllegalStateException.
 */
package com.ixnetec.partybuilding.module.affairs.birthday.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnetec.partybuilding.R;

public class BirthdayDetailAdapter$ViewHolder_ViewBinding<T extends BirthdayDetailAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public BirthdayDetailAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mIvAvatar'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mTvName'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.count, "field 'mTvCount'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvCount = null;

    this.target = null;
  }
}
