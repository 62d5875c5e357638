/*
 * Stand-in for SmartRefreshLayout's OnRefreshLoadMoreListener (the library is not served).
 */
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
