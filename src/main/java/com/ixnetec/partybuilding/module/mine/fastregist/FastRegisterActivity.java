/*
 * Registers a new account with a phone number, an SMS code and a password. Tapping the code view
 * asks the presenter to send a code; when it arrives, updateCode keeps it in smsCode and starts a
 * 60-second countdown that keeps the code view disabled. Every edit to the phone, code or password
 * fields reruns updateBackground. That method enables the sign-up button only when the typed code
 * equals smsCode and the password has at least six characters. Sign-up checks the phone against
 * the number the code was requested for, RSA-encrypts the password, signs the phone with a
 * timestamp and passes all four values to the presenter.
 */
package com.ixnetec.partybuilding.module.mine.fastregist;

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

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class FastRegisterActivity extends ZnzbActivity<IFastRegisterContract.IFastRegisterPresenter> implements IFastRegisterContract.IFastRegisterView {

    TextView mCode;
    EditText mPhone;
    EditText mPassword;
    EditText mEditCode;
    Button btnSignUp;
    RelativeLayout mToolBar;
    ToggleButton mBtnEye;

    /**
     * Code returned by the server and compared locally with what the user types; null until a code
     * request succeeds.
     */
    private String smsCode;
    /**
     * Phone number the code was last requested for; set on each code request and null before the
     * first.
     */
    private String phone;
    /**
     * True while the countdown runs, so typing an 11-character phone does not re-enable the code
     * view in the middle of a count.
     */
    private boolean isCount = false;
    /**
     * Subscription of the running countdown, disposed in onDestroy so ticks stop once the screen
     * is gone.
     */
    private Disposable countDisposable;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_fast_register;
    }

    @Override
    protected IFastRegisterContract.IFastRegisterPresenter initPresenter() {
        FastRegisterPresenter presenter = new FastRegisterPresenter();
        presenter.setModule(new FastRegisterModule());
        presenter.onAttachView(this);
        return presenter;
    }

    @Override
    protected void initViewAndData(Intent saveInstance) {
        setToolBar(mToolBar, "注册", true);
        // Called once at start so the sign-up button begins disabled before any text is typed.
        updateBackground();
        listenerText();
    }

    @Override
    protected void readyStartPresenter() {

    }


    private void listenerText() {
        mBtnEye.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Checked shows the password as plain text; unchecked masks it.
                if (b) {
                    mPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    mPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
        mPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The code view is enabled only at exactly 11 characters with no countdown
                // running; for example, typing a 12th digit disables it again.
                if (charSequence.length() == 11 && !isCount) {
                    mCode.setEnabled(true);
                } else {
                    mCode.setEnabled(false);
                }
                updateBackground();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        mEditCode.addTextChangedListener(new TextWatcher() {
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

        mPassword.addTextChangedListener(new TextWatcher() {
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

        // Adds the input filter from EditTextUtil to the password field.
        EditTextUtil.setEditTextInputFilter(mPassword);
    }

    private void updateBackground() {
        // The button is disabled first and re-enabled only after every check below passes, so any
        // early return leaves it off.
        btnSignUp.setEnabled(false);
        if (StringUtils.isEmpty(mPhone.getText().toString())) {
            return;
        }

        if (mPassword.getText().length() < 6) {
            return;
        }

        if (StringUtils.isEmpty(mEditCode.getText().toString())) {
            return;
        }

        // The typed code must equal smsCode exactly. Before any code has arrived smsCode is null,
        // equals returns false and the button stays disabled.
        if (!StringUtils.isEmpty(mEditCode.getText().toString())) {
            if (!mEditCode.getText().toString().equals(smsCode)) {
                return;
            }
        }
        btnSignUp.setEnabled(true);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_sign_up:
                try {
                    String phone = mPhone.getText().toString();
                    // The typed number must match the one the code was requested for, which blocks
                    // editing the phone after a code has been sent. this.phone is set by that
                    // request, and the button cannot be enabled until a code has arrived.
                    if (!this.phone.equals(phone)) {
                        showToast("输入的手机不正确！");
                        return;
                    }
                    // If encryption or anything else in this block throws, the exception is caught
                    // below and only printed, so no request is sent and no message is shown.
                    String pwd = RSAUtils.encrypt(mPassword.getText().toString());

                    String time = String.valueOf(System.currentTimeMillis());
                    // Same signing scheme as the code request: ShaUtil hex over a fixed prefix,
                    // the phone and the millisecond time. The time string travels with the
                    // request.
                    String sign = ShaUtil.bin2hex("SIGN_KEY_PLACEHOLDER" + phone + time);
                    mPresenter.register(phone, pwd, time, sign);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case R.id.register_tv_code:
                // Stored so sign-up can later check that the number has not changed.
                phone = mPhone.getText().toString();
                String time = String.valueOf(System.currentTimeMillis());
                String sign = ShaUtil.bin2hex("SIGN_KEY_PLACEHOLDER" + phone + time);
                // Positional parameters for sendSms are phone, the literal "1", time and sign.
                mPresenter.getCode(phone, "1", time, sign);
                break;
            default:
                break;
        }
    }

    @Override
    public void updateCode(String code) {
        // Saves the code for updateBackground's comparison and starts the countdown.
        smsCode = code;
        count();
    }

    @Override
    public void success() {
        showToast("注册成功");
        finish();
    }

    @Override
    protected void onDestroy() {
        if (countDisposable != null && !countDisposable.isDisposed()) {
            countDisposable.dispose();
        }
        super.onDestroy();
    }

    private void count() {
        // interval(0, 1s) emits 0, 1, 2, … starting at once. take(61) stops after 61 ticks, and
        // map turns tick n into 60-n, so the label counts from 60 down to 0 before onComplete
        // restores it. Ticks are generated on the io scheduler and delivered on the main thread,
        // where the views are touched.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .take((long) 61)
                .map(aLong -> 60 - aLong)
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        countDisposable = d;
                    }

                    @Override
                    public void onNext(Long integer) {
                        // mCode is nulled by unbind, so a tick arriving after the views are
                        // released changes nothing.
                        if (null != mCode) {
                            isCount = true;
                            mCode.setEnabled(false);
                            mCode.setText("重获(" + integer + ")");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        if (null != mCode) {
                            isCount = false;
                            mCode.setEnabled(true);
                            mCode.setText("获取验证码");
                        }
                    }
                });
    }
}
