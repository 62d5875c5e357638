/*
 * Fills the AnswerAdapter.ViewHolder text, layout and image fields from an item view in the
 * constructor and sets them back to null in unbind. The findRequired helpers fail if an id is
 * absent from the view. A second unbind throws because target is cleared on the first.
 */
package com.ixnetec.partybuilding.module.community.test.answer;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnetec.partybuilding.R;

public class AnswerAdapter$ViewHolder_ViewBinding<T extends AnswerAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public AnswerAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mTvAnswer = Utils.findRequiredViewAsType(source, R.id.item_tv_answer, "field 'mTvAnswer'", TextView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLayout'", RelativeLayout.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.item_iv, "field 'mImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvAnswer = null;
    target.mLayout = null;
    target.mImage = null;

    this.target = null;
  }
}
