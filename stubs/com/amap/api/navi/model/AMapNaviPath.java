package com.amap.api.navi.model;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for AMap navigation's AMapNaviPath: the calculated route, here the straight legs from
 * the start through the via points to the end.
 */
public class AMapNaviPath {
	private final List<NaviLatLng> coordList;
	private final int allLength;
	private final int allTime;

	public AMapNaviPath(List<NaviLatLng> coordList, double metresPerSecond) {
		this.coordList = Collections.unmodifiableList(coordList);
		double length = 0;
		for (int i = 1; i < coordList.size(); i++)
			length += coordList.get(i - 1).distanceTo(coordList.get(i));
		allLength = (int) Math.round(length);
		allTime = (int) Math.round(length / metresPerSecond);
	}

	/** Start, via points in order, end. */
	public List<NaviLatLng> getCoordList() {
		return coordList;
	}

	/** Metres. */
	public int getAllLength() {
		return allLength;
	}

	/** Seconds. */
	public int getAllTime() {
		return allTime;
	}
}
