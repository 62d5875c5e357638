/*
 * Read-only holder for an id, title, descr, startDate, endDate and status. It implements
 * Serializable, so instances can go through Java serialization such as
 * SharedPreferencesUtils.setObjectToShare.
 */
package com.ixnetec.partybuilding.module.affairs.review.bean;

import java.io.Serializable;

public class ReviewBean implements Serializable {
    private int id;
    private String title;
    private String descr;
    private long startDate;
    private long endDate;
    private int status;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescr() {
        return descr;
    }

    public long getStartDate() {
        return startDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public int getStatus() {
        return status;
    }
}
