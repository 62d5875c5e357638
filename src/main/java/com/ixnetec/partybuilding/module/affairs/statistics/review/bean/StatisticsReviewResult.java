/*
 * Carries code and msg next to the payload fields instead of inside a wrapper, so one object holds
 * both status and data. With no setters, fields stay at their defaults unless filled from outside.
 */
package com.ixnetec.partybuilding.module.affairs.statistics.review.bean;

import com.ixnetec.partybuilding.module.affairs.statistics.sanhuiyike.bean.OrgData;

import java.util.List;

/**
 * 民主评议统计的整个返回（getDemocraticData）：组织名称、五个等次的人数（优秀、合格、基本合格、不合格、不评定等次）和下属组织的完成率
 */
public class StatisticsReviewResult {
    private int code;
    private String msg;
    private String orgName;
    /**
     * One count per level, as strings, shown in the five-column grid.
     */
    private List<String> levels;
    private List<OrgData> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getOrgName() {
        return orgName;
    }

    public List<String> getLevels() {
        return levels;
    }

    public List<OrgData> getData() {
        return data;
    }
}
