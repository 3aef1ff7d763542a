package com.ixrolix.beehive.ui.domain;

import java.io.Serializable;
import java.util.List;

/**
 * Recommended routes, each a list of points of interest. It is passed between activities in a
 * Bundle, so it and its nested types are Serializable.
 */
public class Route implements Serializable {

	private static final long serialVersionUID = 3150263417809245517L;
	private List<RouteObject> route;//推荐路线列表

	public List<RouteObject> getRoute() {
		return route;
	}

	// 一条路线
	public static class RouteObject implements Serializable {

		private static final long serialVersionUID = -6218947760385412913L;
		private List<Details> POI;//途经点

		public List<Details> getPOI() {
			return POI;
		}

		// 途经点
		public static class Details implements Serializable {

			private static final long serialVersionUID = 8843920157312096624L;
			private String name;//地点名称
			private double latitude;//纬度
			private double longitude;//经度

			public double getLatitude() {
				return latitude;
			}
			public double getLongitude() {
				return longitude;
			}
			public String getName() {
				return name;
			}
		}
	}

}
