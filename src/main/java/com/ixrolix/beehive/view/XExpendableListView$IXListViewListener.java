/*
 * Callbacks XExpendableListView fires when it starts a refresh or a load-more.
 */
package com.ixrolix.beehive.view;

/**
 * XExpendableListView 的下拉刷新、加载更多回调，在主线程调用。
 */
public interface XExpendableListView$IXListViewListener {
	void onRefresh();

	void onLoadMore();
}
