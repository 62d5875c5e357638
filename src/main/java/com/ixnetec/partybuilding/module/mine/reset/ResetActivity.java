/*
 * Screen for changing the logged-in user's password. Each of the three password fields has a
 * toggle that shows or hides its text, and every edit re-checks whether all three are filled to
 * enable the submit button. Submitting validates the input locally, encrypts both passwords, signs
 * the request with a timestamp and hands everything to the presenter, which calls success to show
 * a message and close the screen.
 */
package com.ixnetec.partybuilding.module.mine.reset;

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
import android.widget.ToggleButton;

import butterknife.BindView;

import com.ixnetec.common.utils.StringUtils;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.base.ZnzbActivity;
import com.ixnetec.partybuilding.cons.Constant;
import com.ixnetec.partybuilding.rsa.RSAUtils;
import com.ixnetec.partybuilding.utils.EditTextUtil;
import com.ixnetec.partybuilding.utils.ShaUtil;

import java.net.URLEncoder;

public class ResetActivity extends ZnzbActivity<IResetContract.IResetPresenter> implements IResetContract.IResetView {
    @BindView(R.id.toolBar)
    RelativeLayout mToolBar;
    @BindView(R.id.iv_login_password_eye_old)
    ToggleButton mBtnEyeOld;
    @BindView(R.id.reset_old)
    EditText mEdtPassWordOld;
    @BindView(R.id.iv_login_password_eye_new)
    ToggleButton mBtnEyeNew;
    @BindView(R.id.reset_pwd)
    EditText mEdtPassWordNew;
    @BindView(R.id.iv_login_password_eye_sure)
    ToggleButton mBtnEyeSure;
    @BindView(R.id.reset_sure_pwd)
    EditText mEdtPassWordSure;
    @BindView(R.id.reset_submit)
    Button mBtn;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_reset;
    }

    @Override
    protected IResetContract.IResetPresenter initPresenter() {
        // The module is set and this view attached before the presenter is returned, so reset can
        // use both as soon as the screen is ready.
        ResetPresenter presenter = new ResetPresenter();
        presenter.setModule(new ResetModule());
        presenter.onAttachView(this);
        return presenter;
    }

    @Override
    protected void readyStartPresenter() {

    }

    @Override
    protected void initViewAndData(Intent starterData) {
        setToolBar(mToolBar, "修改密码", true);
        setListener(mBtnEyeOld, mEdtPassWordOld);
        setListener(mBtnEyeNew, mEdtPassWordNew);
        setListener(mBtnEyeSure, mEdtPassWordSure);
        mBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });

    }

    /**
     * Checks run in order and stop at the first failure with a toast: length, match, then
     * difference from the old password; the old password's length is not checked.
     */
    private void submit() {
        String old = mEdtPassWordOld.getText().toString().trim();
        String pwd = mEdtPassWordNew.getText().toString().trim();
        String surepwd = mEdtPassWordSure.getText().toString().trim();
        // Lengths are taken after trimming, so "  abc  " counts as 3 characters and is rejected.
        if (pwd.length() < 6 || surepwd.length() < 6) {
            showToast("密码长度须6位或以上");
            return;
        }
        if (!pwd.equals(surepwd)) {
            showToast("两次输入的新密码不一样");
            return;
        }
        // Compared after trimming, so "abc123" and " abc123 " count as the same password.
        if(old.equals(pwd)){
            showToast("新密码与旧密码不能一样");
            return;
        }
        try {
            //旧密码和新密码用RSA加密，请求再用时间戳和密钥签名
            String username = Constant.getUser().getUsername();
            String passwordOld = URLEncoder.encode(RSAUtils.encrypt(old));
            String passwordNew = URLEncoder.encode(RSAUtils.encrypt(pwd));
            // The signature is built by ShaUtil.bin2hex from a fixed secret, the username and this
            // millisecond timestamp joined together, so each submit produces a different signature
            // for the same user.
            String timeStamp = String.valueOf(System.currentTimeMillis());
            String token = ShaUtil.bin2hex("YOUR_RESET_SIGN_SECRET" + username + timeStamp);
            mPresenter.reset(username,passwordOld, passwordNew, timeStamp, token);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Disables and deselects the button first, so it is enabled again only when all three fields
     * are non-empty; it checks the untrimmed text, unlike submit.
     */
    private void updateBackground() {
        mBtn.setEnabled(false);
        mBtn.setSelected(false);
        if (StringUtils.isEmpty(mEdtPassWordOld.getText().toString())) {
            return;
        }
        if (StringUtils.isEmpty(mEdtPassWordNew.getText().toString())) {
            return;
        }
        if (StringUtils.isEmpty(mEdtPassWordSure.getText().toString())) {
            return;
        }
        mBtn.setEnabled(true);
        mBtn.setSelected(true);
    }

    /**
     * Wires one toggle to one field: checked shows the text, unchecked masks it, and any text
     * change re-evaluates the submit button.
     */
    private void setListener(ToggleButton button, final EditText edit) {
        button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    edit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());//显示密码
                } else {
                    edit.setTransformationMethod(PasswordTransformationMethod.getInstance());//隐藏密码
                }
            }
        });
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateBackground();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Applies the shared input filter to each password field as it is wired.
        EditTextUtil.setEditTextInputFilter(edit);
    }

    @Override
    public void success() {
        showToast("修改成功");
        finish();
    }
}
