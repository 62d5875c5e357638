/*
 * Holds one test's list data as plain fields with getters and setters, filled from outside;
 * TestAdapter reads the title, dates and participant count from it to draw a row.
 */
package com.ixnetec.partybuilding.module.community.test.bean;

public class TestInfo {
    private String descr;//描述
    private long endDate;//结束日期
    private int joinNumber;//参与人数
    /**
     * Setters store values as given, with no range checks, so negative or zero counts and
     * durations pass through unchanged.
     */
    private int id;// 考试ID
    private String title;//标题
    private int limitDuration;//考试时间（分钟）
    private int limitTimes;//限制提交次数
    private int resultPublic;//是否公开考试成绩
    /**
     * A zero here or in endDate makes TestAdapter leave the date line empty.
     */
    private long startDate;//开始日期

    /**
     * Shown by TestAdapter as the participant count, for example 12 becomes 已参与：12人.
     */
    public int getJoinNumber() {
        return joinNumber;
    }

    public void setJoinNumber(int joinNumber) {
        this.joinNumber = joinNumber;
    }

    public String getDescr() {
        return descr;
    }

    public void setDescr(String descr) {
        this.descr = descr;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public int getLimitTimes() {
        return limitTimes;
    }

    public void setLimitTimes(int limitTimes) {
        this.limitTimes = limitTimes;
    }

    public int getResultPublic() {
        return resultPublic;
    }

    public void setResultPublic(int resultPublic) {
        this.resultPublic = resultPublic;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getLimitDuration() {
        return limitDuration;
    }

    public void setLimitDuration(int limitDuration) {
        this.limitDuration = limitDuration;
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
}
