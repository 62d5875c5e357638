/*
 * Binds the seven views of a recommended-comment row to the ViewHolder's fields, and clears them
 * again in unbind. The constructor looks each view up by id in the row's root.
 * Utils.findRequiredViewAsType throws if a view is missing or of another type, and the description
 * string names the field in that error. unbind nulls the fields and the target, so a second call
 * throws IllegalStateException.
 */
package com.ixnetec.partybuilding.module.index.commend.bean;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnetec.partybuilding.R;

public class CommendAdapter$ViewHolder_ViewBinding<T extends CommendAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public CommendAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.content = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'content'", TextView.class);
    target.mIvAvater = Utils.findRequiredViewAsType(source, R.id.item_avater, "field 'mIvAvater'", ImageView.class);
    target.mIvTuijian = Utils.findRequiredViewAsType(source, R.id.item_tuijian, "field 'mIvTuijian'", ImageView.class);
    target.mIvLike = Utils.findRequiredViewAsType(source, R.id.item_iv_like, "field 'mIvLike'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'mTvName'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.item_date, "field 'mTvDate'", TextView.class);
    target.mTvLike = Utils.findRequiredViewAsType(source, R.id.item_like, "field 'mTvLike'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.content = null;
    target.mIvAvater = null;
    target.mIvTuijian = null;
    target.mIvLike = null;
    target.mTvName = null;
    target.mTvDate = null;
    target.mTvLike = null;

    // Clearing target is what lets a second unbind be detected by the check above.
    this.target = null;
  }
}
