package com.amap.api.navi.model;

/**
 * Stand-in for AMap navigation's AMapNaviInfo: what is left of the route.
 */
public class AMapNaviInfo {
	private final int pathRetainDistance;
	private final int pathRetainTime;

	public AMapNaviInfo(int pathRetainDistance, int pathRetainTime) {
		this.pathRetainDistance = pathRetainDistance;
		this.pathRetainTime = pathRetainTime;
	}

	/** Metres left. */
	public int getPathRetainDistance() {
		return pathRetainDistance;
	}

	/** Seconds left. */
	public int getPathRetainTime() {
		return pathRetainTime;
	}
}
