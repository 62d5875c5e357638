/*
 * Binds the views of a person row to a NumberViewHolder and clears them again. The constructor
 * finds each view in the row by its id and assigns it to the matching holder field. unbind must
 * come after the constructor, and only once.
 */
package com.ixnetec.partybuilding.module.life.branchpage.number.bean;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.view.CircleImageView;

public class NumberAdapter$NumberViewHolder_ViewBinding<T extends NumberAdapter.NumberViewHolder> implements Unbinder {
  protected T target;

  public NumberAdapter$NumberViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name only labels the error raised when the row lacks this id or the view
    // there has another type.
    target.mAvater = Utils.findRequiredViewAsType(source, R.id.framework_avatar, "field 'mAvater'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.framework_name, "field 'mTvName'", TextView.class);
    target.mTvBranch = Utils.findRequiredViewAsType(source, R.id.framework_branch, "field 'mTvBranch'", TextView.class);
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.framework_type, "field 'mTvType'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind sets target to null, so a second call finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAvater = null;
    target.mTvName = null;
    target.mTvBranch = null;
    target.mTvScore = null;
    target.mTvType = null;

    this.target = null;
  }
}
