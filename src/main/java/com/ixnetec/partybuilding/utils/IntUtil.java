/*
 * Tests the 1-based bit pos of value; isOne(6, 2) is true.
 */
package com.ixnetec.partybuilding.utils;

public class IntUtil {
    public static boolean isOne(int value, int pos) {
        value = value >> (pos - 1);
        return (value & 0x01) == 1;

    }
}
