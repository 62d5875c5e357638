/*
 * Read-only holder for an id, a title and a publishDate long, exposed only through getters.
 */
package com.ixnetec.partybuilding.module.affairs.election.bean;

public class ElectionBean {
    private int id;
    private String title;
    private long publishDate;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public long getPublishDate() {
        return publishDate;
    }
}
