/*
 * Stand-in for ShareSDK (a sharing and sign-in service, not rebuilt here). It keeps each
 * platform's developer settings and hands out the platform objects by name.
 */
package cn.sharesdk.framework;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import java.util.HashMap;

public class ShareSDK {
    private static final HashMap<String, HashMap<String, Object>> DEV_INFO = new HashMap<>();

    public static void setPlatformDevInfo(String platformName, HashMap<String, Object> info) {
        DEV_INFO.put(platformName, info);
    }

    /** A platform by its NAME; null for a name this stand-in doesn't know. */
    public static Platform getPlatform(String name) {
        if (QQ.NAME.equals(name)) return new QQ();
        if (Wechat.NAME.equals(name)) return new Wechat();
        if (WechatMoments.NAME.equals(name)) return new WechatMoments();
        return null;
    }
}
