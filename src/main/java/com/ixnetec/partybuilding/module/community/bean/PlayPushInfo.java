/*
 * Holds a single push stream address, read through its one getter.
 */
package com.ixnetec.partybuilding.module.community.bean;

public class PlayPushInfo {
    private String pushURL;

    public String getPushURL() {
        return pushURL;
    }
}
