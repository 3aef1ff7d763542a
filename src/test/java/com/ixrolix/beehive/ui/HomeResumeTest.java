/*
 * Robolectric tests of how the app picks up a user's order at start or after a login, with the
 * backend state prepared by posting straight to its endpoints. signedIn builds the JSON body those
 * endpoints take. returned makes a rent of TJ1002 whose return has been requested at a park.
 * started builds a condition that peeks at the next started activity without consuming it. One
 * test goes through StartActivity to payment; the other resumes the home screen three times as the
 * order moves from none, to reserved, to returned but unpaid.
 */
package com.ixrolix.beehive.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.pay.CertCD;
import com.ixrolix.beehive.pay.PayOrderActivity;
import com.ixrolix.beehive.ui.domain.NearByAvailableCars;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.concurrent.Callable;

import server.Backend;

public class HomeResumeTest extends HomeTest {

	/**
	 * Reads user.order.carId, so it works only after the user has an order.
	 */
	private static String signedIn(Backend.User user) {
		return "{\"mobileNo\":\"" + user.mobileNo + "\",\"authToken\":\"" + user.authToken + "\",\"carId\":\"" + user.order.carId + "\"}";
	}

	/** The user's rent of TJ1002 returned at the park nearby (the return asked for, the car's answer not yet had). */
	private static Backend.Order returned(Backend.User user) throws Exception {
		Backend.Order order = rent(user, "TJ1002");
		// The car is moved to 39.1241,117.1931 before the terminate request, so the return is
		// asked for from there.
		backend.cars.get("TJ1002").driveTo(39.1241, 117.1931);
		assertEquals(10000, post("/newcar/rentCarTerminateReq.c", signedIn(user)).get("result").getAsInt());
		return order;
	}

	private static Callable<Boolean> started(final HomeActivity home, final Class<?> screen) {
		return new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// peek leaves the intent queued, so the caller can still take it with
				// getNextStartedActivity.
				Intent next = shadowOf(home).peekNextStartedActivity();
				return next != null && next.getComponent().getClassName().equals(screen.getName());
			}
		};
	}

	@Test
	public void atStartAReturnAwaitingTheCarIsAcknowledgedThenPaid() throws Exception {
		Backend.User user = verifiedUser();
		Backend.Order order = returned(user);
		// is_first is set to true before StartActivity runs; the intent it starts must carry state
		// 4.
		prefs().edit().putBoolean("is_first", true).commit();
		final StartActivity start = Robolectric.setupActivity(StartActivity.class);
		idleUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return shadowOf(start).peekNextStartedActivity() != null;
			}
		});
		Intent intent = shadowOf(start).getNextStartedActivity();
		assertEquals(4, intent.getIntExtra("state", 0));
		final HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
		// The home screen is built from StartActivity's own intent, and the looper advances 3
		// seconds per step until PayOrderActivity is queued.
		runUntil(Duration.ofSeconds(3), started(home, PayOrderActivity.class));
		// Reaching payment stores the order's id under orderId, and the backend has recorded a
		// stop time.
		assertEquals(order.orderId, prefs().getString("orderId", null));
		assertTrue(order.stopTime > 0);
		assertFalse(HomeActivity.isRenting(home));
	}

	@Test
	public void afterALoginNoOrderBrowsesAReservationIsAcknowledgedAndAnUnpaidTripIsPaid() throws Exception {
		final Backend.User user = verifiedUser();
		// resume() does not set a position, so it is set here; putBack clears it after each test.
		System.setProperty(com.amap.api.location.LocationManagerProxy.POSITION, "39.1256,117.1902");
		final HomeActivity browsing = resume();
		drawUntil(browsing, new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return marker(browsing, NearByAvailableCars.class) != null;
			}
		});
		assertFalse(HomeActivity.isRenting(browsing));
		assertEquals(View.VISIBLE, visibility(browsing, R.id.rent_button));

		// reserved from another screen, the car's answer not yet had
		assertEquals(10000, post("/newcar/rentCarReq.c", "{\"mobileNo\":\"" + user.mobileNo + "\",\"authToken\":\""
				+ user.authToken + "\",\"carId\":\"TJ1001\"}").get("result").getAsInt());
		// Only the request was posted, not the acknowledgement that rent() loops on, so this
		// resumed screen must finish the reservation itself. It starts CertCD and holds the
		// order's auth code.
		final HomeActivity reserved = resume();
		runUntil(Duration.ofMillis(300), started(reserved, CertCD.class));
		assertTrue(HomeActivity.isRenting(reserved));
		assertEquals(1, user.order.state);
		assertEquals(user.order.authCode, HomeActivity.getAuthCode(reserved));
		assertEquals(View.VISIBLE, visibility(reserved, R.id.drawer_handle));

		// returned and acknowledged elsewhere, not paid: payment, with the order's id
		backend.cars.get("TJ1001").driveTo(39.1241, 117.1931);
		post("/newcar/rentCarTerminateReq.c", signedIn(user));
		Thread.sleep(600);
		assertEquals(10000, post("/newcar/rentCarTerminateAck.c", signedIn(user)).get("result").getAsInt());
		// orderId is cleared first, so its value after the resume can only come from the backend's
		// order.
		prefs().edit().putString("orderId", null).commit();
		final HomeActivity unpaid = resume();
		idleUntil(started(unpaid, PayOrderActivity.class));
		assertEquals(user.order.orderId, prefs().getString("orderId", null));
	}
}
