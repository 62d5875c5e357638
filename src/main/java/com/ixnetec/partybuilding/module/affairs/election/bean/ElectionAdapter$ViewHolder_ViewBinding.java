/*
 * Binds the four views of one list row by id into an ElectionAdapter.ViewHolder, and unbind clears
 * them. unbind may run only once; a second call throws.
 */
package com.ixnetec.partybuilding.module.affairs.election.bean;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnetec.partybuilding.R;

public class ElectionAdapter$ViewHolder_ViewBinding<T extends ElectionAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ElectionAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'mTvTitle'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.item_date, "field 'mTvDate'", TextView.class);
    target.mTvLook = Utils.findRequiredViewAsType(source, R.id.item_look, "field 'mTvLook'", TextView.class);
    // The field mTvUnLook holds an ImageView, so the lookup checks the ImageView type.
    target.mTvUnLook = Utils.findRequiredViewAsType(source, R.id.item_unlook, "field 'mTvUnLook'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.mTvDate = null;
    target.mTvLook = null;
    target.mTvUnLook = null;

    this.target = null;
  }
}
