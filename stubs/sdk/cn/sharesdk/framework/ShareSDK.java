/*
 * Stand-in for ShareSDK (a sharing and sign-in service, not rebuilt here). It keeps each
 * platform's developer settings and hands out the platform objects by name.
 */
package cn.sharesdk.framework;

import java.util.HashMap;

public class ShareSDK {
    private static final HashMap<String, HashMap<String, Object>> DEV_INFO = new HashMap<>();

    public static void setPlatformDevInfo(String platformName, HashMap<String, Object> info) {
        DEV_INFO.put(platformName, info);
    }
}
