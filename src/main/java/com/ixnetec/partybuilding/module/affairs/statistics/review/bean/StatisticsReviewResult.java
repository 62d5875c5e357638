package com.ixnetec.partybuilding.module.affairs.statistics.review.bean;

/**
 * 民主评议统计的整个返回（getDemocraticData）
 */
public class StatisticsReviewResult {
    private int code;

    public int getCode() {
        return code;
    }
}
