/*
 * Holds the reply to a rent request: result string, car id, authorization token, Bluetooth flag,
 * start time, numeric order id, error text and a message. It is a mutable bean that does not
 * implement Serializable, and toString starts with startTime rather than following declaration
 * order.
 */
package com.ixrolix.beehive.ui.domain;

public class RentCarAck {
	private String result;//结果串
	private String carId;//车辆id
	private String authToken;//授权码
	/**
	 * Spelled ifBlueTooth here but ifBlueTeeth in the car and order beans, so the property names
	 * differ between them.
	 */
	private int ifBlueTooth;//是否支持蓝牙钥匙
	private long startTime;//开始时间
	/**
	 * An int order id, while OrderStatus keeps orderId as a String.
	 */
	private int orderId;//订单id
	private String errMsg;//错误描述
	/**
	 * Kept separately from errMsg; both appear in toString.
	 */
	private String message;
	
	
	
	public String getAuthToken() {
		return authToken;
	}
	public String getCarId() {
		return carId;
	}
	public String getErrMsg() {
		return errMsg;
	}
	public int getIfBlueTooth() {
		return ifBlueTooth;
	}
	public String getMessage() {
		return message;
	}
	public int getOrderId() {
		return orderId;
	}
	public String getResult() {
		return result;
	}
	public long getStartTime() {
		return startTime;
	}
	public void setAuthToken(String authToken) {
		this.authToken = authToken;
	}
	public void setCarId(String carId) {
		this.carId = carId;
	}
	public void setErrMsg(String errMsg) {
		this.errMsg = errMsg;
	}
	public void setIfBlueTooth(int ifBlueTooth) {
		this.ifBlueTooth = ifBlueTooth;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public void setOrderId(int orderId) {
		this.orderId = orderId;
	}
	public void setResult(String result) {
		this.result = result;
	}
	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}
	@Override
	public String toString() {
		return "RentCarAck [startTime=" + startTime + ", authToken="
				+ authToken + ", result=" + result + ", carId=" + carId
				+ ", ifBlueTooth=" + ifBlueTooth + ", orderId=" + orderId
				+ ", errMsg=" + errMsg + ", message=" + message + "]";
	}

	
	
}
