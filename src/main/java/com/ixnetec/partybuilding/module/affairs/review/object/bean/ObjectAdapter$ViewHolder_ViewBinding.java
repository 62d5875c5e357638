/*
 * Binds the ObjectAdapter row holder's name text and avatar image to the views with those ids, and
 * releases them again. The constructor must run before fillData touches those fields, and unbind
 * clears them once.
 */
package com.ixnetec.partybuilding.module.affairs.review.object.bean;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnetec.partybuilding.R;

public class ObjectAdapter$ViewHolder_ViewBinding<T extends ObjectAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ObjectAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mTvName'", TextView.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.integral_avatar, "field 'mIvAvatar'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvName = null;
    target.mIvAvatar = null;

    this.target = null;
  }
}
