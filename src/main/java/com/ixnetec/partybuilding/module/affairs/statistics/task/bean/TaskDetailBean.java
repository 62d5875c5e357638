/*
 * Read-only task details: four texts and two long dates, assessDate and endDate. There are no
 * setters, so unfilled fields stay null or 0.
 */
package com.ixnetec.partybuilding.module.affairs.statistics.task.bean;

public class TaskDetailBean {
    private String title;
    private String text;
    private String mode;
    private String standard;
    private long assessDate;
    private long endDate;

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getMode() {
        return mode;
    }

    public String getStandard() {
        return standard;
    }

    public long getAssessDate() {
        return assessDate;
    }

    public long getEndDate() {
        return endDate;
    }
}
