/*
 * A read-only selected comment with its author, text, creation time and three int fields. In
 * HomeFragment, updateCommend shows only the text of the first comment in a list.
 */
package com.ixnetec.partybuilding.module.index.bean;

import com.ixnetec.partybuilding.module.mine.login.bean.User;

public class CommendInfo {
    private User user;
    private String text;
    private long creationDate;
    private int status;
    private int haveDigg;
    private int diggs;

    public User getUser() {
        return user;
    }

    public String getText() {
        return text;
    }

    public long getCreationDate() {
        return creationDate;
    }

    public int getStatus() {
        return status;
    }

    public int getHaveDigg() {
        return haveDigg;
    }

    public int getDiggs() {
        return diggs;
    }
}
