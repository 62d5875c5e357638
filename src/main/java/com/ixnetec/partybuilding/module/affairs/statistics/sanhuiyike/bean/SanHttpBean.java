/*
 * Gives the organisation's own actual and target counts and rate, plus one OrgData per subordinate
 * organisation; with no setters, absent fields stay 0 or null.
 */
package com.ixnetec.partybuilding.module.affairs.statistics.sanhuiyike.bean;

import java.util.List;

/**
 * 下属党组织统计的整个返回（getStatisList）
 */
public class SanHttpBean {
    private String orgName;
    private int actualCount;
    private int targetCount;
    private double rate;
    private List<OrgData> data;

    public String getOrgName() {
        return orgName;
    }

    public int getActualCount() {
        return actualCount;
    }

    public int getTargetCount() {
        return targetCount;
    }

    public double getRate() {
        return rate;
    }

    public List<OrgData> getData() {
        return data;
    }
}
