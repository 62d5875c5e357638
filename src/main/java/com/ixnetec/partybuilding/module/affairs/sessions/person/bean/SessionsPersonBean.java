/*
 * Holds one person entry as plain mutable fields, each with a getter and setter. PersonAdapter
 * reads avatar, realName, partyPost and politicalStatus, and the other fields are only stored
 * here.
 */
package com.ixnetec.partybuilding.module.affairs.sessions.person.bean;

public class SessionsPersonBean {

    /**
     * Kept as an int, not a boolean, and nothing in the code shown here reads it.
     */
    private int isAudit;
    private String joinPartyDate;
    private String realName;
    /**
     * PersonAdapter treats this as a numeric code, labels 0, 1, 8 and 9, and shows an empty label
     * for any other value.
     */
    private int politicalStatus;
    private int id;
    private String avatar;
    /**
     * PersonAdapter shows this in place of the status label whenever it is non-empty.
     */
    private String partyPost;
    private String companyPost;
    private String username;

    public int getIsAudit() {
        return isAudit;
    }

    public void setIsAudit(int isAudit) {
        this.isAudit = isAudit;
    }

    public String getJoinPartyDate() {
        return joinPartyDate;
    }

    public void setJoinPartyDate(String joinPartyDate) {
        this.joinPartyDate = joinPartyDate;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public int getPoliticalStatus() {
        return politicalStatus;
    }

    public void setPoliticalStatus(int politicalStatus) {
        this.politicalStatus = politicalStatus;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getPartyPost() {
        return partyPost;
    }

    public void setPartyPost(String partyPost) {
        this.partyPost = partyPost;
    }

    public String getCompanyPost() {
        return companyPost;
    }

    public void setCompanyPost(String companyPost) {
        this.companyPost = companyPost;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
