/*
 * Distances are haversine, on a sphere of radius 6,371,000 metres.
 */
package com.amap.api.navi.model;

/**
 * Stand-in for AMap navigation's NaviLatLng: a point, latitude first.
 */
public class NaviLatLng {
	private final double latitude;
	private final double longitude;

	public NaviLatLng(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	/** Great-circle distance in metres. */
	public double distanceTo(NaviLatLng other) {
		double la1 = Math.toRadians(latitude), la2 = Math.toRadians(other.latitude);
		double dla = la2 - la1, dlo = Math.toRadians(other.longitude - longitude);
		double h = Math.sin(dla / 2) * Math.sin(dla / 2) + Math.cos(la1) * Math.cos(la2) * Math.sin(dlo / 2) * Math.sin(dlo / 2);
		return 2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(h)));
	}

	@Override
	public String toString() {
		return latitude + "," + longitude;
	}
}
