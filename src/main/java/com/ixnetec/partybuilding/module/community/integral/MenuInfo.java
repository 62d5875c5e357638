/*
 * Groups six period menus for the points ranking (week, month, quarter, half year, year, total),
 * each with a display name and a list of Items holding one date range string.
 */
package com.ixnetec.partybuilding.module.community.integral;

import java.util.List;

public class MenuInfo {
    private Menu month;
    private Menu quarter;
    private Menu halfYear;
    private Menu year;
    private Menu week;
    private Menu total;

    public Menu getMonth() {
        return month;
    }

    public Menu getQuarter() {
        return quarter;
    }

    public Menu getHalfYear() {
        return halfYear;
    }

    public Menu getYear() {
        return year;
    }

    public Menu getWeek() {
        return week;
    }

    public Menu getTotal() {
        return total;
    }

    public static class Menu {
        private String name;
        private List<Item> item;

        public String getName() {
            return name;
        }

        public List<Item> getItem() {
            return item;
        }
    }

    public static class Item {
        private String dateRange;

        /**
         * Lets an Item be built directly from a date range string.
         */
        public Item(String dateRange) {
            this.dateRange = dateRange;
        }

        public String getDateRange() {
            return dateRange;
        }
    }
}
