package com.ixrolix.beehive.ui.domain;

import java.util.List;

/**
 * Clusters of cars around a position. Each cluster is only a point; it becomes a map marker's
 * object.
 */
public class NearByCluster {
	private List<Clusters> clusters;//聚合点列表

	public List<Clusters> getClusters() {
		return clusters;
	}

	// 聚合点
	public static class Clusters {
		private double latitude;//纬度
		private double longitude;//经度

		public double getLatitude() {
			return latitude;
		}
		public double getLongitude() {
			return longitude;
		}
	}

}
