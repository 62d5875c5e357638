package com.ixnetec.partybuilding.module.index.home;

/**
 * Scrolling speed of the paged grid (PagerGridLayoutManager): milliseconds per inch.
 */
public class PagerConfig {
    private static float sMillisecondsPreInch = 60f;

    public static float getMillisecondsPreInch() {
        return sMillisecondsPreInch;
    }
}
