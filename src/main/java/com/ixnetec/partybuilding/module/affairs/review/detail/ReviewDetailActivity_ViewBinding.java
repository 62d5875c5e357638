/*
 * Binds the six views of ReviewDetailActivity by resource id into its package-private fields and
 * clears them again on unbind. Each lookup uses ButterKnife's findRequiredViewAsType, which throws
 * with the field name in its message if the id is missing from the layout or the view has another
 * type.
 */
package com.ixnetec.partybuilding.module.affairs.review.detail;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnetec.partybuilding.R;

public class ReviewDetailActivity_ViewBinding<T extends ReviewDetailActivity> implements Unbinder {
  protected T target;

  public ReviewDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'mToolBar'", RelativeLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTvTitle'", TextView.class);
    target.mTvDescr = Utils.findRequiredViewAsType(source, R.id.descr, "field 'mTvDescr'", TextView.class);
    target.mTvPublish = Utils.findRequiredViewAsType(source, R.id.publishDate, "field 'mTvPublish'", TextView.class);
    target.mTvOff = Utils.findRequiredViewAsType(source, R.id.offDate, "field 'mTvOff'", TextView.class);
    target.mTvObject = Utils.findRequiredViewAsType(source, R.id.review_object, "field 'mTvObject'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolBar = null;
    target.mTvTitle = null;
    target.mTvDescr = null;
    target.mTvPublish = null;
    target.mTvOff = null;
    target.mTvObject = null;

    // Dropping the target reference keeps this binding from holding on to the activity after its
    // views are released.
    this.target = null;
  }
}
