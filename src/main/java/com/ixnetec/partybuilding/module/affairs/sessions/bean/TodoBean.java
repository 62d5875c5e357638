/*
 * Read-only holder for an int type, a title and a guide string.
 */
package com.ixnetec.partybuilding.module.affairs.sessions.bean;

public class TodoBean {
    private int type;
    private String title;
    private String guide;

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getGuide() {
        return guide;
    }
}
