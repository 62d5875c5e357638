/*
 * One points-history entry: what was done, when, and the point value. Its read-only fields are
 * filled by deserialization.
 */
package com.ixnetec.partybuilding.module.mine.record.bean;

public class RecordInfo {
    private String actionDesc;
    private long created;
    private int pointValue;

    public String getActionDesc() {
        return actionDesc;
    }

    public long getCreated() {
        return created;
    }

    public int getPointValue() {
        return pointValue;
    }
}
