package com.ixrolix.beehive.ui.domain;

/**
 * The car being driven, also kept as its map marker's object. powerPercent is a float fraction
 * (0.5 is half), while NearByAvailableCars keeps it as a double.
 */
public class DrivingCarInfo {
	private double latitude;//纬度
	private double longitude;//经度
	private String desp;//车辆描述
	private String carInfo;//车辆信息
	private float powerPercent;//电池电量百分比
	private int powerType;//电源类型
	private int ifBlueTeeth;//是否支持蓝牙钥匙 0不支持 1支持
	private String imageUrl;//车辆图片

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
	public float getPowerPercent() {
		return powerPercent;
	}
	public int getPowerType() {
		return powerType;
	}

}
