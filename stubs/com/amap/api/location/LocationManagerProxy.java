package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AMap location's LocationManagerProxy (the old API, not served). The device's
 * position comes from the system property {@value #POSITION} ("latitude,longitude"; Tianjin's
 * centre when unset): each request is answered at once with a fix there, then again every
 * interval while it stays registered, so a changed setting shows on the next fix.
 */
public class LocationManagerProxy {
	public static final String POSITION = "ixrolix.location";
	private static final String DEFAULT_POSITION = "39.1256,117.1902";

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final List<Request> requests = new ArrayList<Request>();
	private boolean gpsEnabled;

	private LocationManagerProxy() {
	}

	public static LocationManagerProxy getInstance(Context context) {
		return new LocationManagerProxy();
	}

	/** The fix the device gives now, from the setting. */
	public static AMapLocation currentFix(String provider) {
		String[] position = System.getProperty(POSITION, DEFAULT_POSITION).split(",");
		AMapLocation location = new AMapLocation(provider);
		location.setLatitude(Double.parseDouble(position[0].trim()));
		location.setLongitude(Double.parseDouble(position[1].trim()));
		location.setTime(System.currentTimeMillis());
		return location;
	}

	public void requestLocationData(String provider, long minTime, float minDistance, AMapLocationListener listener) {
		Request request = new Request(provider, Math.max(minTime, 1000), listener);
		requests.add(request);
		handler.post(request);
	}

	public void setGpsEnable(boolean enabled) {
		gpsEnabled = enabled;
	}

	public void removeUpdates(AMapLocationListener listener) {
		for (Request request : new ArrayList<Request>(requests)) {
			if (request.listener == listener) {
				handler.removeCallbacks(request);
				requests.remove(request);
			}
		}
	}

	public void destory() {
		for (Request request : requests)
			handler.removeCallbacks(request);
		requests.clear();
	}

	private class Request implements Runnable {
		final String provider;
		final long interval;
		final AMapLocationListener listener;

		Request(String provider, long interval, AMapLocationListener listener) {
			this.provider = provider;
			this.interval = interval;
			this.listener = listener;
		}

		@Override
		public void run() {
			listener.onLocationChanged(currentFix(gpsEnabled ? "gps" : provider));
			handler.postDelayed(this, interval);
		}
	}
}
