/*
 * Data holder for a community summary. It holds an optional current live entry, a live permission
 * value, event, study and study-power counts kept as strings, and a ranking list that reuses
 * IntegralInfo.Rank entries. Unlike LifeInfo it does not implement Serializable, so it cannot be
 * put into a Bundle as a Serializable extra.
 */
package com.ixnetec.partybuilding.module.community.bean;

import com.ixnetec.partybuilding.module.community.integral.content.bean.IntegralInfo;

import java.util.List;

public class ActivityInfo {

    private LiveInfo live;
    private int livePerm;
    /**
     * The counts are strings, so callers get back exactly the text that was set and must parse it
     * if they need a number.
     */
    private String eventCount;
    private String studyCount;
    private List<IntegralInfo.Rank> rank;



    /**
     * A static nested class, so it can be created without an outer ActivityInfo. It holds the id,
     * title and player count of one live session.
     */
    public static class LiveInfo {

        private int id;
        private String title;
        private int players;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getPlayers() {
            return players;
        }

        public void setPlayers(int players) {
            this.players = players;
        }
    }

    /**
     * Declared after the nested class but is an ordinary field of ActivityInfo, held as a string
     * like the other counts.
     */
    private String studyPowerCount;

    public String getStudyPowerCount() {
        return studyPowerCount;
    }

    public void setStudyPowerCount(String studyPowerCount) {
        this.studyPowerCount = studyPowerCount;
    }

    public List<IntegralInfo.Rank> getRank() {
        return rank;
    }

    public void setRank(List<IntegralInfo.Rank> rank) {
        this.rank = rank;
    }

    public int getLivePerm() {
        return livePerm;
    }

    public void setLivePerm(int livePerm) {
        this.livePerm = livePerm;
    }

    public LiveInfo getLive() {
        return live;
    }

    public void setLive(LiveInfo live) {
        this.live = live;
    }

    public String getStudyCount() {
        return studyCount;
    }

    public void setStudyCount(String studyCount) {
        this.studyCount = studyCount;
    }

    public String getEventCount() {
        return eventCount;
    }

    public void setEventCount(String eventCount) {
        this.eventCount = eventCount;
    }
}
