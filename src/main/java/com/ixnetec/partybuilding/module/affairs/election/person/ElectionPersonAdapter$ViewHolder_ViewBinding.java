/*
 * Fills the row holder's avatar and four text fields from the item view by id, failing at once if
 * a view is missing or has the wrong type. unbind nulls those fields and may run only once; a
 * second call throws.
 */
package com.ixnetec.partybuilding.module.affairs.election.person;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.view.CircleImageView;

public class ElectionPersonAdapter$ViewHolder_ViewBinding<T extends ElectionPersonAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ElectionPersonAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup names the field in its failure message, so a missing id in the row layout points
    // straight at the field.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'mTvName'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'mTvTitle'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.item_date, "field 'mTvDate'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.item_status, "field 'mTvStatus'", TextView.class);
    target.mIvAvater = Utils.findRequiredViewAsType(source, R.id.item_avater, "field 'mIvAvater'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end, so a second unbind fails here instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvName = null;
    target.mTvTitle = null;
    target.mTvDate = null;
    target.mTvStatus = null;
    target.mIvAvater = null;

    this.target = null;
  }
}
