/*
 * Read-only record of one points rule: alias, action description and remark, point value, cycle
 * max times and points already got, exposed through getters only.
 */
package com.ixnetec.partybuilding.module.mine.integral;

public class IntegralGuideBean {
    private String alias;
    private String actionDesc;
    private String actionRemark;
    private int pointValue;
    private int cycleMaxTimes;
    private int gotPoint;

    public String getAlias() {
        return alias;
    }

    public String getActionDesc() {
        return actionDesc;
    }

    public String getActionRemark() {
        return actionRemark;
    }

    public int getPointValue() {
        return pointValue;
    }

    public int getCycleMaxTimes() {
        return cycleMaxTimes;
    }

    public int getGotPoint() {
        return gotPoint;
    }
}
