/*
 * Holds one online course entry: its title and a playback address.
 */
package com.ixnetec.partybuilding.module.community.online.content.bean;

public class OnlineDetailBean {
    private String title;
    private String playbackURL;

    public String getTitle() {
        return title;
    }

    public String getPlaybackURL() {
        return playbackURL;
    }
}
