/*
 * endDate is a long formatted by TimeUtils.YearMonDay, and id is sent to the detail screen as a
 * string.
 */
package com.ixnetec.partybuilding.module.affairs.statistics.task.bean;

/**
 * 考核任务列表的一项（getTaskList）：StatisticsActivity列出它，点开TaskDetailActivity
 */
public class TaskBean {
    private int id;
    private String title;
    private long endDate;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public long getEndDate() {
        return endDate;
    }
}
