/*
 * Tests how the home map follows the location fix, which is supplied through the
 * `LocationManagerProxy.POSITION` system property. The map centres on the fix and shows the one
 * available car nearby. Zooming out to level 10 replaces the car markers with cluster markers. The
 * property is cleared after each test so later tests start without a fix.
 */
package com.ixrolix.beehive.ui;

import static org.junit.Assert.assertEquals;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.ixrolix.beehive.AppTest;
import com.ixrolix.beehive.ui.domain.NearByAvailableCars;
import com.ixrolix.beehive.ui.domain.NearByCluster;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class HomeMapTest extends AppTest {

	/** What the markers on the screen stand for, of the given kind. */
	private static List<Object> shown(AMap map, Class<?> kind) {
		List<Object> objects = new ArrayList<Object>();
		for (Marker marker : map.getMapScreenMarkers()) {
			if (kind.isInstance(marker.getObject()))
				objects.add(marker.getObject());
		}
		return objects;
	}

	@After
	public void forgetThePosition() {
		System.clearProperty(LocationManagerProxy.POSITION);
	}

	@Test
	public void theMapCentresOnTheFixWithTheCarsNearAndClustersZoomedOut() throws Exception {
		// Set before the activity starts, so its first fix already has this position.
		System.setProperty(LocationManagerProxy.POSITION, "39.1220,117.1935");
		HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
		final AMap map = HomeActivity.getAMap(home);
		// Car markers come from an asynchronous lookup, so the test waits until at least one is
		// drawn.
		drawUntil(home, new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return !shown(map, NearByAvailableCars.class).isEmpty();
			}
		});
		// a fix without a location keeps the camera where it is
		home.onLocationChanged((AMapLocation) null);
		LatLng target = map.getCameraPosition().target;
		assertEquals(39.1220, target.latitude, 1e-4);
		assertEquals(117.1935, target.longitude, 1e-4);
		List<Object> cars = shown(map, NearByAvailableCars.class);
		// Only TJ1004 is close enough to this fix to be drawn as a car marker.
		assertEquals(1, cars.size());
		assertEquals("TJ1004", ((NearByAvailableCars) cars.get(0)).getCarId());

		map.moveCamera(CameraUpdateFactory.zoomTo(10));
		drawUntil(home, new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// At zoom 10 the cars appear only inside clusters, so the wait needs clusters to
				// be present and single car markers to be gone.
				return !shown(map, NearByCluster.Clusters.class).isEmpty() && shown(map, NearByAvailableCars.class).isEmpty();
			}
		});
	}
}
