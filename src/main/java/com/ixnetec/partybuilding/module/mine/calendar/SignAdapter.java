/*
 * Maps a day of the month to a SignView state, using a list indexed by day minus one.
 */
package com.ixnetec.partybuilding.module.mine.calendar;

import java.util.List;

/**
 * 签到日历的适配器：第day天取第day-1个SignEntity，dayType 0已签到、1未签到、2今天；没有条目的日子还没到
 */
public class SignAdapter extends CalendarAdapter {
    private final List<SignEntity> data;

    public SignAdapter(List<SignEntity> data) {
        this.data = data;
    }

    @Override
    public SignView.DayType getType(int day) {
        // Day 0, negative days and any day past the list end are WAITING. Any dayType other than 0
        // or 2, such as 5, counts as UNSIGNED.
        if (day < 1 || day > data.size()) return SignView.DayType.WAITING;
        switch (data.get(day - 1).getDayType()) {
            case 0:
                return SignView.DayType.SIGNED;
            case 2:
                return SignView.DayType.TODAY;
            default:
                return SignView.DayType.UNSIGNED;
        }
    }
}
