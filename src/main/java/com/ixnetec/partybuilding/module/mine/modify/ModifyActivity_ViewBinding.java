/*
 * ButterKnife binding for ModifyActivity: the constructor looks up each view by id and assigns it
 * to the activity's fields, and it routes submit-button clicks to onViewClicked. unbind clears
 * those fields and the click listener, and may run only once.
 */
package com.ixnetec.partybuilding.module.mine.modify;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnetec.partybuilding.R;

public class ModifyActivity_ViewBinding<T extends ModifyActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener after the target's field has been cleared.
   */
  private View submitView;

  public ModifyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has the wrong
    // type.
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'mToolBar'", RelativeLayout.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.modify_phone, "field 'mTvPhone'", TextView.class);
    target.mEdPwd = Utils.findRequiredViewAsType(source, R.id.modify_pwd, "field 'mEdPwd'", EditText.class);
    target.mEdSurePwd = Utils.findRequiredViewAsType(source, R.id.modify_sure_pwd, "field 'mEdSurePwd'", EditText.class);
    // Looked up once and shared: cast into mBtn and also given the click listener.
    View view = Utils.findRequiredView(source, R.id.modify_submit, "field 'mBtn' and method 'onViewClicked'");
    target.mBtn = Utils.castView(view, R.id.modify_submit, "field 'mBtn'", Button.class);
    submitView = view;
    // DebouncingOnClickListener ignores repeat clicks arriving in quick succession, limiting
    // duplicate submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mBtnEyeNew = Utils.findRequiredViewAsType(source, R.id.iv_login_password_eye_new, "field 'mBtnEyeNew'", ToggleButton.class);
    target.mBtnEyeSure = Utils.findRequiredViewAsType(source, R.id.iv_login_password_eye_sure, "field 'mBtnEyeSure'", ToggleButton.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolBar = null;
    target.mTvPhone = null;
    target.mEdPwd = null;
    target.mEdSurePwd = null;
    target.mBtn = null;
    target.mBtnEyeNew = null;
    target.mBtnEyeSure = null;

    submitView.setOnClickListener(null);
    submitView = null;

    this.target = null;
  }
}
