/*
 * Null-tolerant string checks and a whitespace stripper.
 */
package com.ixnetec.common.utils;

import java.util.regex.Pattern;

/**
 * 功能：字符串工具
 */
public class StringUtils {
    private static final Pattern BLANK = Pattern.compile("\\s*|\t|\r|\n");

    //null或空串
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    //null或只有空白
    public static boolean isTrimEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }

    //去掉空格、制表符和换行
    public static String replaceBlank(String s) {
        // Each match of \s* covers spaces, tabs and line breaks, so "a b\tc\n" becomes "abc"; null
        // yields an empty string.
        return s == null ? "" : BLANK.matcher(s).replaceAll("");
    }
}
