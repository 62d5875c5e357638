/*
 * An abstract mapping from a day number to a SignView.DayType, with no state of its own.
 */
package com.ixnetec.partybuilding.module.mine.calendar;

public abstract class CalendarAdapter {
    public abstract SignView.DayType getType(int day);
}
