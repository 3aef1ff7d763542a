/*
 * Describes one charging point: description, coordinates, address, id, operator, fee texts and
 * counts of slow and fast charging posts, as a serializable mutable bean. PowerBarsList carries a
 * list of these. toString prints every field, in an order different from the declarations.
 */
package com.ixrolix.beehive.ui.domain;

import java.io.Serializable;

public class Powerbar implements Serializable{

	/**
	 * A negative serialVersionUID is valid; only equality with the reading class's value matters.
	 */
	private static final long serialVersionUID = -5961085890454412354L;
	private String desp;//充电点描述
	private double longitude;//充电点经度
	private double latitude;//充电点纬度
	private String addr;//充电点地址
	private int id;//id
	private String operator;//运营商
	/**
	 * Held as text, not a number, so any arithmetic on the fee needs parsing first; parkingFee
	 * below is the same.
	 */
	private String chargingFee;//充电费用
	private String parkingFee;//停车费用
	/**
	 * slowChargeNum and fastChargeNum are independent counts; their sum gives the total posts, for
	 * example 4 slow and 2 fast make 6.
	 */
	private int slowChargeNum;//慢充电桩数量
	private int fastChargeNum;//快充电桩数量
	public String getAddr() {
		return addr;
	}
	public String getChargingFee() {
		return chargingFee;
	}
	public String getDesp() {
		return desp;
	}
	public int getFastChargeNum() {
		return fastChargeNum;
	}
	public int getId() {
		return id;
	}
	public double getLatitude() {
		return latitude;
	}
	public double getLongitude() {
		return longitude;
	}
	public String getOperator() {
		return operator;
	}
	public String getParkingFee() {
		return parkingFee;
	}
	public int getSlowChargeNum() {
		return slowChargeNum;
	}
	public void setAddr(String addr) {
		this.addr = addr;
	}
	public void setChargingFee(String chargingFee) {
		this.chargingFee = chargingFee;
	}
	public void setDesp(String desp) {
		this.desp = desp;
	}
	public void setFastChargeNum(int fastChargeNum) {
		this.fastChargeNum = fastChargeNum;
	}
	public void setId(int id) {
		this.id = id;
	}
	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}
	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}
	public void setOperator(String operator) {
		this.operator = operator;
	}
	public void setParkingFee(String parkingFee) {
		this.parkingFee = parkingFee;
	}
	public void setSlowChargeNum(int slowChargeNum) {
		this.slowChargeNum = slowChargeNum;
	}
	@Override
	public String toString() {
		return "Powerbar [addr=" + addr + ", chargingFee=" + chargingFee
				+ ", desp=" + desp + ", fastChargeNum=" + fastChargeNum
				+ ", id=" + id + ", latitude=" + latitude + ", longitude="
				+ longitude + ", operator=" + operator + ", parkingFee="
				+ parkingFee + ", slowChargeNum=" + slowChargeNum + "]";
	}
	
	
}
