/*
 * Tests the home screen during a rent of TJ1002, a car without Bluetooth, so its commands go
 * through the backend. The `renting` helper waits until both a park marker and a power-bar marker
 * are drawn. The tests cover the drive-time text, the station panels and the rented car's own
 * marker; unlocking, locking and flashing with the backend car's state; and a power bar picked
 * from the list screen being shown on the map.
 */
package com.ixrolix.beehive.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.LatLng;
import com.ixrolix.beehive.R;
import com.ixrolix.beehive.ui.domain.DrivingCarInfo;
import com.ixrolix.beehive.ui.domain.Park;
import com.ixrolix.beehive.ui.domain.Powerbar;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.concurrent.Callable;

import server.Backend;
import server.Cars;

public class HomeDriveTest extends HomeTest {

	/** The home screen resuming the user's rent of TJ1002 (no Bluetooth) between a power bar and a park, once both show. */
	private static HomeActivity renting(Backend.User user) throws Exception {
		final HomeActivity home = renting(user, "TJ1002", "39.12385,117.1925", "北汽 EU260");
		// Both station markers are drawn asynchronously, so the tests that tap them must wait for
		// this first.
		drawUntil(home, new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return marker(home, Park.class) != null && marker(home, Powerbar.class) != null;
			}
		});
		return home;
	}

	@Test
	public void theRentedCarsMapShowsStationsDetailAndTheDriveTime() throws Exception {
		final HomeActivity home = renting(verifiedUser());
		assertTrue(HomeActivity.isRenting(home));
		assertEquals(View.VISIBLE, visibility(home, R.id.drawer_handle));
		assertEquals(View.GONE, visibility(home, R.id.rent_button));
		// While renting, the price field shows the car's charge as "64.0%"; the same car's panel
		// before renting shows "64%".
		assertEquals("64.0%", text(home, R.id.price));
		// The drive time counts up with the clock, so the test lets time run until the text reads
		// as a number of seconds.
		runUntil(Duration.ofSeconds(1), new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return text(home, R.id.driven_time_text).matches("您已驾驶了\\d+秒");
			}
		});

		// Tapping a station reuses the panel's title, address, price and action views for that
		// station's details.
		tap(home, marker(home, Powerbar.class));
		assertEquals("国家电网", text(home, R.id.title));
		assertEquals("天津市和平区南京路219号", text(home, R.id.address));
		assertEquals("5元/小时", text(home, R.id.price));
		assertEquals("前往", text(home, R.id.action_text));
		assertEquals(View.VISIBLE, visibility(home, R.id.info_panel));
		tap(home, marker(home, Park.class));
		assertEquals("南京路停车场", text(home, R.id.title));
		assertEquals("天津市和平区南京路与山西路交口", text(home, R.id.address));
		assertEquals("前往", text(home, R.id.action_text));

		// the rented car, parked and locked, has its own marker
		HomeActivity.getAMap(home).moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(39.125061, 117.190663)));
		drawUntil(home, new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return marker(home, DrivingCarInfo.class) != null;
			}
		});
		tap(home, marker(home, DrivingCarInfo.class));
		// Tapping the rented car hides the info panel and shows only the power icon, since this
		// car has no Bluetooth.
		assertEquals(View.GONE, visibility(home, R.id.info_panel));
		assertEquals(View.VISIBLE, visibility(home, R.id.power_icon));
		assertEquals(View.GONE, visibility(home, R.id.bluetooth_icon));
	}

	@Test
	public void theRenterUnlocksLocksAndFlashesTheCar() throws Exception {
		Backend.User user = verifiedUser();
		final HomeActivity home = renting(user);
		Cars.Car car = backend.cars.get("TJ1002");
		// `more_button` sends the unlock; `getLockAction` reads 0 once the car is unlocked and 1
		// once it is locked.
		home.findViewById(R.id.more_button).performClick();
		idleUntilToast("解锁成功");
		assertFalse(car.locked);
		assertEquals(0, HomeActivity.getLockAction(home));

		// the lock state read again when the screen comes back
		HomeActivity.setLockAction(home, 1);
		screen.pause().resume();
		idleUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return HomeActivity.getLockAction(home) == 0;
			}
		});

		home.findViewById(R.id.locate_button).performClick();
		idleUntilToast("锁车成功");
		assertTrue(car.locked);
		drawUntil(home, new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// After locking, the rented car's marker is drawn again.
				return HomeActivity.getLockAction(home) == 1 && HomeActivity.getRentedMarker(home) != null;
			}
		});

		menu(home, "闪灯");
		idleUntilToast("闪灯成功");
		assertFalse(HomeActivity.isUnlockPending(home));

		// signed in elsewhere: the backend no longer takes this phone's commands
		login(user.mobileNo, "secret1");
		// After the login elsewhere, the unlock reports failure and the backend car stays locked.
		home.findViewById(R.id.more_button).performClick();
		idleUntilToast("解锁失败");
		assertTrue(car.locked);
	}

	@Test
	public void aPowerBarPickedFromTheListIsShownOnTheMap() throws Exception {
		final HomeActivity home = renting(verifiedUser());
		menu(home, "显示充电桩");
		Intent open = shadowOf(home).getNextStartedActivityForResult().intent;
		// The list screen is opened for a result, with action 5 selecting power bars.
		assertEquals(5, open.getIntExtra("action", 0));
		NearByCarListActivity list = Robolectric.buildActivity(NearByCarListActivity.class, open).setup().get();
		final ListView rows = (ListView) list.findViewById(R.id.lv_near_by);
		// Rows load asynchronously; at least three are needed for row index 2 to exist.
		idleUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return rows.getAdapter().getCount() > 2;
			}
		});
		assertEquals("附近的充电桩", text(list, R.id.tv_near_by_title));
		// 营口道充电站: 4 slow and 4 fast piles
		assertEquals(Integer.valueOf(8), NearByCarListActivity.getAvailableCounts(list).get(1));
		// The picked row's `Powerbar`, id 302, is returned as a serializable extra in the result
		// intent.
		rows.performItemClick(null, 2, 2);
		Intent picked = shadowOf(list).getResultIntent();
		assertEquals(302, ((Powerbar) picked.getSerializableExtra("Powerbar")).getId());

		// Hands the list screen's result back to home, as `onActivityResult` would receive it.
		shadowOf(home).receiveResult(open, Activity.RESULT_OK, picked);
		drawUntil(home, new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return "特来电".equals(text(home, R.id.title));
			}
		});
		// the camera's move settles without losing the pick
		shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals("特来电", text(home, R.id.title));
		assertEquals(View.VISIBLE, visibility(home, R.id.info_panel));
		assertEquals("前往", text(home, R.id.action_text));
	}
}
