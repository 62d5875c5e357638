/*
 * Mutable holder of one day's type code, which SignAdapter reads.
 */
package com.ixnetec.partybuilding.module.mine.calendar;

public class SignEntity {
    private int dayType;

    public int getDayType() {
        return dayType;
    }

    public void setDayType(int dayType) {
        this.dayType = dayType;
    }
}
