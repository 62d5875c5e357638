/*
 * Read-only holder for an id, avatar and real name; unlike the sibling beans, id here is a String.
 */
package com.ixnetec.partybuilding.module.affairs.develop.admin.bean;

public class DevelopAdminBean {
    private String id;
    private String avatar;
    private String realName;

    public String getId() {
        return id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getRealName() {
        return realName;
    }
}
