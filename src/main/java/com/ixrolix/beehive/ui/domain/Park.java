/*
 * Describes one parking point by description, coordinates, address, parking count and numeric id
 * as a serializable mutable bean. ParksList holds a list of these, and toString prints every
 * field.
 */
package com.ixrolix.beehive.ui.domain;

import java.io.Serializable;

public class Park implements Serializable{

	/**
	 * Fixed version, so serialized forms keep matching as long as the field set stays compatible.
	 */
	private static final long serialVersionUID = 672910954148058032L;
	private String desp;//停车点描述
	private double longitude;//停车点经度
	private double latitude;//停车点纬度
	private String addr;//停车点地址
	private int parkingNum;//停车数量
	/**
	 * An int id, unlike the String car ids in the car beans.
	 */
	private int id;//停车点id
	public String getAddr() {
		return addr;
	}
	public String getDesp() {
		return desp;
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
	public int getParkingNum() {
		return parkingNum;
	}
	public void setAddr(String addr) {
		this.addr = addr;
	}
	public void setDesp(String desp) {
		this.desp = desp;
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
	public void setParkingNum(int parkingNum) {
		this.parkingNum = parkingNum;
	}
	@Override
	public String toString() {
		// Field order here differs from declaration order; address and description come first.
		return "Park [addr=" + addr + ", desp=" + desp + ", id=" + id
				+ ", latitude=" + latitude + ", longitude=" + longitude
				+ ", parkingNum=" + parkingNum + "]";
	}

	
	
}
