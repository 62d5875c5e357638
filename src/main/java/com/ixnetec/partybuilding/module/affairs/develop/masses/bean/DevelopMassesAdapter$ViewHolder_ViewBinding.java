/*
 * Binds and unbinds the four views of a DevelopMassesAdapter.ViewHolder. The constructor looks up
 * each view by id in the row's root view and stores it in the matching holder field. unbind sets
 * those fields and the target to null so the holder lets go of the views; it can run only once for
 * each binding.
 */
package com.ixnetec.partybuilding.module.affairs.develop.masses.bean;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnetec.partybuilding.R;

public class DevelopMassesAdapter$ViewHolder_ViewBinding<T extends DevelopMassesAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public DevelopMassesAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if source lacks the id or the view has another class,
    // and the quoted field name goes into that error message.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mTvName'", TextView.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.integral_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mIvCheck = Utils.findRequiredViewAsType(source, R.id.check, "field 'mIvCheck'", ImageView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.item_info, "field 'mLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvName = null;
    target.mIvAvatar = null;
    target.mIvCheck = null;
    target.mLayout = null;

    this.target = null;
  }
}
