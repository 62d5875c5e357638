/*
 * Binds the toolbar, breadcrumb row and outside-name label by id on the activity's view, and
 * unbind nulls those fields and the target.
 */
package com.ixnetec.partybuilding.module.affairs.shift.partyorg;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnetec.partybuilding.R;

public class PartyOrgListActivity_ViewBinding<T extends PartyOrgListActivity> implements Unbinder {
  protected T target;

  public PartyOrgListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id throws at bind time, naming the field in the message.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'mToolBar'", RelativeLayout.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mLayout'", LinearLayout.class);
    target.mTvOut = Utils.findRequiredViewAsType(source, R.id.outName, "field 'mTvOut'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws instead of returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolBar = null;
    target.mLayout = null;
    target.mTvOut = null;

    this.target = null;
  }
}
