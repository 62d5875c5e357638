/*
 * Holds session and user settings as static fields backed by SharedPreferences through
 * SharedPreferencesUtils, plus the cache path set at application start. Each getter reloads its
 * field from preferences while the field still holds its default (0, false, empty or null). Each
 * setter updates both the field and the stored value, so values survive restarts. Because the
 * default doubles as the not-loaded marker, a stored 0, false or empty value is read from
 * preferences again on every call.
 */
package com.ixnetec.partybuilding.cons;

import com.ixnetec.common.AppUtil.AppUtil;
import com.ixnetec.common.utils.SharedPreferencesUtils;
import com.ixnetec.common.utils.StringUtils;
import com.ixnetec.partybuilding.module.mine.login.bean.User;

public class Constant {
    //缓存地址
    public static String CACHE_FILE = "";
    private static boolean isLogin;
    private static String uid;
    private static User user;
    private static String token;
    private static long expires;
    private static String userId;
    private static int perms;
    private static boolean isTip;
    private static int ruleId;

    /**
     * A stored value other than 0 is read from preferences once and then served from the field.
     * Example: after setRuleId(0), each call reads preferences again and returns 0.
     */
    public static int getRuleId() {
        if (ruleId == 0)
            ruleId = (int) SharedPreferencesUtils.getParam(AppUtil.getAppContext(), "ruleId", 0);
        return ruleId;
    }

    public static void setRuleId(int ruleId) {
        Constant.ruleId = ruleId;
        SharedPreferencesUtils.setParam(AppUtil.getAppContext(), "ruleId", ruleId);
    }

    public static boolean isIsTip() {
        if (!isTip)
            isTip = (boolean) SharedPreferencesUtils.getParam(AppUtil.getAppContext(), "tips", false);
        return isTip;
    }

    /**
     * Writes preferences before the field, unlike setRuleId; the final state is the same either
     * way.
     */
    public static void setIsTip(boolean isTip) {
        SharedPreferencesUtils.setParam(AppUtil.getAppContext(), "tips", isTip);
        Constant.isTip = isTip;
    }

    public static int getPerms() {
        if (perms == 0)
            perms = (int) SharedPreferencesUtils.getParam(AppUtil.getAppContext(), "perms", 0);
        return perms;
    }

    public static void setPerms(int perms) {
        SharedPreferencesUtils.setParam(AppUtil.getAppContext(), "perms", perms);
        Constant.perms = perms;
    }

    public static String getUid() {
        if (StringUtils.isEmpty(uid))
            uid = (String) SharedPreferencesUtils.getParam(AppUtil.getAppContext(), "uid", "");
        return uid;
    }
    public static void setUid(String uid) {
        Constant.uid = uid;
        SharedPreferencesUtils.setParam(AppUtil.getAppContext(),"uid",uid);
    }

    public static boolean isIsLogin() {
        if (!isLogin) isLogin = (boolean) SharedPreferencesUtils.getParam(AppUtil
                .getAppContext(), "isLogin", false);
        return isLogin;
    }

    public static void setIsLogin(boolean isLogin) {
        Constant.isLogin = isLogin;
        SharedPreferencesUtils.setParam(AppUtil.getAppContext(),"isLogin",isLogin);
    }

    /**
     * Returns null when no user has been stored. Later calls return the same cached object, so
     * changes made to it are seen by other callers but are not written to preferences until
     * setUser is called.
     */
    public static User getUser() {
        if (user == null) {
            user = (User) SharedPreferencesUtils.getObjectFromShare(AppUtil.getAppContext(),
                    "user");
        }
        return user;
    }

    public static void setUser(User user) {
        Constant.user = user;
        SharedPreferencesUtils.setObjectToShare(AppUtil.getAppContext(), user, "user");
    }

    public static String getToken() {
        if (StringUtils.isEmpty(token))
            token = (String) SharedPreferencesUtils.getParam(AppUtil.getAppContext(), "token", "");
        return token;
    }

    public static void setToken(String token) {
        Constant.token = token;
        SharedPreferencesUtils.setParam(AppUtil.getAppContext(), "token", token);
    }

    public static long getExpires() {
        if (expires == 0)
            expires = (long) SharedPreferencesUtils.getParam(AppUtil.getAppContext(), "expires", 0);
        return expires;
    }

    public static void setExpires(long expires) {
        Constant.expires = expires;
        SharedPreferencesUtils.setParam(AppUtil.getAppContext(), "expires", expires);
    }

    public static String getUserId() {
        if (StringUtils.isEmpty(userId))
            userId = (String) SharedPreferencesUtils.getParam(AppUtil.getAppContext(), "userId", "");
        return userId;
    }

    public static void setUserId(String userId) {
        Constant.userId = userId;
        SharedPreferencesUtils.setParam(AppUtil.getAppContext(), "userId", userId);
    }
}
