/*
 * Binds ForgetActivity's views by resource id and routes clicks on the code button and the sign-up
 * button to onViewClicked. The constructor fills the activity's fields and keeps both clickable
 * views in its own fields; unbind reverses all of this and may run only once.
 */
package com.ixnetec.partybuilding.module.mine.forget;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnetec.partybuilding.R;

public class ForgetActivity_ViewBinding<T extends ForgetActivity> implements Unbinder {
    protected T target;

    private View view2131296370;

    private View view2131297121;

    /**
     * findRequiredView and findRequiredViewAsType fail if a view is missing from the source
     * layout, so every id looked up here must exist there.
     */
    public ForgetActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.register_tv_code, "field 'mCode' and method 'onViewClicked'");
        target.mCode = Utils.castView(view, R.id.register_tv_code, "field 'mCode'", TextView.class);
        view2131297121 = view;
        // Both clickable views share onViewClicked, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mPhone = Utils.findRequiredViewAsType(source, R.id.register_ed_phone, "field 'mPhone'", EditText.class);
        target.mEditCode = Utils.findRequiredViewAsType(source, R.id.register_ed_code, "field 'mEditCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_sign_up, "field 'btnSignUp' and method 'onViewClicked'");
        target.btnSignUp = Utils.castView(view, R.id.btn_sign_up, "field 'btnSignUp'", Button.class);
        view2131296370 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'mToolBar'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is cleared by the first unbind, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mCode = null;
        target.mPhone = null;
        target.mEditCode = null;
        target.btnSignUp = null;
        target.mToolBar = null;

        // The listeners are removed so the views no longer call back into the activity.
        view2131297121.setOnClickListener(null);
        view2131297121 = null;
        view2131296370.setOnClickListener(null);
        view2131296370 = null;

        this.target = null;
    }
}
