package com.amap.api.location;

import android.location.LocationListener;

/** Stand-in for AMap location's listener (the old API, not served): it gets each AMapLocation fix. */
public interface AMapLocationListener extends LocationListener {
	void onLocationChanged(AMapLocation location);
}
