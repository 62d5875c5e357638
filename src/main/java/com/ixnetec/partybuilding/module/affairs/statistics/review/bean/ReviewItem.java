/*
 * Plain data holder for one statistic row: an actual count, a target count, a type code and a
 * rate, exposed through getters and setters and printed field by field in toString. Nothing here
 * derives the rate from the counts; it holds whatever was set.
 */
package com.ixnetec.partybuilding.module.affairs.statistics.review.bean;

public class ReviewItem {

    private int actualCount;
    private int eType;
    private double rate;
    private int targetCount;

    public int getActualCount() {
        return actualCount;
    }

    public void setActualCount(int actualCount) {
        this.actualCount = actualCount;
    }

    public int geteType() {
        return eType;
    }

    public void seteType(int eType) {
        this.eType = eType;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public int getTargetCount() {
        return targetCount;
    }

    public void setTargetCount(int targetCount) {
        this.targetCount = targetCount;
    }

    @Override
    public String toString() {
        return "ReviewItem{" +
                "actualCount=" + actualCount +
                ", eType=" + eType +
                ", rate=" + rate +
                ", targetCount=" + targetCount +
                '}';
    }
}
