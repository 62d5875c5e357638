/*
 * Runs the forgot-password screen: the user types a phone number, asks for an SMS code, types the
 * code, and then moves on to ModifyActivity to set a new password. Asking for a code starts a
 * 60-second countdown on the code button and sends the phone, type, timestamp and token to
 * ForgetPresenter, which hands the returned code back through updateCode. The two text watchers
 * and the countdown share isCount and smsCode to decide when the code button and the sign-up
 * button are enabled. When ModifyActivity returns RESULT_OK, this screen closes as well.
 */
package com.ixnetec.partybuilding.module.mine.forget;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnetec.common.utils.StringUtils;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.base.ZnzbActivity;
import com.ixnetec.partybuilding.module.mine.modify.ModifyActivity;
import com.ixnetec.partybuilding.utils.IntentUtils;
import com.ixnetec.partybuilding.utils.ShaUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * @describe：忘记密码页面
 */
public class ForgetActivity extends ZnzbActivity<IForgetContract.IForgetPresenter>
        implements IForgetContract.IForgetView {

    TextView mCode;
    EditText mPhone;
    EditText mEditCode;
    Button btnSignUp;
    RelativeLayout mToolBar;
    /**
     * True while the countdown runs; the phone watcher reads it so that typing cannot re-enable
     * the code button while the countdown is still going.
     */
    private boolean isCount = false;
    /**
     * Request code passed to ModifyActivity; onActivityResult matches on it to decide whether to
     * finish this screen.
     */
    private static int FORGET_CODE = 200;

    /**
     * Code delivered by the presenter through updateCode; it stays null until a send succeeds, so
     * the sign-up button cannot be enabled before then.
     */
    private String smsCode;

    /**
     * Handle to the running countdown, kept so that onDestroy can stop it.
     */
    private Disposable mCountDisposable;

    @Override
    protected IForgetContract.IForgetPresenter initPresenter() {
        // The presenter is given its module and this view before it is returned.
        ForgetPresenter presenter = new ForgetPresenter();
        presenter.setModule(new ForgetModule());
        presenter.onAttachView(this);
        return presenter;
    }

    @Override
    protected void initViewAndData(Intent intent) {
        setToolBar(mToolBar, "忘记密码", true);
        listenerText();
    }

    private void listenerText() {
        mPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The code button is enabled only when the text is exactly 11 characters long and
                // no countdown is running; for example, a 10-digit entry or a running timer keeps
                // it disabled.
                if (s.length() == 11 && !isCount) {
                    mCode.setEnabled(true);
                } else {
                    mCode.setEnabled(false);
                }

                // Every edit to either field re-checks whether sign-up may be enabled.
                updateBackground();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mEditCode.addTextChangedListener(new TextWatcher() {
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
    }

    private void updateBackground() {
        // The button is disabled first and is enabled again only if both fields are filled and the
        // typed code equals smsCode; any early return leaves it disabled.
        btnSignUp.setEnabled(false);

        if (StringUtils.isEmpty(mPhone.getText().toString())
                || StringUtils.isEmpty(mEditCode.getText().toString())) {
            return;
        }

        if (!StringUtils.isEmpty(mEditCode.getText().toString())) {
            // equals against a null smsCode is false, so no input passes until a code has arrived.
            if (!mEditCode.getText().toString().equals(smsCode)) {
                return;
            }
        }

        btnSignUp.setEnabled(true);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_sign_up:
                String phone = mPhone.getText().toString();
                Bundle bundle = new Bundle();
                // The phone number is handed to ModifyActivity under the key "phone".
                bundle.putString("phone", phone);
                IntentUtils.startActivityForResult(this,
                        ModifyActivity.class, bundle, FORGET_CODE);
                break;
            case R.id.register_tv_code:
                // The countdown starts before the request is sent, so the button is locked even if
                // the request fails.
                count();
                String phone_t = mPhone.getText().toString();
                String time = String.valueOf(System.currentTimeMillis());
                // The token input is a fixed prefix, the phone number and the millisecond
                // timestamp joined in that order; the same time string is also sent as its own
                // argument.
                String sha_t = "YOUR_SMS_SIGN_KEY" + phone_t + time;
                String token = ShaUtil.bin2hex(sha_t);
                // Arguments must stay in the order phone, type, time, token, because ForgetModule
                // reads them by position.
                mPresenter.getCode(phone_t, "2", time, token);
                break;
            default:
                break;
        }
    }

    @Override
    protected void readyStartPresenter() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The screen closes only when ModifyActivity reports success; a cancel or a different
        // request code leaves it open.
        if (requestCode == FORGET_CODE && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    public void updateCode(String code) {
        // Called by the presenter when the send reply has code 1.
        smsCode = code;
    }

    private void count() {
        // interval emits tick 0 at once and then one tick each second; take(61) keeps ticks 0
        // through 60, and map turns them into 60, 59, ..., 0. The label therefore counts down from
        // 60 to 0 and then the stream completes.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .take(61)
                .map(aLong -> 60 - aLong)
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCountDisposable = d;
                    }

                    @Override
                    public void onNext(Long value) {
                        // mCode becomes null once the view binding is unbound; this check stops
                        // ticks from touching a released view.
                        if (mCode == null) {
                            return;
                        }
                        isCount = true;
                        mCode.setEnabled(false);
                        mCode.setText("重获(" + String.valueOf(value) + ")");
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        if (mCode == null) {
                            return;
                        }
                        isCount = false;
                        // The button is re-enabled whatever the phone length is; the next edit to
                        // the phone field reapplies the 11-character rule.
                        mCode.setEnabled(true);
                        mCode.setText("获取验证码");
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Disposing stops any further ticks once the activity is destroyed.
        if (mCountDisposable != null) {
            mCountDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_forget;
    }
}
