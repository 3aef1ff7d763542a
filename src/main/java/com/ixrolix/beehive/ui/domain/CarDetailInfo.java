package com.ixrolix.beehive.ui.domain;

/**
 * Order detail reply for the pay screen. feeDetails is not an object but a JSON text, read into
 * FeeDetails by the caller.
 */
public class CarDetailInfo {
	private String result;//结果串
	private String orderId;//订单id
	private double fee;//金额
	private long startTime;//订单开始时间
	private long stopTime;//订单结束时间
	private double mile;//公里数
	private String feeDetails;//费用明细(json串)
	private int state;//订单状态 1租用中 3已结束

	public double getFee() {
		return fee;
	}
	public String getFeeDetails() {
		return feeDetails;
	}
	public double getMile() {
		return mile;
	}
	public String getOrderId() {
		return orderId;
	}
	public String getResult() {
		return result;
	}
	public long getStartTime() {
		return startTime;
	}
	public int getState() {
		return state;
	}
	public long getStopTime() {
		return stopTime;
	}
	@Override
	public String toString() {
		return "CarDetailInfo [result=" + result + ", orderId=" + orderId
				+ ", fee=" + fee + ", startTime=" + startTime + ", stopTime="
				+ stopTime + ", mile=" + mile + ", feeDetails=" + feeDetails
				+ ", state=" + state + "]";
	}

}
