/*
 * Shape of the sign-in calendar data. MineFragment reads signCount, and records list days as plain
 * ints; the class has only getters, no setters.
 */
package com.ixnetec.partybuilding.module.mine.calendar;

import java.util.List;

public class CalendarLearnBean {

    public static class DataBean {
        private int signCount;
        private List<RecordsBean> records;

        public int getSignCount() {
            return signCount;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {
            private int day;

            public int getDay() {
                return day;
            }
        }
    }
}
