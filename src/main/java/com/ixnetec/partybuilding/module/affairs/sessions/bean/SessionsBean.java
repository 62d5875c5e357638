/*
 * Holder for an id, title, startDate long and joinStatus int. Unlike most beans here, every field
 * has a setter, so instances can be built or changed in code.
 */
package com.ixnetec.partybuilding.module.affairs.sessions.bean;

public class SessionsBean {
    private int id;
    private String title;
    private long startDate;
    private int joinStatus;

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

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public int getJoinStatus() {
        return joinStatus;
    }

    public void setJoinStatus(int joinStatus) {
        this.joinStatus = joinStatus;
    }
}
