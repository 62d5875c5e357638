/*
 * Password reset screen: it reads the phone number from the launching intent, collects a new
 * password twice, and enables submit only while both fields have text. On submit it checks that
 * the two entries match, RSA-encrypts the password, builds a timestamped SHA-based signature over
 * the phone, and hands the four values to the presenter. The presenter calls success back on a
 * code-1 reply, which sets RESULT_OK and closes the screen. View fields are filled by
 * ModifyActivity_ViewBinding before initViewAndData runs.
 */
package com.ixnetec.partybuilding.module.mine.modify;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.ixnetec.common.utils.StringUtils;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.base.ZnzbActivity;
import com.ixnetec.partybuilding.rsa.RSAUtils;
import com.ixnetec.partybuilding.utils.EditTextUtil;
import com.ixnetec.partybuilding.utils.ShaUtil;

public class ModifyActivity extends ZnzbActivity<IModifyContract.IModifyPresenter> implements IModifyContract.IModifyView {

    RelativeLayout mToolBar;
    TextView mTvPhone;
    EditText mEdPwd;
    EditText mEdSurePwd;
    Button mBtn;
    ToggleButton mBtnEyeNew;
    ToggleButton mBtnEyeSure;

    /**
     * Comes from the "phone" extra; it is both shown to the user and sent as the account key and
     * signature input.
     */
    private String phone;

    @Override
    protected IModifyContract.IModifyPresenter initPresenter() {
        ModifyPresenter presenter = new ModifyPresenter();
        presenter.setModule(new ModifyModule());
        presenter.onAttachView(this);
        return presenter;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_modify;
    }

    @Override
    protected void readyStartPresenter() {

    }

    @Override
    protected void initViewAndData(Intent intent) {
        setToolBar(mToolBar, "重置密码", true);
        // Without extras, phone keeps its default value.
        if (intent.getExtras() != null)
            phone = intent.getExtras().getString("phone");
        mTvPhone.setText("当前的手机号是：" + phone);
        // Runs once up front so the submit button starts disabled while both fields are empty.
        updateBackground();
        listenerText();
    }

    @Override
    public void success() {
        showToast("修改成功");
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * Eye toggles switch each field between plain and masked text; the text watchers re-check the
     * submit button on every edit.
     */
    private void listenerText() {
        mBtnEyeNew.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Checked means show the password, unchecked means mask it.
                if (b) {
                    //EditText的密码显示
                    mEdPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    mEdPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
        mBtnEyeSure.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    //EditText的密码显示
                    mEdSurePwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    mEdSurePwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
        mEdPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Called on each keystroke so the enabled state always tracks the current contents
                // of both fields.
                updateBackground();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        mEdSurePwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                updateBackground();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // Applies the shared input filter to both password fields after the listeners are
        // attached.
        EditTextUtil.setEditTextInputFilter(mEdPwd);
        EditTextUtil.setEditTextInputFilter(mEdSurePwd);
    }

    /**
     * Disables first, then re-enables only when neither field is empty; for example "abc" and ""
     * leaves the button disabled.
     */
    private void updateBackground() {
        mBtn.setEnabled(false);
        if (!StringUtils.isEmpty(mEdPwd.getText().toString()) && !StringUtils.isEmpty(mEdSurePwd.getText().toString())) {
            mBtn.setEnabled(true);
        }
    }

    /**
     * Bound to the submit button by ModifyActivity_ViewBinding through a debouncing click
     * listener.
     */
    public void onViewClicked(View view) {
        // Compares the raw texts, so "abc " and "abc" count as different, while the value sent
        // below is trimmed.
        if (mEdPwd.getText().toString().equals(mEdSurePwd.getText().toString())) {
            try {
                String pwd = RSAUtils.encrypt(mEdPwd.getText().toString().trim());
                // Milliseconds since epoch, sent alongside the signature so the same timestamp
                // feeds both.
                String timestamp = String.valueOf(System.currentTimeMillis());
                // Signature input is the fixed prefix, then the phone, then the timestamp,
                // concatenated in that order.
                String sho = "YOUR_SIGN_KEY" + phone + timestamp;
                String sign = ShaUtil.bin2hex(sho);
                // Order must match the casts in ModifyModule.modify: phone, encrypted password,
                // timestamp, sign.
                mPresenter.modify(phone, pwd, timestamp, sign);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Mismatch stops here without calling the presenter.
            showToast("两次输入的密码不一样");
            return;
        }
    }
}
