package com.amap.api.navi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.navi.model.AMapNaviInfo;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for AMap navigation's AMapNavi (the navigation SDK, a route engine, is not served by
 * Maven Central). It calculates a straight-line route through the points it is given, reports it
 * to its listeners on the main thread as the real engine does (after the call returns), and
 * guides along it: startNavi announces the route, and in emulator mode it drives the legs one a
 * second, reporting each position, way point and the arrival.
 */
public class AMapNavi {
	public static final int DrivingDefault = 0;
	public static final int GPSNaviMode = 1;
	public static final int EmulatorNaviMode = 2;

	private static final double WALK_SPEED = 1.2, DRIVE_SPEED = 10;
	private static AMapNavi instance;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final List<AMapNaviListener> listeners = new ArrayList<AMapNaviListener>();
	private AMapNaviPath naviPath;
	private AMapNaviLocation location;
	private int calculation, guidance;

	public static synchronized AMapNavi getInstance(Context context) {
		if (instance == null)
			instance = new AMapNavi();
		return instance;
	}

	/** Adds a listener; each listener set gets every event until it is removed. */
	public void setAMapNaviListener(AMapNaviListener listener) {
		if (listener != null && !listeners.contains(listener))
			listeners.add(listener);
	}

	public void removeAMapNaviListener(AMapNaviListener listener) {
		listeners.remove(listener);
	}

	public boolean calculateWalkRoute(NaviLatLng from, NaviLatLng to) {
		List<NaviLatLng> start = new ArrayList<NaviLatLng>(), end = new ArrayList<NaviLatLng>();
		start.add(from);
		end.add(to);
		return calculate(start, end, null, WALK_SPEED);
	}

	/** The route runs from the first start through the via points to the first end. */
	public boolean calculateDriveRoute(List<NaviLatLng> from, List<NaviLatLng> to, List<NaviLatLng> wayPoints,
			int strategy) {
		return calculate(from, to, wayPoints, DRIVE_SPEED);
	}

	private boolean calculate(List<NaviLatLng> from, List<NaviLatLng> to, List<NaviLatLng> wayPoints, double speed) {
		stopNavi();
		naviPath = null;
		final int id = ++calculation;
		final int error = from == null || from.isEmpty() || from.get(0) == null ? 3
				: to == null || to.isEmpty() || to.get(0) == null ? 6
				: wayPoints != null && wayPoints.contains(null) ? 10 : 0;
		final AMapNaviPath path;
		if (error == 0) {
			List<NaviLatLng> coords = new ArrayList<NaviLatLng>();
			coords.add(from.get(0));
			if (wayPoints != null)
				coords.addAll(wayPoints);
			coords.add(to.get(0));
			path = new AMapNaviPath(coords, speed);
		} else {
			path = null;
		}
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (id != calculation)
					return;
				if (path == null) {
					for (AMapNaviListener l : copy())
						l.onCalculateRouteFailure(error);
					return;
				}
				naviPath = path;
				location = new AMapNaviLocation(path.getCoordList().get(0));
				for (AMapNaviListener l : copy())
					l.onCalculateRouteSuccess();
			}
		});
		return error == 0;
	}

	/** The route last calculated, or null while none is ready. */
	public AMapNaviPath getNaviPath() {
		return naviPath;
	}

	public AMapNaviLocation getNaviLocation() {
		return location;
	}

	public boolean startNavi(final int mode) {
		if (naviPath == null)
			return false;
		for (AMapNaviListener l : copy())
			l.onStartNavi(mode);
		text(String.format(Locale.CHINA, "开始导航，全程%.1f公里，约%d分钟", naviPath.getAllLength() / 1000.0,
				(naviPath.getAllTime() + 59) / 60));
		if (mode == EmulatorNaviMode)
			step(++guidance, 1);
		return true;
	}

	private void step(final int id, final int index) {
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (id != guidance)
					return;
				List<NaviLatLng> coords = naviPath.getCoordList();
				location = new AMapNaviLocation(coords.get(index));
				for (AMapNaviListener l : copy()) {
					l.onLocationChange(location);
					l.onNaviInfoUpdated(new AMapNaviInfo());
				}
				if (index < coords.size() - 1) {
					for (AMapNaviListener l : copy())
						l.onArrivedWayPoint(index);
					text("已到达途经点" + index);
					step(id, index + 1);
				} else {
					for (AMapNaviListener l : copy())
						l.onArriveDestination();
					for (AMapNaviListener l : copy())
						l.onEndEmulatorNavi();
				}
			}
		}, 1000);
	}

	public void stopNavi() {
		guidance++;
	}

	private void text(String text) {
		for (AMapNaviListener l : copy())
			l.onGetNavigationText(1, text);
	}

	private List<AMapNaviListener> copy() {
		return new ArrayList<AMapNaviListener>(listeners);
	}
}
