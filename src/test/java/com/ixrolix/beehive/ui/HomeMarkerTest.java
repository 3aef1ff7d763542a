/*
 * Tests taps on home-map markers, using HomeTest's helpers. Tapping a car fills the detail panel
 * and stores its id in the `carId` preference. Tapping a cluster zooms to level 17 on the
 * cluster's position until no clusters remain. A car tapped from further than 100 m offers walking
 * instead of renting.
 */
package com.ixrolix.beehive.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.ixrolix.beehive.R;
import com.ixrolix.beehive.ui.domain.NearByAvailableCars;
import com.ixrolix.beehive.ui.domain.NearByCluster;

import org.junit.Test;

import java.util.concurrent.Callable;

public class HomeMarkerTest extends HomeTest {

	@Test
	public void aTappedCarFillsThePanelAndAClusterZoomsInToCars() throws Exception {
		final HomeActivity home = home("39.1248,117.1906", NearByAvailableCars.class);
		tap(home, marker(home, NearByAvailableCars.class));
		assertEquals(View.VISIBLE, visibility(home, R.id.detail_panel));
		assertEquals("北汽 EU260", text(home, R.id.title));
		assertEquals("津A·D1002 蓝色 5座", text(home, R.id.address));
		assertEquals("64%", text(home, R.id.price));
		// At 29 m the car is close enough that the action reads "租用"; compare TJ1003 further down,
		// which reads "步行".
		assertEquals("距离您29米", text(home, R.id.distance_text));
		assertEquals("租用", text(home, R.id.action_text));
		assertEquals(View.VISIBLE, visibility(home, R.id.power_icon));
		assertEquals(View.GONE, visibility(home, R.id.fuel_icon));
		assertEquals(View.GONE, visibility(home, R.id.bluetooth_icon));
		// The tapped car's id is stored in the preferences.
		assertEquals("TJ1002", prefs().getString("carId", null));
		// The charging-pile label appears only after a later, asynchronous step, so the test waits
		// for it.
		idleUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return visibility(home, R.id.charge_pile_label) == View.VISIBLE;
			}
		});

		final AMap map = HomeActivity.getAMap(home);
		map.moveCamera(CameraUpdateFactory.zoomTo(10));
		drawUntil(home, new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return marker(home, NearByCluster.Clusters.class) != null;
			}
		});
		Marker cluster = marker(home, NearByCluster.Clusters.class);
		// The latitude is read before the tap, because the tap moves the camera and the markers
		// are redrawn.
		double latitude = cluster.getPosition().latitude;
		tap(home, cluster);
		CameraPosition camera = map.getCameraPosition();
		// The cluster tap zooms to 17 centred on the cluster, close enough that no clusters remain
		// on screen.
		assertEquals(17, camera.zoom, 0.01);
		assertEquals(latitude, camera.target.latitude, 1e-5);
		assertTrue(markers(home, NearByCluster.Clusters.class).isEmpty());

		// panned to a car with fuel, further than 100 m: walk there
		map.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(39.127846, 117.188116)));
		drawUntil(home, new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return car(home, "TJ1003") != null;
			}
		});
		tap(home, car(home, "TJ1003"));
		// TJ1003 runs on fuel, so the panel shows the fuel icon and hides the power icon.
		assertEquals("大众 朗逸", text(home, R.id.title));
		assertEquals("步行", text(home, R.id.action_text));
		assertEquals(View.VISIBLE, visibility(home, R.id.detail_panel));
		assertEquals(View.VISIBLE, visibility(home, R.id.fuel_icon));
		assertEquals(View.GONE, visibility(home, R.id.power_icon));
	}
}
