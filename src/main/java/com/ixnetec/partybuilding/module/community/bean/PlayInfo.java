/*
 * Holds only the push stream address that IPushView.updateLive receives.
 */
package com.ixnetec.partybuilding.module.community.bean;

public class PlayInfo {
    private String pushURL;

    public String getPushURL() {
        return pushURL;
    }
}
