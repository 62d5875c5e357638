/*
 * Read-only holder for an id, a title and a startDate long, exposed only through getters.
 */
package com.ixnetec.partybuilding.module.affairs.partyday.bean;

public class PartyDayBean {
    private int id;
    private String title;
    private long startDate;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public long getStartDate() {
        return startDate;
    }
}
