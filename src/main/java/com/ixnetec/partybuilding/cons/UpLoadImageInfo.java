/*
 * Holds one avatar string; only a getter exists, and nothing here sets it.
 */
package com.ixnetec.partybuilding.cons;

/**
 * 上传头像返回的data
 */
public class UpLoadImageInfo {
    private String avatar;

    public String getAvatar() {
        return avatar;
    }
}
