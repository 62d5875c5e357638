/*
 * Data holder for one community activity record: its theme, place, staff, start and end times,
 * status code, counters, cover image and pictures. LifeAdapter reads theme, status, dates, place
 * and staff to fill one list row. Because it implements Serializable, an instance can travel as a
 * Serializable extra in a Bundle or Intent. Writing it out only succeeds if its live object and
 * pics list are themselves serializable.
 */
package com.ixnetec.partybuilding.module.community.activity.bean;

import java.io.Serializable;
import java.util.List;

public class LifeInfo implements Serializable {

    /**
     * Serialized together with the record, so Live must implement Serializable whenever this field
     * is non-null.
     */
    private Live live;
    private String themeImg;
    /**
     * The getter and setter pass the same list reference in and out, so changes made by a caller
     * show up in this object.
     */
    private List<String> pics;

    private int id;
    private String place;
    /**
     * Kept as a raw long and handed unchanged to TimeUtils.longToAll when a row is displayed;
     * endDate below is handled the same way.
     */
    private long startDate;
    /**
     * LifeAdapter shows 0 as not started, 1 as in progress and any other value as ended. A freshly
     * constructed instance holds 0, so it shows as not started until a status is set.
     */
    private int status;
    private String sponsor;
    private int haveReady;//是否报名

    private int needLive;
    private int readyCount;
    /**
     * Displayed verbatim after the participants label in the list row; a null value prints as the
     * text null.
     */
    private String staff;
    private int commentCount;
    private long endDate;
    private String descr;
    private int haveReport;
    private String theme;
    /**
     * Like the other int counters, this starts at 0 on a new instance and is only changed through
     * its setter.
     */
    private int reportCount;


    public Live getLive() {
        return live;
    }

    public void setLive(Live live) {
        this.live = live;
    }

    public String getThemeImg() {
        return themeImg;
    }

    public void setThemeImg(String themeImg) {
        this.themeImg = themeImg;
    }

    public List<String> getPics() {
        return pics;
    }

    public void setPics(List<String> pics) {
        this.pics = pics;
    }

    public String getSponsor() {
        return sponsor;
    }

    public void setSponsor(String sponsor) {
        this.sponsor = sponsor;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public int getHaveReport() {
        return haveReport;
    }

    public void setHaveReport(int haveReport) {
        this.haveReport = haveReport;
    }

    public String getStaff() {
        return staff;
    }

    public void setStaff(String staff) {
        this.staff = staff;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public String getDescr() {
        return descr;
    }

    public void setDescr(String descr) {
        this.descr = descr;
    }

    public int getHaveReady() {
        return haveReady;
    }

    public void setHaveReady(int haveReady) {
        this.haveReady = haveReady;
    }

    public int getNeedLive() {
        return needLive;
    }

    public void setNeedLive(int needLive) {
        this.needLive = needLive;
    }

    public int getReadyCount() {
        return readyCount;
    }

    public void setReadyCount(int readyCount) {
        this.readyCount = readyCount;
    }

    public String getTheme() {
        return theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public int getReportCount() {
        return reportCount;
    }

    public void setReportCount(int reportCount) {
        this.reportCount = reportCount;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
