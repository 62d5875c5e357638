/*
 * Carries a live activity's push, play and playback addresses, read only through getters; being
 * Serializable, it can travel in an Intent or Bundle.
 */
package com.ixnetec.partybuilding.module.community.activity.bean;

import java.io.Serializable;

public class Live implements Serializable {
    private String pushURL;
    private String playURL;
    private String playbackURL;

    public String getPushURL() {
        return pushURL;
    }

    public String getPlayURL() {
        return playURL;
    }

    public String getPlaybackURL() {
        return playbackURL;
    }
}
