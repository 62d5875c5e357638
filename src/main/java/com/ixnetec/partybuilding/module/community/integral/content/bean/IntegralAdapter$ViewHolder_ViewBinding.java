/*
 * Binds IntegralAdapter.ViewHolder's view fields to the views of one row layout and clears them
 * again. The constructor looks each view up by id in source and casts it to the field's type,
 * failing if a view is absent. unbind nulls every field and then the target, so a second unbind
 * throws.
 */
package com.ixnetec.partybuilding.module.community.integral.content.bean;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.view.CircleImageView;

public class IntegralAdapter$ViewHolder_ViewBinding<T extends IntegralAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public IntegralAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name appears only in the failure message, when the id is missing or has the
    // wrong type.
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'mLayout'", LinearLayout.class);
    target.mIvRang = Utils.findRequiredViewAsType(source, R.id.iv_integral_rang, "field 'mIvRang'", ImageView.class);
    target.mTvRang = Utils.findRequiredViewAsType(source, R.id.integral_rang, "field 'mTvRang'", TextView.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.integral_avatar, "field 'mIvAvatar'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.integral_name, "field 'mTvName'", TextView.class);
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.integral_score, "field 'mTvScore'", TextView.class);
    target.mTvBranch = Utils.findRequiredViewAsType(source, R.id.integral_branch, "field 'mTvBranch'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLayout = null;
    target.mIvRang = null;
    target.mTvRang = null;
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvScore = null;
    target.mTvBranch = null;

    // Because target is cleared last, the null check at the top of unbind detects a repeated call.
    this.target = null;
  }
}
