/*
 * Checks where the splash screen leads. Until the "is_first" flag in the "config" preferences is
 * true, the splash starts the guide. For a signed-in user with an order in the backend, it then
 * starts HomeActivity with the order's fields as extras. The helper next waits for a started
 * activity and requires the splash to be finishing before handing over its intent.
 */
package com.ixrolix.beehive.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;

import com.ixrolix.beehive.SignedInTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.concurrent.Callable;

import server.Backend;

public class StartTest extends SignedInTest {

	/**
	 * Runs queued work until the splash has started something. It then takes that intent off the
	 * shadow's queue, so a later splash in the same test is read from an empty queue.
	 */
	private static Intent next(final StartActivity start) throws Exception {
		idleUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return shadowOf(start).peekNextStartedActivity() != null;
			}
		});
		assertTrue(start.isFinishing());
		return shadowOf(start).getNextStartedActivity();
	}

	@Test
	public void withoutANumberTheGuideFollowsTheSplash() throws Exception {
		Intent next = next(Robolectric.setupActivity(StartActivity.class));
		assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void aSignedInUserGetsTheAvatarAndResumesTheOrder() throws Exception {
		Backend.User user = signIn();
		user.headImage = picture();
		Backend.Order order = new Backend.Order();
		order.orderId = "1";
		order.mobileNo = user.mobileNo;
		order.state = 1;
		order.carId = "TJ1009";
		order.fee = 0.05;
		order.startTime = 1450000000000L;
		order.authCode = "K3Y9Q2";
		// The order goes into the backend before either splash is built, so both splashes find it
		// when they ask.
		backend.orders.put(order.orderId, order);

		// the guide not yet seen: the guide again
		Intent next = next(Robolectric.setupActivity(StartActivity.class));
		assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
		// Even when the guide comes next, the avatar given to the user above is saved to the
		// external cache as HeadImage.
		assertTrue(new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "HeadImage").exists());

		SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("config", 0);
		// Marks the guide as seen, so the next splash skips it and goes to the home screen.
		prefs.edit().putBoolean("is_first", true).commit();
		next = next(Robolectric.setupActivity(StartActivity.class));
		assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
		// The home intent repeats the order: state 1, car TJ1009, fee 0.05, auth code and start
		// time, each copied into an extra of the same name.
		assertEquals(1, next.getIntExtra("state", 0));
		assertEquals("TJ1009", next.getStringExtra("carId"));
		assertEquals(0.05, next.getDoubleExtra("fee", 0), 1e-9);
		assertEquals(1, next.getIntExtra("ifBlueTooth", 0));
		assertEquals("K3Y9Q2", next.getStringExtra("authCode"));
		assertEquals(1450000000000L, next.getLongExtra("startTime", 0));
		// The splash also leaves a flag in the preferences saying that home was reached from it.
		assertTrue(prefs.getBoolean("isFromStart", false));
	}
}
