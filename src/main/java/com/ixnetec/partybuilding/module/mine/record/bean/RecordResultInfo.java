/*
 * Holds a user's points summary: total points with their rank, the month's points with that rank,
 * and the User they belong to. Each accessor reads or writes one field with no checks, so unset
 * ints stay 0 and the user stays null.
 */
package com.ixnetec.partybuilding.module.mine.record.bean;

import com.ixnetec.partybuilding.module.mine.login.bean.User;

public class RecordResultInfo {
    private int totalPoint;//总积分
    private int totalRank;//总积分排名
    private int monthPoint;//月积分
    private int monthRank;//月积分排名
    private User user;

    public int getTotalPoint() {
        return totalPoint;
    }

    public void setTotalPoint(int totalPoint) {
        this.totalPoint = totalPoint;
    }

    public int getTotalRank() {
        return totalRank;
    }

    public void setTotalRank(int totalRank) {
        this.totalRank = totalRank;
    }

    public int getMonthPoint() {
        return monthPoint;
    }

    public void setMonthPoint(int monthPoint) {
        this.monthPoint = monthPoint;
    }

    public int getMonthRank() {
        return monthRank;
    }

    public void setMonthRank(int monthRank) {
        this.monthRank = monthRank;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
