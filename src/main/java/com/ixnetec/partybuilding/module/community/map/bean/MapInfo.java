/*
 * Holds one organisation's map entry, with its position as lon/lat floats, the organisation
 * details and several counters, each exposed through a plain getter and setter that does no
 * checks.
 */
package com.ixnetec.partybuilding.module.community.map.bean;

import com.ixnetec.partybuilding.module.mine.login.bean.User;

public class MapInfo {

    /**
     * Shown as the number in each MapAdapter row.
     */
    private int activeCount;
    private int activityCount;
    private int id;
    /**
     * Longitude and latitude are floats, which keep about seven significant digits, so a value
     * like 116.397128 is held only to roughly five decimal places.
     */
    private float lon;
    private float lat;
    // 对应党组织字段可参照用户登录信息
    private User.Org org;
    /**
     * The count fields default to 0 when a value is never set, so 0 cannot tell "none" from
     * "missing".
     */
    private int partyMemberCount;
    private int totalPeopleCount;
    //动态数
    private int trendCount;

    public int getTotalPeopleCount() {
        return totalPeopleCount;
    }

    public void setTotalPeopleCount(int totalPeopleCount) {
        this.totalPeopleCount = totalPeopleCount;
    }

    public int getActiveCount() {
        return activeCount;
    }

    public void setActiveCount(int activeCount) {
        this.activeCount = activeCount;
    }

    public int getActivityCount() {
        return activityCount;
    }

    public void setActivityCount(int activityCount) {
        this.activityCount = activityCount;
    }

    public int getPartyMemberCount() {
        return partyMemberCount;
    }

    public void setPartyMemberCount(int partyMemberCount) {
        this.partyMemberCount = partyMemberCount;
    }

    public User.Org getOrg() {
        return org;
    }

    public void setOrg(User.Org org) {
        this.org = org;
    }

    public float getLon() {
        return lon;
    }

    public void setLon(float lon) {
        this.lon = lon;
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public float getLat() {
        return lat;
    }

    public void setLat(float lat) {
        this.lat = lat;
    }

    public int getTrendCount() {
        return trendCount;
    }

    public void setTrendCount(int trendCount) {
        this.trendCount = trendCount;
    }
}
