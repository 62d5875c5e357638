/*
 * Plain holder for a branch's weekly statistics: total and party-member head counts, total and
 * average points, and four signed counts. The statistics screen shows a signed count with a plus
 * sign in green when it is zero or more. It also holds two lists of daily activity ratios, one for
 * the branch and one for the platform. The class has no logic; StatisticsFragment.update reads its
 * fields after each load.
 */
package com.ixnetec.partybuilding.module.life.branchpage.statistics;

import java.util.List;

public class StatisticsBean {

    private float averagePoint;
    private long totalPoint;
    private int study;
    private long partyMemberCount;
    private long circleCommend;
    private long addCircle;
    private long totalPeopleCount;
    private long delCircle;
    /**
     * The chart places each Ratio in a seven-slot array by the weekday of its created time, and a
     * later ratio for the same weekday overwrites an earlier one.
     */
    private List<Ratio> branchActiveRatio;
    private List<Ratio> platformActiveRatio;

    public float getAveragePoint() {
        return averagePoint;
    }

    public void setAveragePoint(float averagePoint) {
        this.averagePoint = averagePoint;
    }

    public List<Ratio> getBranchActiveRatio() {
        return branchActiveRatio;
    }

    public void setBranchActiveRatio(List<Ratio> branchActiveRatio) {
        this.branchActiveRatio = branchActiveRatio;
    }

    public long getTotalPoint() {
        return totalPoint;
    }

    public void setTotalPoint(long totalPoint) {
        this.totalPoint = totalPoint;
    }

    public int getStudy() {
        return study;
    }

    public void setStudy(int study) {
        this.study = study;
    }

    public long getPartyMemberCount() {
        return partyMemberCount;
    }

    public void setPartyMemberCount(long partyMemberCount) {
        this.partyMemberCount = partyMemberCount;
    }

    public long getCircleCommend() {
        return circleCommend;
    }

    public void setCircleCommend(long circleCommend) {
        this.circleCommend = circleCommend;
    }

    public long getAddCircle() {
        return addCircle;
    }

    public void setAddCircle(long addCircle) {
        this.addCircle = addCircle;
    }

    public List<Ratio> getPlatformActiveRatio() {
        return platformActiveRatio;
    }

    public void setPlatformActiveRatio(List<Ratio> platformActiveRatio) {
        this.platformActiveRatio = platformActiveRatio;
    }

    public long getTotalPeopleCount() {
        return totalPeopleCount;
    }

    public void setTotalPeopleCount(long totalPeopleCount) {
        this.totalPeopleCount = totalPeopleCount;
    }

    public long getDelCircle() {
        return delCircle;
    }

    public void setDelCircle(long delCircle) {
        this.delCircle = delCircle;
    }



    /**
     * One activity point. TimeUtils.longToWeek turns created into the weekday slot, which must be
     * 1 to 7 to fit the chart array. The chart multiplies value by 100, so 0.35 plots as 35.
     */
    public static class Ratio {

        private long created;
        private int id;
        private float value;
        private String key;

        public long getCreated() {
            return created;
        }

        public void setCreated(long created) {
            this.created = created;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public float getValue() {
            return value;
        }

        public void setValue(float value) {
            this.value = value;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }
    }
}
