/*
 * Wires the activity's view fields. The constructor looks up each of the six views by id in the
 * given root view and stores it, typed, in the matching field, and unbind clears them again.
 */
package com.ixnetec.partybuilding.module.affairs.develop.admin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnetec.partybuilding.R;

public class DevelopAdminActivity_ViewBinding<T extends DevelopAdminActivity> implements Unbinder {
  protected T target;

  @UiThread
  public DevelopAdminActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of another type fails at binding time
    // rather than later in initViewAndData.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'mToolBar'", RelativeLayout.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.item_develop_layout, "field 'mLayout'", LinearLayout.class);
    target.mCompleteLayout = Utils.findRequiredViewAsType(source, R.id.develop_layout, "field 'mCompleteLayout'", LinearLayout.class);
    target.mIvImage = Utils.findRequiredViewAsType(source, R.id.develop_image, "field 'mIvImage'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.item_develop_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so a binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mToolBar = null;
    target.mLayout = null;
    target.mCompleteLayout = null;
    target.mIvImage = null;
    target.mTvTitle = null;

    // Dropping the reference lets the activity be collected and marks this binding as cleared.
    this.target = null;
  }
}
