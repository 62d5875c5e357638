/*
 * Binds the four row views of a birthday list item (avatar image, name, blessing count and send
 * view) into a BirthDayAdapter.ViewHolder by resource ID when constructed. unbind clears those
 * references again and may run only once per binding.
 */
package com.ixnetec.partybuilding.module.affairs.birthday;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnetec.partybuilding.R;

public class BirthDayAdapter$ViewHolder_ViewBinding<T extends BirthDayAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public BirthDayAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: the ButterKnife helper throws if the row has no view with that ID
    // or the view is not of the named class, so the row layout must keep these IDs and types.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mIvAvatar'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mTvName'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.count, "field 'mTvCount'", TextView.class);
    target.mTvSend = Utils.findRequiredViewAsType(source, R.id.send, "field 'mTvSend'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvCount = null;
    target.mTvSend = null;

    this.target = null;
  }
}
