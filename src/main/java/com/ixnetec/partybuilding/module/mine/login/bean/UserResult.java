/*
 * Login reply holding the status code, message, signed-in user, session token with its expiry
 * value, and points earned. It has only getters, so its fields are set by deserialization.
 */
package com.ixnetec.partybuilding.module.mine.login.bean;

/**
 * 登录返回：code、msg、用户信息data，另有token、过期时间和本次积分
 */
public class UserResult {
    private int code;
    private String msg;
    private User data;
    private String token;
    private long expires;
    private int point;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public User getData() {
        return data;
    }

    public String getToken() {
        return token;
    }

    public long getExpires() {
        return expires;
    }

    public int getPoint() {
        return point;
    }
}
