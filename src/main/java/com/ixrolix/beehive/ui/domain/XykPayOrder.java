/*
 * Holds a payment order reply of result code, amount, payment link, platform order id and message,
 * all as strings; toString prints them.
 */
package com.ixrolix.beehive.ui.domain;

public class XykPayOrder {
	/**
	 * The fields are public as well as having accessors, so code may bypass the setters; result is
	 * a String, so the codes compare as "0" and "1".
	 */
	public String result;//0正常生成支付链接 1生成支付连接失败
	public String amount;//协议支付金额
	public String payurl;//支付链接
	public String orderid;//平台订单号
	public String msg;//返回信息
	public String getAmount() {
		return amount;
	}
	public String getMsg() {
		return msg;
	}
	public String getOrderid() {
		return orderid;
	}
	public String getPayurl() {
		return payurl;
	}
	public String getResult() {
		return result;
	}
	public void setAmount(String amount) {
		this.amount = amount;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public void setOrderid(String orderid) {
		this.orderid = orderid;
	}
	public void setPayurl(String payurl) {
		this.payurl = payurl;
	}
	public void setResult(String result) {
		this.result = result;
	}
	@Override
	public String toString() {
		return "XykPayOrder [result=" + result + ", amount=" + amount
				+ ", payurl=" + payurl + ", orderid=" + orderid + ", msg="
				+ msg + "]";
	}
	
	

}
