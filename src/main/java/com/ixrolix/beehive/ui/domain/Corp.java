package com.ixrolix.beehive.ui.domain;

/**
 * The saved company address (公司地址). It is read from MyAddress and also sent in the request body, under
 * the keys latitude, longitude and name. The getter is spelled getLatittude, as its callers do.
 */
public class Corp {
	private double latitude;//纬度
	private double longitude;//经度
	private String name;//地址名称

	public Corp() {
		super();
	}
	public Corp(double latitude, double longitude, String name) {
		super();
		this.latitude = latitude;
		this.longitude = longitude;
		this.name = name;
	}
	public double getLatittude() {
		return latitude;
	}
	public double getLongitude() {
		return longitude;
	}
	public String getName() {
		return name;
	}

}
