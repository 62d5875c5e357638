/*
 * Binds the four views of a person list row into a PersonAdapter.ViewHolder and clears them again
 * under ButterKnife's Unbinder contract. The constructor looks up each view by id in the row's
 * root view and casts it, and unbind sets the fields back to null.
 */
package com.ixnetec.partybuilding.module.affairs.sessions.person.bean;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.view.CircleImageView;

public class PersonAdapter$ViewHolder_ViewBinding<T extends PersonAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public PersonAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field if the id is absent or the view
    // has another type, so the row layout must contain all four ids.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.integral_avatar, "field 'mIvAvatar'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mTvName'", TextView.class);
    target.mTvPartyPost = Utils.findRequiredViewAsType(source, R.id.partyPost, "field 'mTvPartyPost'", TextView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.item_info, "field 'mLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws instead of doing nothing, because target is set to null
    // at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvPartyPost = null;
    target.mLayout = null;

    this.target = null;
  }
}
