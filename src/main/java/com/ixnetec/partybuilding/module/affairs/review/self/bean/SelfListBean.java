/*
 * Read-only holder for a text and a creationDate long, as carried in updateList lists.
 */
package com.ixnetec.partybuilding.module.affairs.review.self.bean;

public class SelfListBean {
    private String text;
    private long creationDate;

    public String getText() {
        return text;
    }

    public long getCreationDate() {
        return creationDate;
    }
}
