/*
 * Holds the state of one order: identifiers, destination list, start and stop times, baton mode,
 * fee, distance and Bluetooth key data. Unlike several sibling beans it does not implement
 * Serializable. Fields are reached only through the getters and setters, and no method checks
 * which fields are filled for a given state.
 */
package com.ixrolix.beehive.ui.domain;

import java.util.List;

public class OrderStatus {
	private String result;// 结果串
	/**
	 * Only the values in the trailing note are named; any other number is stored as given.
	 */
	private int state;// 订单状态 1超时3已结束
	private String orderId;// 订单id
	private String carId;// 车辆id
	/**
	 * Elements are instances of the inner Destination class declared below.
	 */
	private List<Destination> destination;// 目的地信息
	/**
	 * A plain long with no unit conversion here; it stays 0 when never set.
	 */
	private long startTime;// 订单开始时间，订单开始时返回
	private int batonMode;// 当前接力模式 1全接力2局部接力3普通 订单开始时返回
	private long stopTime;// 订单结束时间，订单结束时返回
	private double fee;// 金额，订单结束时返回
	private double mile;// 公里数，订单结束时返回
	private int ifBlueTeeth;// 是否支持蓝牙钥匙 0不支持 1 支持
	private String authCode;// 蓝牙钥匙授权码，订单开始时返回
	

	/**
	 * Appends the destination list through List.toString; Destination has no toString of its own,
	 * so its elements print as class name and hash.
	 */
	@Override
	public String toString() {
		return "OrderStatus [result=" + result + ", state=" + state
				+ ", orderId=" + orderId + ", carId=" + carId
				+ ", destination=" + destination + ", startTime=" + startTime
				+ ", batonMode=" + batonMode + ", stopTime=" + stopTime
				+ ", fee=" + fee + ", mile=" + mile + ", ifBlueTeeth="
				+ ifBlueTeeth + ", authCode=" + authCode + "]";
	}

	
	public String getAuthCode() {
		return authCode;
	}

	public int getBatonMode() {
		return batonMode;
	}

	public String getCarId() {
		return carId;
	}

	public List<Destination> getDestination() {
		return destination;
	}

	public double getFee() {
		return fee;
	}

	public int getIfBlueTeeth() {
		return ifBlueTeeth;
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

	public void setAuthCode(String authCode) {
		this.authCode = authCode;
	}

	public void setBatonMode(int batonMode) {
		this.batonMode = batonMode;
	}

	public void setCarId(String carId) {
		this.carId = carId;
	}

	public void setDestination(List<Destination> destination) {
		this.destination = destination;
	}

	public void setFee(double fee) {
		this.fee = fee;
	}

	public void setIfBlueTeeth(int ifBlueTeeth) {
		this.ifBlueTeeth = ifBlueTeeth;
	}

	public void setMile(double mile) {
		this.mile = mile;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public void setState(int state) {
		this.state = state;
	}

	public void setStopTime(long stopTime) {
		this.stopTime = stopTime;
	}
	
	// 目的地条目
	class Destination {
		/**
		 * Destination is a non-static inner class, so each instance needs an enclosing OrderStatus.
		 * Its fields are public and have no accessors.
		 */
		public String name;
		/**
		 * Defaults to 0.0 when unset, like longitude below.
		 */
		public double latitude;
		public double longitude;
	}
	
}
