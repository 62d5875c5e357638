/*
 * Input helpers: a filter that limits password fields to visible ASCII characters, and an 11-digit
 * mobile number check.
 */
package com.ixnetec.partybuilding.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

import java.util.regex.Pattern;

/**
 * 输入框工具
 */
public class EditTextUtil {
    /**
     * Matches a 1 followed by exactly ten digits, eleven in all; spaces, a plus sign or a country
     * code make it fail.
     */
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");

    /**
     * 密码输入：不能输入空白和中文
     */
    public static void setEditTextInputFilter(EditText editText) {
        // setFilters replaces the field's whole filter array, so any length limit set earlier in
        // XML or code is dropped.
        editText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder kept = new StringBuilder();
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    // Keeps only codes 0x21 to 0x7e, so spaces, tabs, newlines, Chinese and other
                    // non-ASCII characters are dropped; pasting "中文" keeps nothing.
                    if (c > ' ' && c < 0x7f) kept.append(c);
                }
                // Returning null accepts the input as typed; the kept text is returned only when
                // something was removed, so "a b" becomes "ab".
                return kept.length() == end - start ? null : kept;
            }
        }});
    }

    //是否11位手机号
    public static boolean isMobileNO(String mobile) {
        // A null input returns false instead of throwing.
        return mobile != null && MOBILE.matcher(mobile).matches();
    }
}
