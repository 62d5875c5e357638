package com.ixnetec.partybuilding.module.community.online.content.bean;

public class OnlineDetailBean {
    private String playbackURL;

    public String getPlaybackURL() {
        return playbackURL;
    }
}
