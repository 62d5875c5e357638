/*
 * Holds one live-stream entry as plain fields with matching getters and setters, without logic or
 * validation. LiveAdapter reads theme, themeImg and liveStatus from it to draw a row, and hands
 * the whole object to its button listener.
 */
package com.ixnetec.partybuilding.module.community.live.bean;

public class LiveInfo {

    private int id;
    private String theme;
    private String themeImg;
    private int liveType;
    /**
     * LiveAdapter styles rows by this value, treating 1, 3, and 0 or 2 differently. An entry whose
     * status is never set reads 0 and is drawn like a status-0 row.
     */
    private int liveStatus;
    private long startDate;
    private long expire;
    private String coverURL;
    private String playURL;
    private int players;
    private String pushURL;
    private String playbackURL;

    /**
     * Unset numeric fields read 0 and unset String fields read null, so callers such as the image
     * loader get null for a missing themeImg.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTheme() {
        return theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public String getThemeImg() {
        return themeImg;
    }

    public void setThemeImg(String themeImg) {
        this.themeImg = themeImg;
    }

    public int getLiveType() {
        return liveType;
    }

    public void setLiveType(int liveType) {
        this.liveType = liveType;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public long getExpire() {
        return expire;
    }

    public void setExpire(long expire) {
        this.expire = expire;
    }

    public String getCoverURL() {
        return coverURL;
    }

    public void setCoverURL(String coverURL) {
        this.coverURL = coverURL;
    }

    public String getPlayURL() {
        return playURL;
    }

    public void setPlayURL(String playURL) {
        this.playURL = playURL;
    }

    public int getPlayers() {
        return players;
    }

    public void setPlayers(int players) {
        this.players = players;
    }

    public String getPushURL() {
        return pushURL;
    }

    public void setPushURL(String pushURL) {
        this.pushURL = pushURL;
    }

    public String getPlaybackURL() {
        return playbackURL;
    }

    public void setPlaybackURL(String playbackURL) {
        this.playbackURL = playbackURL;
    }
}
