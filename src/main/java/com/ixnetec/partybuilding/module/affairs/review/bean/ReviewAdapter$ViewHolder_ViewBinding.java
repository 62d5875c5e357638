/*
 * Binds the title and status text views of one review row into the holder's fields and clears them
 * on unbind.
 */
package com.ixnetec.partybuilding.module.affairs.review.bean;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnetec.partybuilding.R;

public class ReviewAdapter$ViewHolder_ViewBinding<T extends ReviewAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ReviewAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The row layout must contain review_title and review_status as TextViews, or construction
    // fails.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.review_title, "field 'mTvTitle'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.review_status, "field 'mTvStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.mTvStatus = null;

    this.target = null;
  }
}
