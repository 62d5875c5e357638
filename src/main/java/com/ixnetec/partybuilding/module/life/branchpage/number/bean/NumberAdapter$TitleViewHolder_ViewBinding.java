/*
 * Binds the views of a section-title row to a TitleViewHolder the same way. The constructor fills
 * the holder's title and content views from the row by id. unbind sets them to null and drops the
 * target.
 */
package com.ixnetec.partybuilding.module.life.branchpage.number.bean;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnetec.partybuilding.R;

public class NumberAdapter$TitleViewHolder_ViewBinding<T extends NumberAdapter.TitleViewHolder> implements Unbinder {
  protected T target;

  public NumberAdapter$TitleViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.framework_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.framework_content, "field 'mTvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.mTvContent = null;

    this.target = null;
  }
}
