package com.amap.api.services.core;

/**
 * Stand-in for AMap search's PoiItem: a place found by PoiSearch; toString is its title.
 */
public class PoiItem {
	private final LatLonPoint latLonPoint;
	private final String title;

	public PoiItem(LatLonPoint latLonPoint, String title) {
		this.latLonPoint = latLonPoint;
		this.title = title;
	}

	public LatLonPoint getLatLonPoint() {
		return latLonPoint;
	}

	@Override
	public String toString() {
		return title;
	}
}
