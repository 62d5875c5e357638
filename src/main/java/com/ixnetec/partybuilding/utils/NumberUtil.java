/*
 * Formats fractions as percent strings with DecimalFormat patterns.
 */
package com.ixnetec.partybuilding.utils;

import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * 数据相关操作
 */
public class NumberUtil {

    /**
     * 获取百分数
     *
     * @param value（0.4567）
     * @return 百分数(46%)
     */
    public static String getPercentFormat(double value) {
        // The % in the pattern multiplies by 100 first, so 0.4567 becomes 45.67 and rounds to 46%.
        NumberFormat nt = new DecimalFormat("0%");
        return nt.format(value);
    }

    /**
     * 获取两位百分数
     *
     * @param value（0.4537）
     * @return 百分数(45.37%)
     */
    public static String getTwoPercentFormat(double value) {
        NumberFormat nt = new DecimalFormat("0.00%");
        return nt.format(value);
    }

}
