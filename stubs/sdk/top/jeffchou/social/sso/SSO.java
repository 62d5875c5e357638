/*
 * Stand-in for the social library's single sign-on (a sign-in service, not rebuilt here). No
 * WeChat or QQ client is asked: the account is the one this device signed in with before, or a
 * new one made on the first sign-in, and it is reported through the listener's onComplete.
 */
package top.jeffchou.social.sso;

import android.content.SharedPreferences;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import java.util.HashMap;
import java.util.UUID;

import top.jeffchou.social.Social;

public class SSO {

    public static void authorize(String platformName, SSOListener listener) {
        Platform platform = QQ.NAME.equals(platformName) ? new QQ() : new Wechat();
        SharedPreferences sp = Social.getContext().getSharedPreferences("sso_stand_in", 0);
        String openId = sp.getString(platformName, null);
        if (openId == null) {
            openId = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString(platformName, openId).apply();
        }
        platform.getDb().putUserId(openId);
        listener.onComplete(platform, Platform.ACTION_AUTHORIZING, new HashMap<String, Object>());
    }
}
