/*
 * Connects a comment row's ViewHolder fields to the views of its item layout and releases them
 * again. The constructor fills all eight fields from the row's root view, and unbind later sets
 * them back to null, so unbind must come after construction and only once per binding.
 */
package com.ixnetec.partybuilding.module.mine.mycomment.bean;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnetec.partybuilding.R;

public class MyCommentAdapter$ViewHolder_ViewBinding<T extends MyCommentAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Each lookup searches source for the id and casts to the given class; ButterKnife's Utils
   * throws an IllegalStateException naming the field when a required view is missing or of another
   * type, so the row layout must contain all eight ids.
   */
  public MyCommentAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'mTitle'", TextView.class);
    target.mInfoTitle = Utils.findRequiredViewAsType(source, R.id.info_tv_title, "field 'mInfoTitle'", TextView.class);
    target.mInfoDate = Utils.findRequiredViewAsType(source, R.id.info_tv_date, "field 'mInfoDate'", TextView.class);
    target.mInfoThumb = Utils.findRequiredViewAsType(source, R.id.info_iv_thumb, "field 'mInfoThumb'", ImageView.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.my_comment_date, "field 'mDate'", TextView.class);
    target.mDelete = Utils.findRequiredViewAsType(source, R.id.my_comment_delete, "field 'mDelete'", TextView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.item_info, "field 'mLayout'", RelativeLayout.class);
    target.mHasDelete = Utils.findRequiredViewAsType(source, R.id.item_tv_delete, "field 'mHasDelete'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call lands here, because the first one clears target at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitle = null;
    target.mInfoTitle = null;
    target.mInfoDate = null;
    target.mInfoThumb = null;
    target.mDate = null;
    target.mDelete = null;
    target.mLayout = null;
    target.mHasDelete = null;

    this.target = null;
  }
}
