/*
 * Holds a year, month, day and signed flag, all set once in the constructor; only the day can be
 * read back.
 */
package com.ixnetec.partybuilding.module.mine.calendar;

public class SignDate {
    private int year;
    private int month;
    private int day;
    private boolean sign;

    public SignDate(int year, int month, int day, boolean sign) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.sign = sign;
    }

    public int getDay() {
        return day;
    }
}
