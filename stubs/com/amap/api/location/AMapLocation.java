package com.amap.api.location;

import android.location.Location;

/** Stand-in for AMap location's fix (the old API, not served): a Location from a provider. */
public class AMapLocation extends Location {
	public AMapLocation(String provider) {
		super(provider);
	}
}
