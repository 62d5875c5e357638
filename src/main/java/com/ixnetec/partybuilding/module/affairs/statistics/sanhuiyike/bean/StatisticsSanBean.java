/*
 * Wraps code, msg and a map from year to a list of MonthData entries. StatisticsReviewActivity
 * reads only the keys of that map, and MonthData holds three strings.
 */
package com.ixnetec.partybuilding.module.affairs.statistics.sanhuiyike.bean;

import java.util.List;
import java.util.Map;

/**
 * 统计菜单的整个返回（getMenu）：data按年份分组
 */
public class StatisticsSanBean {
    private int code;
    private String msg;
    private Map<String, List<MonthData>> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Map<String, List<MonthData>> getData() {
        return data;
    }

    public static class MonthData {
        private String rangeStr;
        private String sType;
        private String range;

        public String getRangeStr() {
            return rangeStr;
        }

        /**
         * Returns sType; the lower-case s follows the field name.
         */
        public String getsType() {
            return sType;
        }

        public String getRange() {
            return range;
        }
    }
}
