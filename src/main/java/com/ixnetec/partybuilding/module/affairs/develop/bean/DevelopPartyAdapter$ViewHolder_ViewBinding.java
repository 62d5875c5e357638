/*
 * Binds the six views of one DevelopPartyAdapter step row to its ViewHolder fields by id, and
 * clears them on unbind.
 */
package com.ixnetec.partybuilding.module.affairs.develop.bean;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnetec.partybuilding.R;

public class DevelopPartyAdapter$ViewHolder_ViewBinding<T extends DevelopPartyAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public DevelopPartyAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mLayout = Utils.findRequiredViewAsType(source, R.id.item_develop_layout, "field 'mLayout'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.item_develop_title, "field 'mTvTitle'", TextView.class);
    // The two connector views are looked up as plain View with no type check, since only their
    // background color and visibility are changed.
    target.mViewUp = Utils.findRequiredView(source, R.id.item_develop_up, "field 'mViewUp'");
    target.mIvPoint = Utils.findRequiredViewAsType(source, R.id.item_develop_point, "field 'mIvPoint'", ImageView.class);
    target.mIvState = Utils.findRequiredViewAsType(source, R.id.item_develop_state, "field 'mIvState'", ImageView.class);
    // Every id is required: a missing view throws at bind time, naming the field in the message.
    target.mViewDown = Utils.findRequiredView(source, R.id.item_develop_down, "field 'mViewDown'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind works only once; target is set to null first, so a second call throws instead of
    // touching the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayout = null;
    target.mTvTitle = null;
    target.mViewUp = null;
    target.mIvPoint = null;
    target.mIvState = null;
    target.mViewDown = null;
  }
}
