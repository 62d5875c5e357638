/*
 * Read-only holder of the status code, message and vcode text, with getters and no setters.
 */
package com.ixnetec.partybuilding.module.mine.fastregist.bean;

/**
 * 发送验证码的整个返回（不是HttpResult的data）
 */
public class Code {
    private int code;
    private String msg;
    private String vcode;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getVcode() {
        return vcode;
    }
}
