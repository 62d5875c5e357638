/*
 * Stand-in for the FlycoTabLayout library's CustomTabEntity (not served): one tab's data.
 */
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();
}
