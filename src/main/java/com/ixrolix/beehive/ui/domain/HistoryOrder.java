package com.ixrolix.beehive.ui.domain;

/**
 * One past order. startTime and stopTime are in milliseconds; orderId also serves as the paging
 * marker for the next page.
 */
public class HistoryOrder {
	private long orderId;//订单id
	private double fee;//金额
	private double miles;//公里数
	private long startTime;//开始时间
	private long stopTime;//结束时间

	public double getFee() {
		return fee;
	}
	public double getMiles() {
		return miles;
	}
	public long getOrderId() {
		return orderId;
	}
	public long getStartTime() {
		return startTime;
	}
	public long getStopTime() {
		return stopTime;
	}

}
