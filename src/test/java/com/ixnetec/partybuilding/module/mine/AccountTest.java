/*
 * Exercises the sign-in, password reset, registration and role screens under AppTestRunner against
 * the Backend rule's server. Each test builds the screen with Robolectric, types into its fields
 * and clicks, then waits with Backend.await for the asynchronous request to finish or for a toast.
 * Afterwards it checks the session that Constant holds, what was written to shared preferences,
 * the JPush tags, or the server's view of the account by calling Backend.login again. SMS codes
 * are read from the activity's private smsCode field, so the tests never need the message itself.
 */
package com.ixnetec.partybuilding.module.mine;

import static com.ixnetec.partybuilding.Backend.await;
import static com.ixnetec.partybuilding.Backend.click;
import static com.ixnetec.partybuilding.Backend.login;
import static com.ixnetec.partybuilding.Backend.signIn;
import static com.ixnetec.partybuilding.Backend.signInAs;
import static com.ixnetec.partybuilding.Backend.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.ixnetec.common.utils.SharedPreferencesUtils;
import com.ixnetec.partybuilding.AppTestRunner;
import com.ixnetec.partybuilding.Backend;
import com.ixnetec.partybuilding.R;
import com.ixnetec.partybuilding.cons.Constant;
import com.ixnetec.partybuilding.module.mine.change.IdentityActivity;
import com.ixnetec.partybuilding.module.mine.fastregist.FastRegisterActivity;
import com.ixnetec.partybuilding.module.mine.forget.ForgetActivity;
import com.ixnetec.partybuilding.module.mine.login.LoginActivity;
import com.ixnetec.partybuilding.module.mine.login.bean.User;
import com.ixnetec.partybuilding.module.mine.modify.ModifyActivity;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The account screens against the stand-in backend, as a new user would use them. */
@RunWith(AppTestRunner.class)
public class AccountTest {
    /**
     * A fresh server per test; stopping it inside a test simulates an unreachable network.
     */
    @Rule
    public final Backend backend = new Backend();

    @Test
    public void signInStoresTheSessionBindsPushAndOffersRoles() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView signIn = activity.findViewById(R.id.btn_sign_in);
        type(activity, R.id.edt_login_name, "zhangwei");
        // A five-character password leaves sign-in disabled, and the eight-character one below
        // enables it.
        type(activity, R.id.edt_login_password, "zw123");
        assertFalse(signIn.isEnabled());
        type(activity, R.id.edt_login_password, "zw123456");
        assertTrue(signIn.isEnabled());

        signIn.performClick();
        // Sign-in finishes the activity only after the server replies, so the assertions must wait
        // for isFinishing.
        await(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(Constant.isIsLogin());
        assertEquals("1", Constant.getUserId());
        // The token's value is not fixed, only that the server issued a non-empty one.
        assertFalse(Constant.getToken().isEmpty());
        assertEquals("支部书记", Constant.getUser().getRole().getName());
        User stored = (User) SharedPreferencesUtils.getObjectFromShare(activity, "user");
        assertEquals("张伟", stored.getRealName());
        // Push tags are set from the signed-in user's data; the exact set of three must match, not
        // just contain these.
        assertEquals(new HashSet<>(Arrays.asList("znzb", "partyOrg11", "org21")), JPushInterface.getTags());
        Intent next = shadowOf(activity).getNextStartedActivity();
        // After a successful sign-in, the role picker is the next screen started.
        assertEquals(IdentityActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        // Backend.signIn types the credentials, clicks and returns the activity, so the toast is
        // already there to read.
        LoginActivity activity = signIn("zhangwei", "wrong-password");

        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertFalse(Constant.isIsLogin());
    }

    @Test
    public void unreachableBackendShowsTheNetworkTip() throws Exception {
        // With the server down, the request fails and the generic network message is shown instead
        // of a server message.
        backend.stop();
        signIn("zhangwei", "zw123456");

        assertEquals("网络连接失败，请检查网络", ShadowToast.getTextOfLatestToast());
        assertFalse(Constant.isIsLogin());
    }

    @Test
    public void wechatSignInAsksForTheClientThenGoesThroughOauth() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(activity, R.id.tv_wechat_login);
        // Without the package installed, the click only shows a toast and goes no further.
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());

        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // The second attempt runs with the package registered with the package manager and a
        // "Wechat" preference entry present; only the resulting session's user id is checked.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        RuntimeEnvironment.getApplication().getSharedPreferences("sso_stand_in", Context.MODE_PRIVATE)
                .edit().putString("Wechat", "wx-openid-zhangwei").commit();
        click(activity, R.id.tv_wechat_login);
        await(activity::isFinishing);

