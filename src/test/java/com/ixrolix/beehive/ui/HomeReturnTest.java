/*
 * Robolectric test of returning a rented car from the home screen through the test backend.
 * returnTheCar taps nav_button and confirms in its dialog. Away from a park, this leads to a park
 * list opened with action 6, and the pick is replayed into home as the destination. Once TJ1002 is
 * driven onto that park, a second return goes to PayOrderActivity. The test then checks the
 * order's distance and fee, and the screen state after payment reports RESULT_OK.
 */
package com.ixrolix.beehive.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonParser;
import com.ixrolix.beehive.R;
import com.ixrolix.beehive.pay.PayOrderActivity;
import com.ixrolix.beehive.ui.domain.Park;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.concurrent.Callable;

import server.Backend;

public class HomeReturnTest extends HomeTest {

	/** Taps nav_button and confirms the return in its dialog. */
	private static void returnTheCar(HomeActivity home) {
		home.findViewById(R.id.nav_button).performClick();
		Dialog confirm = ShadowDialog.getLatestDialog();
		assertTrue(confirm.isShowing());
		// The confirm button must close the dialog at once.
		confirm.findViewById(R.id.enter_search).performClick();
		assertFalse(confirm.isShowing());
	}

	@Test
	public void awayFromAParkTheParksAreOfferedAndAtOneTheTripGoesToPayment() throws Exception {
		Backend.User user = verifiedUser();
		// The rent starts at 39.12385,117.1925, away from the park, so the first return is not
		// accepted.
		final HomeActivity home = renting(user, "TJ1002", "39.12385,117.1925", "北汽 EU260");
		Backend.Order order = user.order;

		returnTheCar(home);
		// Waits for a newer dialog offering dialog_positive, which opens the park list for a
		// result.
		idleUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive) != null;
			}
		});
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive).performClick();
		Intent open = shadowOf(home).getNextStartedActivityForResult().intent;
		assertEquals(6, open.getIntExtra("action", 0));
		NearByCarListActivity list = Robolectric.buildActivity(NearByCarListActivity.class, open).setup().get();
		final ListView rows = (ListView) list.findViewById(R.id.lv_near_by);
		idleUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return rows.getAdapter().getCount() > 2;
			}
		});
		assertEquals("附近的停车场", text(list, R.id.tv_near_by_title));
		// The first park row reports a count of 40, and row 1 resolves to the park with id 101.
		assertEquals(Integer.valueOf(40), NearByCarListActivity.getAvailableCounts(list).get(0));
		rows.performItemClick(null, 1, 1);
		Park park = (Park) shadowOf(list).getResultIntent().getSerializableExtra("Park");
		assertEquals(101, park.getId());
		shadowOf(home).receiveResult(open, Activity.RESULT_OK, shadowOf(list).getResultIntent());
		drawUntil(home, new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return "南京路停车场".equals(text(home, R.id.title));
			}
		});
		assertEquals("前往", text(home, R.id.action_text));
		// Choosing a destination leaves the backend order unchanged, still in state 1.
		assertEquals(1, order.state);

		// driven to the park: the return is acknowledged once the car answers, then paid for
		backend.cars.get("TJ1002").driveTo(park.getLatitude(), park.getLongitude());
		returnTheCar(home);
		// Steps of 3 seconds let the app keep asking until the car answers. Payment opens for a
		// result with request code 3.
		runUntil(Duration.ofSeconds(3), new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return shadowOf(home).peekNextStartedActivityForResult() != null;
			}
		});
		ShadowActivity.IntentForResult pay = shadowOf(home).getNextStartedActivityForResult();
		assertEquals(PayOrderActivity.class.getName(), pay.intent.getComponent().getClassName());
		assertEquals(3, pay.requestCode);
		assertEquals(order.orderId, prefs().getString("orderId", null));
		assertTrue(order.stopTime >= order.startTime);
		// The distance must be 0.24 and the fee 0.2 + 0.35, with 0.35 as mileageFee in feeDetails,
		// each within 0.005.
		assertEquals(0.24, order.mile, 0.005);
		assertEquals(0.2 + 0.35, order.fee, 0.005);
		assertEquals(0.35, JsonParser.parseString(order.feeDetails).getAsJsonObject().get("mileageFee").getAsDouble(), 0.005);
		assertFalse(HomeActivity.isRenting(home));
		// IS_RENT is read with a default of true, so false proves the app wrote it.
		assertFalse(prefs().getBoolean("IS_RENT", true));

		// Replaying RESULT_OK from payment clears orderId and shows the bottom panel in place of
		// the drawer handle.
		shadowOf(home).receiveResult(pay.intent, Activity.RESULT_OK, null);
		assertNull(prefs().getString("orderId", null));
		assertEquals(View.GONE, visibility(home, R.id.drawer_handle));
		assertEquals(View.VISIBLE, visibility(home, R.id.bottom_panel));
	}
}
