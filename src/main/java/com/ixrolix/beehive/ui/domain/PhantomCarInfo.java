/*
 * Holds one car's int id, coordinates, description and an eta value as a mutable bean that does
 * not implement Serializable.
 */
package com.ixrolix.beehive.ui.domain;

public class PhantomCarInfo {
	/**
	 * An int here, unlike the String carId in NearByAvailableCars and OrderStatus, so the two
	 * cannot be compared without conversion.
	 */
	private int carId;//车辆id
	private double latitude;//车辆纬度
	private double longitude;//车辆经度
	private String desp;//车辆描述
	/**
	 * Stored as a long with no unit attached in this class.
	 */
	private long eta;//ETA
	public int getCarId() {
		return carId;
	}
	public String getDesp() {
		return desp;
	}
	public long getEta() {
		return eta;
	}
	public double getLatitude() {
		return latitude;
	}
	public double getLongitude() {
		return longitude;
	}
	public void setCarId(int carId) {
		this.carId = carId;
	}
	public void setDesp(String desp) {
		this.desp = desp;
	}
	public void setEta(long eta) {
		this.eta = eta;
	}
	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}
	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}
	@Override
	public String toString() {
		return "PhantomCarInfo [carId=" + carId + ", latitude=" + latitude
				+ ", longitude=" + longitude + ", desp=" + desp + ", eta="
				+ eta + "]";
	}
	
	
}
