/*
 * Runs the login screen, which handles both account/password login and QQ or WeChat sign-in. The
 * activity builds the presenter with a LoginModule and itself as the view, and it keeps the
 * sign-in button enabled only while the inputs are valid. On submit it builds the request
 * arguments, including a signature over the identity and a timestamp, and hands them to the
 * presenter. The presenter calls updateInfo only for a successful result. updateInfo then stores
 * the session in SharedPreferences and Constant, registers push tags, notifies listeners through a
 * broadcast and closes the screen.
 */
package com.ixnetec.partybuilding.module.mine.login;

import android.content.Intent;
import android.support.annotation.ColorInt;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.ixnetec.common.AppUtil.AppUtil;
import com.ixnetec.common.utils.SharedPreferencesUtils;
import com.ixnetec.common.utils.SoftInputUtil;
import com.ixnetec.common.utils.StringUtils;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.base.ZnzbActivity;
import com.ixnetec.partybuilding.cons.Constant;
import com.ixnetec.partybuilding.module.mine.change.IdentityActivity;
import com.ixnetec.partybuilding.module.mine.fastregist.FastRegisterActivity;
import com.ixnetec.partybuilding.module.mine.forget.ForgetActivity;
import com.ixnetec.partybuilding.module.mine.login.ILoginContract.ILoginPresenter;
import com.ixnetec.partybuilding.module.mine.login.ILoginContract.ILoginView;
import com.ixnetec.partybuilding.module.mine.login.bean.User;
import com.ixnetec.partybuilding.module.mine.login.bean.UserResult;
import com.ixnetec.partybuilding.rsa.RSAUtils;
import com.ixnetec.partybuilding.utils.EditTextUtil;
import com.ixnetec.partybuilding.utils.IntentUtils;
import com.ixnetec.partybuilding.utils.JPushUtil;
import com.ixnetec.partybuilding.utils.ShaUtil;
import com.ixnetec.partybuilding.utils.TimeUtils;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import top.jeffchou.social.sso.SSO;
import top.jeffchou.social.sso.SSOListener;

/**
 * 登录
 *
 */
public class LoginActivity extends ZnzbActivity<ILoginPresenter> implements ILoginView {
    /** 请求签名密钥 */
    private static final String METHOD_PRIVATE_KEY = "YOUR_SIGN_KEY";

    /**
     * The fields below are assigned by LoginActivity_ViewBinding; the five clickable ones also
     * route taps to onViewClicked.
     */
    @BindView(R.id.btn_sign_in)
    TextView btnSignIn;
    @BindView(R.id.edt_login_name)
    EditText mEdtName;
    @BindView(R.id.iv_login_name)
    ImageView mIvName;
    @BindView(R.id.edt_login_password)
    EditText mEdtPassWord;
    @BindView(R.id.iv_login_password)
    ImageView mIvPassWord;
    @BindView(R.id.iv_login_password_eye)
    ToggleButton mBtnEye;

    /**
     * Resolved by the binding class from android white and R.color.gray_bababa.
     */
    @ColorInt
    int colorWhite, colorGray;

    @Override
    protected ILoginPresenter initPresenter() {
        // The module is set and the view attached before the presenter is returned, so a login
        // call has both a module and a view to use.
        LoginPresenter mPresenter = new LoginPresenter();
        mPresenter.setModule(new LoginModule());
        mPresenter.onAttachView(this);
        return mPresenter;
    }

    @Override
    protected void readyStartPresenter() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initViewAndData(Intent intent) {
        // Prefills the name with the last username that updateInfo saved; the default "" leaves
        // the field empty.
        AppUtil.setStatusHide(this);
        String username = (String) SharedPreferencesUtils.getParam(this, "username", "");
        if (!StringUtils.isEmpty(username)) mEdtName.setText(username);
        listenTextChange();

    }


