/*
 * One organisation row in the statistics answers: id, name, type, contact, phone and a double
 * rate. StatisticsReviewActivity sends reminders by its orgId.
 */
package com.ixnetec.partybuilding.module.affairs.statistics.sanhuiyike.bean;

public class OrgData {
    private int orgId;
    private String orgName;
    private int orgType;
    private String contacts;
    private String phone;
    private double rate;

    public int getOrgId() {
        return orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public int getOrgType() {
        return orgType;
    }

    public String getContacts() {
        return contacts;
    }

    public String getPhone() {
        return phone;
    }

    public double getRate() {
        return rate;
    }
}
