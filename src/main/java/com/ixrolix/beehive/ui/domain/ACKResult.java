package com.ixrolix.beehive.ui.domain;

/**
 * Reply to the trip-end acknowledgement. result is a String here; "10000" means success.
 */
public class ACKResult {
	private String result;//结果串
	private String orderid;//订单id
	private String message;//提示信息

	public String getMessage() {
		return message;
	}
	public String getOrderid() {
		return orderid;
	}
	public String getResult() {
		return result;
	}

}
