/*
 * Holds one election record as received in the data of the detail response, with plain getters and
 * setters and no checks. The activity formats electionDate, counts and years into labels, forwards
 * id, url and descr to other screens, and turns files into attachment rows.
 */
package com.ixnetec.partybuilding.module.affairs.election.detail;

import com.ixnetec.partybuilding.module.affairs.sessions.detail.SessionsDetailBean;

import java.util.List;

public class ElectionDetailBean {

    private String descr;
    /**
     * Stored as a long and converted only by TimeUtils.YearMonDay for display.
     */
    private long electionDate;
    private int factCount;
    /**
     * Sent to ElectionPersonActivity as its "id" extra.
     */
    private int id;
    private int planCount;
    /**
     * Not read by the detail screen.
     */
    private long publishDate;
    private int sessionCount;
    private String title;
    /**
     * Opened in WebViewActivity from the agenda row.
     */
    private String url;
    private int years;

    /**
     * May be null; the activity treats null and empty the same way, by hiding the attachments
     * heading.
     */
    private List<SessionsDetailBean.Files> files;

    public List<SessionsDetailBean.Files> getFiles() {
        return files;
    }

    public void setFiles(List<SessionsDetailBean.Files> files) {
        this.files = files;
    }

    public String getDescr() {
        return descr;
    }

    public void setDescr(String descr) {
        this.descr = descr;
    }

    public long getElectionDate() {
        return electionDate;
    }

    public void setElectionDate(long electionDate) {
        this.electionDate = electionDate;
    }

    public int getFactCount() {
        return factCount;
    }

    public void setFactCount(int factCount) {
        this.factCount = factCount;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPlanCount() {
        return planCount;
    }

    public void setPlanCount(int planCount) {
        this.planCount = planCount;
    }

    public long getPublishDate() {
        return publishDate;
    }

    public void setPublishDate(long publishDate) {
        this.publishDate = publishDate;
    }

    public int getSessionCount() {
        return sessionCount;
    }

    public void setSessionCount(int sessionCount) {
        this.sessionCount = sessionCount;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getYears() {
        return years;
    }

    public void setYears(int years) {
        this.years = years;
    }
}
