/*
 * Callback that PullToRefreshLayout runs once on release after an upward pull past its threshold;
 * the layout stays loading until loadMoreFinish is called.
 */
package com.jaldevik.aunt.app.pulltorefresh;

/** 上拉加载更多回调 */
public interface OnLoadMoreListener {
	void onLoadMore();
}
