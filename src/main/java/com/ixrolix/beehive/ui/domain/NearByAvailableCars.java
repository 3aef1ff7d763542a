/*
 * Holds one car's identifier, position, description, image reference, power type, Bluetooth flag,
 * battery level and detail text as a plain mutable bean. Each private field has a getter and
 * setter, and toString joins every field into one bracketed line. It implements Serializable, so
 * instances can go through Java serialization, and NearCarInfo carries a list of them.
 */
package com.ixrolix.beehive.ui.domain;

import java.io.Serializable;

public class NearByAvailableCars implements Serializable{

	/**
	 * Fixed serialization version; changing it makes previously serialized instances fail to
	 * deserialize with an InvalidClassException.
	 */
	private static final long serialVersionUID = 3648749298548057366L;
	private String carId;//车辆id或车牌号
	private double longitude;//车辆当前经度
	private double latitude;//车辆当前纬度
	private String desp;//车辆描述
	private String imageUrl;//车辆图片
	private int powerType;//电源类型
	/**
	 * Stored as an int flag rather than a boolean, so values other than 0 and 1 also pass through
	 * unchecked.
	 */
	private int ifBlueTeeth;//是否支持蓝牙钥匙 0不支持 1支持
	private double powerPercent;//电池电量百分比
	private String carInfo;//车辆具体信息
	
	
	public String getCarId() {
		return carId;
	}
	public String getCarInfo() {
		return carInfo;
	}
	public String getDesp() {
		return desp;
	}
	public int getIfBlueTeeth() {
		return ifBlueTeeth;
	}
	public String getImageUrl() {
		return imageUrl;
	}
	public double getLatitude() {
		return latitude;
	}
	public double getLongitude() {
		return longitude;
	}
	public double getPowerPercent() {
		return powerPercent;
	}
	public int getPowerType() {
		return powerType;
	}
	public void setCarId(String carId) {
		this.carId = carId;
	}
	public void setCarInfo(String carInfo) {
		this.carInfo = carInfo;
	}
	public void setDesp(String desp) {
		this.desp = desp;
	}
	public void setIfBlueTeeth(int ifBlueTeeth) {
		this.ifBlueTeeth = ifBlueTeeth;
	}
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}
	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}
	/**
	 * The parameter is an int that widens to the double field, so passing 57 stores 57.0, and a
	 * fractional value cannot be set through this method.
	 */
	public void setPowerPercent(int powerPercent) {
		this.powerPercent = powerPercent;
	}
	public void setPowerType(int powerType) {
		this.powerType = powerType;
	}
	
	@Override
	public String toString() {
		return "NearByAvailableCars [carId=" + carId + ", longitude="
				+ longitude + ", latitude=" + latitude + ", desp=" + desp
				+ ", imageUrl=" + imageUrl + ", powerType=" + powerType
				+ ", ifBlueTeeth=" + ifBlueTeeth + ", powerPercent="
				+ powerPercent + ", carInfo=" + carInfo + "]";
	}
	
	
}
