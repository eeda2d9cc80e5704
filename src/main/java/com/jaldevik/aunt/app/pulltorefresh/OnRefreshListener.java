/*
 * Callback that PullToRefreshLayout runs once on release after a downward pull past its threshold;
 * the layout stays refreshing until refreshFinish is called.
 */
package com.jaldevik.aunt.app.pulltorefresh;

/** 下拉刷新回调 */
public interface OnRefreshListener {
	void onRefresh();
}
