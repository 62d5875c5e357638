/*
 * Holds the data of one test paper as a plain bean: its totals, time limits, start and end times,
 * and its list of questions. It has no logic of its own. Every getter returns the stored field and
 * every setter overwrites it, so the values are only as valid as whatever fills them.
 */
package com.ixnetec.partybuilding.module.community.test.detail.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Because the class is Serializable, serializing an instance also serializes the question list.
 * That only succeeds if the list implementation and every TestQuestion in it are serializable as
 * well.
 */
public class TestDetailBean implements Serializable {

    /**
     * 总分
     */
    private int totalScore;
    /**
     * 参加人数
     */
    private int joinNumber;
    /**
     * 题目集合
     */
    private List<TestQuestion> question;
    /**
     * 试卷描述
     */
    private String descr;
    /**
     * 比赛结束时间
     */
    private long endDate;
    /**
     * 竞赛答题次数限制
     */
    private int limitTimes;
    /**
     * 竞赛结果是否可见
     */
    private int resultPublic;
    /**
     * This is a plain int, so a bean whose id was never set reports 0.
     */
    private int id;
    /**
     * 竞赛答题限时
     */
    private int limitDuration;
    /**
     * 比赛标题
     */
    private String title;
    /**
     * 比赛开始时间
     */
    private long startDate;

    public int getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }

    public int getJoinNumber() {
        return joinNumber;
    }

    public void setJoinNumber(int joinNumber) {
        this.joinNumber = joinNumber;
    }

    public List<TestQuestion> getQuestion() {
        return question;
    }

    /**
     * The list reference is stored as given and not copied, so later changes to the caller's list
     * show through getQuestion.
     */
    public void setQuestion(List<TestQuestion> question) {
        this.question = question;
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