        assertEquals("1", Constant.getUserId());
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() throws Exception {
        ForgetActivity forget = Robolectric.buildActivity(ForgetActivity.class).setup().get();
        type(forget, R.id.register_ed_phone, "13800000001");
        click(forget, R.id.register_tv_code);
        // The toast appears when the code request returns, so it marks the point at which smsCode
        // has been filled in.
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        TextView next = forget.findViewById(R.id.btn_sign_up);
        type(forget, R.id.register_ed_code, "000000x");
        // A code that differs from smsCode keeps the next button disabled.
        assertFalse(next.isEnabled());
        String vcode = smsCodeOf(forget);
        type(forget, R.id.register_ed_code, vcode);
        assertTrue(next.isEnabled());

        next.performClick();
        Intent modifyIntent = shadowOf(forget).getNextStartedActivity();
        // The phone number travels to ModifyActivity as the "phone" extra, and the new password is
        // set for that number.
        assertEquals("13800000001", modifyIntent.getExtras().getString("phone"));
        ModifyActivity modify = Robolectric.buildActivity(ModifyActivity.class, modifyIntent).setup().get();
        type(modify, R.id.modify_pwd, "newpass1");
        type(modify, R.id.modify_sure_pwd, "newpass1");
        click(modify, R.id.modify_submit);
        await(modify::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(modify).getResultCode());
        // login codes as asserted: 1 for the new password, which now works, and 0 for the old one,
        // which the server rejects.
        assertEquals(1, login("zhangwei", "newpass1").getCode());
        assertEquals(0, login("zhangwei", "zw123456").getCode());
    }

    @Test
    public void newUserRegistersWithTheSmsCodeAndSignsIn() throws Exception {
        FastRegisterActivity register = signUpFormWithCodeSent();
        type(register, R.id.register_ed_pwd, "pass1234");
        type(register, R.id.register_ed_code, "bad");
        assertFalse(register.findViewById(R.id.btn_sign_up).isEnabled());
        // Only the real code from smsCode, together with an eight-character password, enables
        // sign-up.
        type(register, R.id.register_ed_code, smsCodeOf(register));

        click(register, R.id.btn_sign_up);
        await(register::isFinishing);

        // Registering under the phone number lets that number sign in with the password chosen on
        // the form.
        assertEquals(1, login("13900000009", "pass1234").getCode());
    }

    @Test
    public void aPasswordShorterThanSixKeepsSignUpOff() throws Exception {
        FastRegisterActivity register = signUpFormWithCodeSent();
        // Five characters: with a correct code, sign-up still stays disabled.
        type(register, R.id.register_ed_pwd, "pass1");
        type(register, R.id.register_ed_code, smsCodeOf(register));

        assertFalse(register.findViewById(R.id.btn_sign_up).isEnabled());
    }

    /** The sign-up form for 13900000009 once its SMS code has been asked for. */
    private static FastRegisterActivity signUpFormWithCodeSent() throws Exception {
        FastRegisterActivity register = Robolectric.buildActivity(FastRegisterActivity.class).setup().get();
        type(register, R.id.register_ed_phone, "13900000009");
        click(register, R.id.register_tv_code);
        // Waits for the code request's toast so smsCode is set before the caller types it.
        await(() -> ShadowToast.getLatestToast() != null);
        return register;
    }

    @Test
    public void registeredPhoneIsRefusedWithTheServersMessage() throws Exception {
        FastRegisterActivity register = Robolectric.buildActivity(FastRegisterActivity.class).setup().get();
        type(register, R.id.register_ed_phone, "13800000002");
        click(register, R.id.register_tv_code);
        await(() -> ShadowToast.getLatestToast() != null);

        // The server refuses a registered number; its message is shown and no code is stored.
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
        assertNull(smsCodeOf(register));
    }

    @Test
    public void userWithTwoRolesSwitchesRole() throws Exception {
        signIn("zhangwei", "zw123456");
        IdentityActivity identity = Robolectric.buildActivity(IdentityActivity.class).setup().get();
        android.support.v7.widget.RecyclerView roles = identity.findViewById(R.id.recyclerView);
        // Measure and layout create the view holders; without them,
        // findViewHolderForAdapterPosition returns null.
        roles.measure(0, 0);
        roles.layout(0, 0, 480, 800);
        // Position 0 is the role chosen; after confirming, both the local session and the server
        // must report it.
        roles.findViewHolderForAdapterPosition(0).itemView.performClick();
        click(identity, R.id.tv_reset);
        await(identity::isFinishing);

        assertEquals(1, Constant.getRuleId());
        assertEquals("党员", Constant.getUser().getRole().getName());
        // Signing in again shows the chosen role was saved on the server, not only in Constant.
        assertEquals("党员", login("zhangwei", "zw123456").getData().getRole().getName());
    }

    @Test
    public void staleTokenSendsTheUserToSignIn() throws Exception {
        //the sign-in offered IdentityActivity: only what the stale token opens counts
        signInAs("zhangwei", "zw123456");
        // Replacing the token after sign-in makes the next request from IdentityActivity carry a
        // token the server no longer accepts.
        Constant.setToken("stale");
        IdentityActivity identity = Robolectric.buildActivity(IdentityActivity.class).setup().get();
        click(identity, R.id.tv_reset);
        // peek leaves the intent in the queue so getNextStartedActivity below can still read it.
        await(() -> shadowOf(identity).peekNextStartedActivity() != null);

        assertEquals(LoginActivity.class.getName(),
                shadowOf(identity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Reads the private field declared on the activity's runtime class; it is null until a code
     * has been received, and NoSuchFieldException is thrown if the class does not declare smsCode.
     */
    private static String smsCodeOf(Activity activity) throws Exception {
        java.lang.reflect.Field field = activity.getClass().getDeclaredField("smsCode");
        field.setAccessible(true);
        return (String) field.get(activity);
    }
}