    /**
     * 监控控件文字改变
     */
    private void listenTextChange() {
        // The eye toggle only changes how the password is shown: checked gives plain text,
        // unchecked gives masked dots.
        mBtnEye.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    //切换为明文显示
                    mEdtPassWord.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    //切换为密码显示
                    mEdtPassWord.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });

        EditTextUtil.setEditTextInputFilter(mEdtPassWord);

        // combineLatest emits only after both fields have emitted; RxTextView.textChanges emits
        // the current text on subscribe, so the button state is correct as soon as the screen
        // opens.
        Observable.combineLatest(RxTextView.textChanges(mEdtName), RxTextView.textChanges(mEdtPassWord),
                new BiFunction<CharSequence, CharSequence, Boolean>() {
                    @Override
                    public Boolean apply(CharSequence charSequence, CharSequence charSequence2) throws Exception {
                        // Each clear icon is shown only while its field has text and is set
                        // INVISIBLE otherwise, so the layout does not shift.
                        if (!StringUtils.isEmpty(charSequence)) mIvName.setVisibility(View.VISIBLE);
                        else mIvName.setVisibility(View.INVISIBLE);
                        if (!StringUtils.isEmpty(charSequence2)) mIvPassWord.setVisibility(View.VISIBLE);
                        else mIvPassWord.setVisibility(View.INVISIBLE);
                        // For example, name "  " with password "123456" gives false because the
                        // name trims to empty; name "a" with "12345" gives false (5 < 6); name "a"
                        // with "123456" gives true.
                        return validateUsername(charSequence.toString()) &&
                                validatePassword(charSequence2.toString());
                    }
                }).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                btnSignIn.setEnabled(aBoolean);
            }
        });

        // The keyboard is opened 500 ms later because the name field may not be ready to take
        // focus right after setup.
        AppUtil.getMainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                SoftInputUtil.showSoftInput(LoginActivity.this, mEdtName);
            }
        }, 500);
    }

    /**
     * Rejects null-free strings that are empty or all whitespace; the value itself is sent
     * untrimmed.
     */
    private boolean validateUsername(String username) {
        return !StringUtils.isTrimEmpty(username);
    }

    /**
     * Only the length is checked, with a minimum of 6 characters and no upper bound.
     */
    private boolean validatePassword(String password) {
        return password.length() >= 6 ;
    }

    /**
     * One handler serves all seven clickable views; the ids here must match the ones the binding
     * class attaches listeners to.
     */
    @OnClick({R.id.btn_sign_in, R.id.iv_login_name, R.id.iv_login_password,
            R.id.tv_forget_password, R.id.tv_sign_up, R.id.tv_wechat_login, R.id.tv_qq_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_sign_in:
                loginName();
                break;
            case R.id.iv_login_name:
                mEdtName.setText("");
                break;
            case R.id.iv_login_password:
                mEdtPassWord.setText("");
                break;
            case R.id.tv_forget_password:
                IntentUtils.startActivity(this, ForgetActivity.class, null);
                break;
            case R.id.tv_wechat_login:
                // The third-party flow starts only when the client app's package is installed; the
                // progress dialog shown here is closed by the SSO error and cancel callbacks.
                if(AppUtil.isInstalled("com.tencent.mm")){
                    showProgressDialog("");
                    loginWechat();
                }else {
                    showToast("请先安装微信");
                }
                break;
            case R.id.tv_qq_login:
                if(AppUtil.isInstalled("com.tencent.mobileqq")){
                    showProgressDialog("");
                    loginQQ();
                }else {
                    showToast("请先安装QQ");
                }
                break;
            case R.id.tv_sign_up:
                IntentUtils.startActivity(this, FastRegisterActivity.class, null);
                break;
            default:
                break;
        }

    }

    /**
     * 用户密码登录
     */
    private void loginName() {
        // Any exception thrown while the arguments are built, for example by the encryption, is
        // printed and no request is sent.
        try {
            String name = mEdtName.getText().toString(); // 获得用户名
            // Only the RSAUtils.encrypt output of the password leaves this method; the raw text
            // stays in the field until updateInfo reads it.
            String pwd = RSAUtils.encrypt(mEdtPassWord.getText().toString());
            // Epoch milliseconds as a decimal string; the same string goes into both the signature
            // and the request, so the two match.
            String date = String.valueOf(System.currentTimeMillis());

            // The signed content is key + name + timestamp concatenated without separators, e.g.
            // KEY + "alice" + "1700…" for name "alice".
            String signContent = METHOD_PRIVATE_KEY + name + date;
            String sign = ShaUtil.bin2hex(signContent);

            // Argument order matters: LoginModule casts positions 0–3 to String and passes them to
            // the login API in this order.
            mPresenter.login(name, pwd, date, sign);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void updateInfo(UserResult userResult) {

        // Runs only after the presenter has confirmed result code 1. The login time and the
        // hasLogin flag are saved first.
        SharedPreferencesUtils.setParam(this, "date", TimeUtils.longToString(System.currentTimeMillis()));
        SharedPreferencesUtils.setParam(this, "hasLogin", true);

        // The credentials are read back from the fields; after a third-party login these hold
        // whatever the user had typed, possibly empty.
        String username = mEdtName.getText().toString();
        String password = mEdtPassWord.getText().toString();
        SharedPreferencesUtils.setParam(this, "username", username);
        SharedPreferencesUtils.setParam(this, "password", password);

        Constant.setToken(userResult.getToken());//保存登录状态
        Constant.setExpires(userResult.getExpires());//保存登录过期时间
        // Expects getData() to be non-null, since its id is read directly.
        Constant.setUserId(userResult.getData().getId());//保存用户id

        User user = userResult.getData();
        if (user.getPartyOrg() == null) {
            user.setPartyOrg(null);
        }
        if (user.getOrg() == null) {
            user.setOrg(null);
        }
        // A user without a role gets perms 0 and rule id 0; perms 0 later blocks the
        // identity-choice screen.
        if (user.getRole() != null) {
            Constant.setPerms(user.getRole().getPerms());
            Constant.setRuleId(user.getRole().getId());
        } else {
            user.setRole(null);
            Constant.setPerms(0);
            Constant.setRuleId(0);
        }
        // The user must be stored in Constant before the tags below are built, because the tag
        // code reads it back from Constant.
        Constant.setUser(user);
        Constant.setIsLogin(true);

        // Push is resumed before the tags are set. The tags are "znzb" plus one tag for each org
        // present, e.g. party org id 12 gives "partyOrg12" and org id 5 gives "org5".
        JPushInterface.resumePush(this);
        /**设置和远程通知*/
        Set<String> tags = new HashSet<>();
        if (Constant.getUser() != null) {
            tags.add("znzb");
            if (Constant.getUser().getPartyOrg() != null)
                tags.add("partyOrg" + Constant.getUser().getPartyOrg().getId());

            if (Constant.getUser().getOrg() != null)
                tags.add("org" + Constant.getUser().getOrg().getId());

        }
        JPushInterface.setTags(this, tags, new TagAliasCallback() {

            @Override
            public void gotResult(int i, String s, Set<String> set) {

            }
        });
        JPushUtil.bindID(this);

        showToast("登录成功");
        // The "login" broadcast and RESULT_OK let other screens and the caller refresh after a
        // successful login.
        sendBroadcast(new Intent("login"));
        setResult(RESULT_OK);

        // IdentityActivity is opened only when no tip is pending, perms are non-zero and the user
        // has more than one role; the login screen finishes either way.
        if (!Constant.isIsTip() && Constant.getPerms() != 0 && user != null && user.getRoles() != null && user.getRoles().size() > 1)
            IntentUtils.startActivity(this, IdentityActivity.class, null);

        finish();
    }

    /**
     * QQ sign-in: after authorization, the platform's user id replaces the name in the signature
     * and is sent with the platform code "qq".
     */
    private void loginQQ() {
        SSO.authorize(QQ.NAME, new SSOListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // Both onComplete and onUserLegal send the same request, so whichever one the SSO
                // library calls still leads to the server login.
                super.onComplete(platform, i, hashMap);
                PlatformDb platformDb = platform.getDb();
                String openid = platformDb.getUserId();
                String date = String.valueOf(System.currentTimeMillis());
                String signContent = METHOD_PRIVATE_KEY + openid + date;
                String sign = ShaUtil.bin2hex(signContent);

                mPresenter.loginThird(openid, "qq", date, sign);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                super.onError(platform, i, throwable);
                // The error and cancel callbacks both close the dialog opened in onViewClicked
                // before showing the message.
                dismissProgressDialog();
                showError("授权出错");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                super.onCancel(platform, i);
                dismissProgressDialog();
                showError("授权取消");
            }

            @Override
            public void onUserLegal(Platform platform) {
                PlatformDb platformDb = platform.getDb();
                String openid = platformDb.getUserId();
                String date = String.valueOf(System.currentTimeMillis());
                String signContent = METHOD_PRIVATE_KEY + openid + date;
                String sign = ShaUtil.bin2hex(signContent);

                mPresenter.loginThird(openid, "qq", date, sign);
            }
        });
    }

    /**
     * Same flow as loginQQ, but for WeChat and with the platform code "wx".
     */
    private void loginWechat() {

        SSO.authorize(Wechat.NAME, new SSOListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                super.onComplete(platform, i, hashMap);
                PlatformDb platformDb = platform.getDb();
                String openid = platformDb.getUserId();
                String date = String.valueOf(System.currentTimeMillis());
                String signContent = METHOD_PRIVATE_KEY + openid + date;
                String sign = ShaUtil.bin2hex(signContent);

                mPresenter.loginThird(openid, "wx", date, sign);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                super.onError(platform, i, throwable);
                dismissProgressDialog();
                showError("授权出错");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                super.onCancel(platform, i);
                dismissProgressDialog();
                showError("授权取消");
            }

            @Override
            public void onUserLegal(Platform platform) {
                PlatformDb platformDb = platform.getDb();
                String openid = platformDb.getUserId();
                String date = String.valueOf(System.currentTimeMillis());
                String signContent = METHOD_PRIVATE_KEY + openid + date;
                String sign = ShaUtil.bin2hex(signContent);

                mPresenter.loginThird(openid, "wx", date, sign);
            }
        });

    }

    /**
     * 屏蔽返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the Back key-down keeps this screen from being dismissed with Back; other keys
        // go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
