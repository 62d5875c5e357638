/*
 * Holds an actual and a target count as ints, read-only with no setters.
 */
package com.ixnetec.partybuilding.module.affairs.statistics.sanhuiyike.bean;

public class OrgInfo {
    private int actualCount;
    private int targetCount;

    public int getActualCount() {
        return actualCount;
    }

    public int getTargetCount() {
        return targetCount;
    }
}
