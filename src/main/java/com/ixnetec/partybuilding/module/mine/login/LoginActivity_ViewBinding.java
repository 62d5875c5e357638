/*
 * Connects LoginActivity's fields and click handler to the inflated layout, and releases them
 * again. The constructor looks up each required view by id and casts it into the activity's field.
 * For each of the seven clickable views it adds a click listener that forwards to onViewClicked,
 * and it keeps that view in a private field. It also resolves the two color fields from resources
 * using the current theme. unbind nulls the activity fields and detaches the listeners from the
 * views it kept, so the activity's view objects are no longer referenced.
 */
package com.ixnetec.partybuilding.module.mine.login;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnetec.partybuilding.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  /**
   * The seven View fields below keep the views that received click listeners, so unbind can detach
   * those listeners.
   */
  private View view2131296369;

  private View view2131296737;

  private View view2131296738;

  private View view2131297421;

  private View view2131297386;

  private View view2131297396;

  private View view2131297361;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string is used
    // in that error message.
    view = Utils.findRequiredView(source, R.id.btn_sign_in, "field 'btnSignIn' and method 'onViewClicked'");
    target.btnSignIn = Utils.castView(view, R.id.btn_sign_in, "field 'btnSignIn'", TextView.class);
    view2131296369 = view;
    // The debouncing listener filters quick repeated taps, so a double tap sends one login rather
    // than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two text fields and the eye toggle are only assigned, with no click listener, so no View
    // field is kept for them.
    target.mEdtName = Utils.findRequiredViewAsType(source, R.id.edt_login_name, "field 'mEdtName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_login_name, "field 'mIvName' and method 'onViewClicked'");
    target.mIvName = Utils.castView(view, R.id.iv_login_name, "field 'mIvName'", ImageView.class);
    view2131296737 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEdtPassWord = Utils.findRequiredViewAsType(source, R.id.edt_login_password, "field 'mEdtPassWord'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_login_password, "field 'mIvPassWord' and method 'onViewClicked'");
    target.mIvPassWord = Utils.castView(view, R.id.iv_login_password, "field 'mIvPassWord'", ImageView.class);
    view2131296738 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBtnEye = Utils.findRequiredViewAsType(source, R.id.iv_login_password_eye, "field 'mBtnEye'", ToggleButton.class);
    // The WeChat, QQ, sign-up and forgot-password views have a click listener but no field on the
    // activity.
    view = Utils.findRequiredView(source, R.id.tv_wechat_login, "method 'onViewClicked'");
    view2131297421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qq_login, "method 'onViewClicked'");
    view2131297386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign_up, "method 'onViewClicked'");
    view2131297396 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'onViewClicked'");
    view2131297361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    // ColorInt Resource binding
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    // Colors are resolved with the context's theme, so themed color resources give the value for
    // the current theme.
    target.colorWhite = Utils.getColor(res, theme, android.R.color.white);
    target.colorGray = Utils.getColor(res, theme, R.color.gray_bababa);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind fails here, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnSignIn = null;
    target.mEdtName = null;
    target.mIvName = null;
    target.mEdtPassWord = null;
    target.mIvPassWord = null;
    target.mBtnEye = null;

    // Each listener is removed before its view reference is dropped; afterwards taps on these
    // views no longer reach the activity.
    view2131296369.setOnClickListener(null);
    view2131296369 = null;
    view2131296737.setOnClickListener(null);
    view2131296737 = null;
    view2131296738.setOnClickListener(null);
    view2131296738 = null;
    view2131297421.setOnClickListener(null);
    view2131297421 = null;
    view2131297386.setOnClickListener(null);
    view2131297386 = null;
    view2131297396.setOnClickListener(null);
    view2131297396 = null;
    view2131297361.setOnClickListener(null);
    view2131297361 = null;

    this.target = null;
  }
}
