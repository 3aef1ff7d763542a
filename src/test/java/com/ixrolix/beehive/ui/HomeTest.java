package com.ixrolix.beehive.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.location.LocationManagerProxy;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.google.gson.JsonObject;
import com.ixrolix.beehive.R;
import com.ixrolix.beehive.SignedInTest;
import com.ixrolix.beehive.ui.domain.NearByAvailableCars;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import server.Backend;
import server.Cars;

/** The home screen at a position: its markers tapped as a finger would, its clock run on, a car rented. */
public abstract class HomeTest extends SignedInTest {

	private final Map<String, double[]> parked = new HashMap<String, double[]>();

	@Before
	public void notePlaces() {
		for (Cars.Car car : backend.cars.fleet)
			parked.put(car.carId, new double[] { car.latitude, car.longitude });
	}

	/** Forgets the device's position, ends the orders left open and puts the cars back. */
	@After
	public void putBack() {
		System.clearProperty(LocationManagerProxy.POSITION);
		synchronized (backend) {
			for (Backend.Order order : backend.orders.values()) {
				if (!order.paid) {
					order.paid = true;
					order.state = 3;
				}
			}
			for (Cars.Car car : backend.cars.fleet) {
				car.latitude = parked.get(car.carId)[0];
				car.longitude = parked.get(car.carId)[1];
				car.locked = true;
			}
		}
	}

	protected static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("config", 0);
	}

	/** The home screen started with the device at the position, once a marker of the kind shows (null: once it centres there). */
	protected static HomeActivity home(String position, final Class<?> kind) throws Exception {
		System.setProperty(LocationManagerProxy.POSITION, position);
		final HomeActivity home = start();
		final String[] at = position.split(",");
		drawUntil(home, new Callable<Boolean>() {
			@Override
			public Boolean call() {
				LatLng target = HomeActivity.getAMap(home).getCameraPosition().target;
				return kind == null ? Math.abs(target.latitude - Double.parseDouble(at[0])) < 1e-4 : marker(home, kind) != null;
			}
		});
		return home;
	}

	/** The markers on the screen standing for things of the kind. */
	protected static List<Marker> markers(HomeActivity home, Class<?> kind) {
		List<Marker> markers = new ArrayList<Marker>();
		for (Marker marker : HomeActivity.getAMap(home).getMapScreenMarkers()) {
			if (kind.isInstance(marker.getObject()))
				markers.add(marker);
		}
		return markers;
	}

	protected static Marker marker(HomeActivity home, Class<?> kind) {
		List<Marker> markers = markers(home, kind);
		return markers.isEmpty() ? null : markers.get(0);
	}

	/** The car's marker on the screen, or null. */
	protected static Marker car(HomeActivity home, String carId) {
		for (Marker marker : markers(home, NearByAvailableCars.class)) {
			if (carId.equals(((NearByAvailableCars) marker.getObject()).getCarId()))
				return marker;
		}
		return null;
	}

	/** Taps the marker on the map with a finger. */
	protected static void tap(HomeActivity home, Marker marker) {
		AMap map = HomeActivity.getAMap(home);
		Point point = map.getProjection().toScreenLocation(marker.getPosition());
		View mapView = home.findViewById(R.id.map);
		long now = SystemClock.uptimeMillis();
		mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, point.x, point.y, 0));
		mapView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, point.x, point.y, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
	}

	/** Runs the main looper's clock on a step at a time (the app's polls and timers) until the condition holds. */
	protected static void runUntil(Duration step, Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 300; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(step);
			if (condition.call())
				return;
			Thread.sleep(20);
		}
		throw new AssertionError("condition not reached");
	}

	/** The view showing the text under the root, or null. */
	protected static View withText(View root, String text) {
		if (root instanceof TextView && text.equals(((TextView) root).getText().toString()))
			return root;
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				View found = withText(((ViewGroup) root).getChildAt(i), text);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	/** Picks the item of the home menu's action sheet (list_button). */
	protected static void menu(HomeActivity home, String item) {
		home.findViewById(R.id.list_button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		withText(home.getWindow().getDecorView(), item).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	protected static int visibility(Activity activity, int id) {
		return activity.findViewById(id).getVisibility();
	}

	/** A signed-in user whose identity and licence are verified. */
	protected static Backend.User verifiedUser() throws Exception {
		Backend.User user = signIn();
		user.id5AuthState = 1;
		user.driverLicAuthState = 1;
		return user;
	}

	/** Another verified user, signed in on another phone. */
	protected static Backend.User otherUser() throws Exception {
		String mobileNo = newUser("secret2");
		login(mobileNo, "secret2");
		Backend.User user = backend.users.get(mobileNo);
		user.id5AuthState = 1;
		user.driverLicAuthState = 1;
		return user;
	}

	/** The user rents the car as the app asks the backend: the request, then its acknowledgement until the car answers. */
	protected static Backend.Order rent(Backend.User user, String carId) throws Exception {
		String body = "{\"mobileNo\":\"" + user.mobileNo + "\",\"authToken\":\"" + user.authToken + "\",\"carId\":\"" + carId + "\"}";
		assertEquals(10000, post("/newcar/rentCarReq.c", body).get("result").getAsInt());
		for (JsonObject ack = post("/newcar/rentCarAck.c", body); ack.get("result").getAsInt() != 10000; ack = post("/newcar/rentCarAck.c", body))
			Thread.sleep(100);
		return backend.orders.get(String.valueOf(post("/rent/checkOrderStatus.c", body).get("orderId").getAsString()));
	}

	/** The home screen after a login (as LoginActivity leaves it): it resumes the user's order. */
	protected static HomeActivity resume() {
		prefs().edit().putBoolean("ifInitRentData", true).commit();
		return start();
	}

	/** The home screen at the position resuming the user's rent of the car, once it shows the car's name. */
	protected static HomeActivity renting(Backend.User user, String carId, String position, final String name) throws Exception {
		rent(user, carId);
		System.setProperty(LocationManagerProxy.POSITION, position);
		final HomeActivity home = resume();
		drawUntil(home, new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return HomeActivity.isRenting(home) && name.equals(text(home, R.id.title));
			}
		});
		return home;
	}

	/** The home screen's lifecycle, to leave it and come back. */
	protected static ActivityController<HomeActivity> screen;

	private static HomeActivity start() {
		screen = Robolectric.buildActivity(HomeActivity.class).setup();
		return screen.get();
	}
}
