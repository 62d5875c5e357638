/*
 * Holder for an id, avatar and real name plus a check flag; check is the only field with a setter,
 * so it alone can change after construction.
 */
package com.ixnetec.partybuilding.module.affairs.develop.masses.bean;

public class DevelopMassesBean {
    private int id;
    private String avatar;
    private String realName;
    private boolean check;

    public int getId() {
        return id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getRealName() {
        return realName;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
