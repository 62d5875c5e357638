/*
 * Butter Knife binding for the registration screen. The constructor assigns seven view fields from
 * the layout and sends clicks on the code view and on the sign-up button to onViewClicked. Each
 * lookup throws if its id is missing or the view has another type. unbind nulls all fields,
 * detaches both listeners and throws if it is called a second time.
 */
package com.ixnetec.partybuilding.module.mine.fastregist;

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

public class FastRegisterActivity_ViewBinding<T extends FastRegisterActivity> implements Unbinder {
    protected T target;

    /**
     * Both clickable views are kept so unbind can remove their listeners.
     */
    private View registerCodeView;
    private View signUpView;

    public FastRegisterActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // register_tv_code is looked up once and serves both as mCode and as a click target.
        view = Utils.findRequiredView(source, R.id.register_tv_code, "field 'mCode' and method 'onViewClicked'");
        target.mCode = Utils.castView(view, R.id.register_tv_code, "field 'mCode'", TextView.class);
        registerCodeView = view;
        // Debouncing ignores another click until the main thread runs a posted reset, so a double
        // tap requests only one SMS.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mPhone = Utils.findRequiredViewAsType(source, R.id.register_ed_phone, "field 'mPhone'", EditText.class);
        target.mPassword = Utils.findRequiredViewAsType(source, R.id.register_ed_pwd, "field 'mPassword'", EditText.class);
        target.mEditCode = Utils.findRequiredViewAsType(source, R.id.register_ed_code, "field 'mEditCode'", EditText.class);
        // The sign-up button is likewise a field, which the activity enables and disables, and a
        // click target.
        view = Utils.findRequiredView(source, R.id.btn_sign_up, "field 'btnSignUp' and method 'onViewClicked'");
        target.btnSignUp = Utils.castView(view, R.id.btn_sign_up, "field 'btnSignUp'", Button.class);
        signUpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'mToolBar'", RelativeLayout.class);
        target.mBtnEye = Utils.findRequiredViewAsType(source, R.id.iv_login_password_eye, "field 'mBtnEye'", ToggleButton.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mCode = null;
        target.mPhone = null;
        target.mPassword = null;
        target.mEditCode = null;
        target.btnSignUp = null;
        target.mToolBar = null;
        target.mBtnEye = null;

        // Removing the listeners drops the anonymous classes' references to the activity.
        registerCodeView.setOnClickListener(null);
        registerCodeView = null;
        signUpView.setOnClickListener(null);
        signUpView = null;

        this.target = null;
    }
}
