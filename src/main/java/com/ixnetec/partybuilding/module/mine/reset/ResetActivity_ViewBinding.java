/*
 * Binds ResetActivity's eight view fields to the views in its layout: the constructor finds each
 * required view by id, checks its type and assigns it to the matching field, and unbind nulls
 * every one of them so the activity no longer holds its views. Each binding can be unbound only
 * once.
 */
package com.ixnetec.partybuilding.module.mine.reset;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnetec.partybuilding.R;

public class ResetActivity_ViewBinding<T extends ResetActivity> implements Unbinder {
  protected T target;

  public ResetActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The field description string is what the lookup reports in its error if no view has this id
    // or it has another type.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'mToolBar'", RelativeLayout.class);
    target.mBtnEyeOld = Utils.findRequiredViewAsType(source, R.id.iv_login_password_eye_old, "field 'mBtnEyeOld'", ToggleButton.class);
    target.mEdtPassWordOld = Utils.findRequiredViewAsType(source, R.id.reset_old, "field 'mEdtPassWordOld'", EditText.class);
    target.mBtnEyeNew = Utils.findRequiredViewAsType(source, R.id.iv_login_password_eye_new, "field 'mBtnEyeNew'", ToggleButton.class);
    target.mEdtPassWordNew = Utils.findRequiredViewAsType(source, R.id.reset_pwd, "field 'mEdtPassWordNew'", EditText.class);
    target.mBtnEyeSure = Utils.findRequiredViewAsType(source, R.id.iv_login_password_eye_sure, "field 'mBtnEyeSure'", ToggleButton.class);
    target.mEdtPassWordSure = Utils.findRequiredViewAsType(source, R.id.reset_sure_pwd, "field 'mEdtPassWordSure'", EditText.class);
    target.mBtn = Utils.findRequiredViewAsType(source, R.id.reset_submit, "field 'mBtn'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Reading and clearing target first makes a repeated unbind throw instead of nulling the
    // fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mBtnEyeOld = null;
    target.mEdtPassWordOld = null;
    target.mBtnEyeNew = null;
    target.mEdtPassWordNew = null;
    target.mBtnEyeSure = null;
    target.mEdtPassWordSure = null;
    target.mBtn = null;
  }
}
