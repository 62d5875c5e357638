/*
 * Stand-in for SmartRefreshLayout's RefreshState (the library is not served): the states a
 * refresh layout is in.
 */
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None, Refreshing, Loading
}
