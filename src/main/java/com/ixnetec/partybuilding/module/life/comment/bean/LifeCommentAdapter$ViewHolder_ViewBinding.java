/*
 * Butter Knife binding for a comment row. The constructor looks up seven views in source by id and
 * stores them in the ViewHolder's fields, and unbind sets those fields back to null.
 * findRequiredViewAsType throws an exception naming the field when a view is missing or has
 * another type.
 */
package com.ixnetec.partybuilding.module.life.comment.bean;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnetec.partybuilding.R;

public class LifeCommentAdapter$ViewHolder_ViewBinding<T extends LifeCommentAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public LifeCommentAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mAvatar'", ImageView.class);
    target.mTuijian = Utils.findRequiredViewAsType(source, R.id.item_tuijian, "field 'mTuijian'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mName'", TextView.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mDate'", TextView.class);
    target.mText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'mText'", TextView.class);
    target.mDelete = Utils.findRequiredViewAsType(source, R.id.item_delete, "field 'mDelete'", TextView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAvatar = null;
    target.mTuijian = null;
    target.mName = null;
    target.mDate = null;
    target.mText = null;
    target.mDelete = null;
    target.mLayout = null;

    this.target = null;
  }
}
