/*
 * Read-only holder for created, status and text values and a nested Dealer that carries only a
 * real name; getDealer returns null when no Dealer was set.
 */
package com.ixnetec.partybuilding.module.affairs.develop.uploadimage;

public class UploadResultBean {
    private long created;
    private int status;
    private String text;
    private Dealer dealer;

    public long getCreated() {
        return created;
    }

    public int getStatus() {
        return status;
    }

    public String getText() {
        return text;
    }

    public Dealer getDealer() {
        return dealer;
    }

    public static class Dealer {
        private String realName;

        public String getRealName() {
            return realName;
        }
    }
}
