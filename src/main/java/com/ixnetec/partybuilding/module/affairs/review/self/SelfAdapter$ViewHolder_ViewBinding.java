/*
 * Looks up the four views of a comment row (avatar, name, date and content) and stores them in the
 * SelfAdapter holder's fields, then nulls them all on unbind. Every lookup is required, so a row
 * layout that lacks any of these ids fails as soon as the holder is bound.
 */
package com.ixnetec.partybuilding.module.affairs.review.self;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.view.CircleImageView;

public class SelfAdapter$ViewHolder_ViewBinding<T extends SelfAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public SelfAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mIvAvater = Utils.findRequiredViewAsType(source, R.id.item_avater, "field 'mIvAvater'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'mTvName'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.item_date, "field 'mTvDate'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'mTvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because target is cleared at the end, a repeated unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvAvater = null;
    target.mTvName = null;
    target.mTvDate = null;
    target.mTvContent = null;

    this.target = null;
  }
}
