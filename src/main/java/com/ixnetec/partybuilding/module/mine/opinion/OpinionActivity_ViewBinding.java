/*
 * Binds the toolbar, the opinion EditText and the submit Button into OpinionActivity's fields, and
 * releases them on unbind.
 */
package com.ixnetec.partybuilding.module.mine.opinion;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnetec.partybuilding.R;

public class OpinionActivity_ViewBinding<T extends OpinionActivity> implements Unbinder {
  protected T target;

  public OpinionActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'mToolBar'", RelativeLayout.class);
    target.mEdit = Utils.findRequiredViewAsType(source, R.id.edit_opinion, "field 'mEdit'", EditText.class);
    // Each lookup throws if its id is missing or the view has another type, so binding fails at
    // once.
    target.mBtn = Utils.findRequiredViewAsType(source, R.id.opinion_submit, "field 'mBtn'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeat unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolBar = null;
    target.mEdit = null;
    target.mBtn = null;

    this.target = null;
  }
}
