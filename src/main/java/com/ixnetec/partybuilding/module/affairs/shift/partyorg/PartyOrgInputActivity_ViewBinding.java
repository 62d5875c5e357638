/*
 * Finds the toolbar, text field and submit button by id in the activity's view and assigns them to
 * its fields; unbind nulls them and the target, and a repeated unbind throws
 * IllegalStateException.
 */
package com.ixnetec.partybuilding.module.affairs.shift.partyorg;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnetec.partybuilding.R;

public class PartyOrgInputActivity_ViewBinding<T extends PartyOrgInputActivity> implements Unbinder {
  protected T target;

  public PartyOrgInputActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout, so a renamed view fails at bind
    // time rather than later.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'mToolBar'", RelativeLayout.class);
    target.mEdit = Utils.findRequiredViewAsType(source, R.id.shift_party_edit, "field 'mEdit'", EditText.class);
    target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolBar = null;
    target.mEdit = null;
    target.mTvSubmit = null;

    this.target = null;
  }
}
