package com.ixrolix.beehive.ui.domain;

import java.util.List;

/**
 * One page of past orders. orderCount is what the server reports and is not kept equal to
 * orders.size().
 */
public class HistoryOrders {
	private long orderCount;//订单数
	private List<HistoryOrder> orders;//订单列表

	public long getOrderCount() {
		return orderCount;
	}
	public List<HistoryOrder> getOrders() {
		return orders;
	}

}
