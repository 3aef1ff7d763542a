/*
 * Robolectric tests of renting the car next to the device, driven against the test backend. Each
 * test starts the screen beside TJ1001, taps its marker and then taps the info panel. With a
 * login, this opens the agreement screen, whose result is replayed into home, and the app then
 * reserves through the backend. The cases are: no login; a verified user whose reservation lands
 * in the config preferences; an unverified user sent to CertStepA and then refused a car already
 * taken; and a login that lapses during a reservation.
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
import com.ixrolix.beehive.pay.CertStepA;
import com.ixrolix.beehive.ui.domain.NearByAvailableCars;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

import server.Backend;

public class HomeRentTest extends HomeTest {

	/** The home screen with the car near the device tapped (TJ1001, 46 m away, within reach). */
	private static HomeActivity nearTheCar() throws Exception {
		HomeActivity home = home("39.1256,117.1902", NearByAvailableCars.class);
		tap(home, car(home, "TJ1001"));
		// The action label checked here is the one rentAndAgree expects the panel to offer.
		assertEquals("租用", text(home, R.id.action_text));
		return home;
	}

	/** Taps the panel's rent action and accepts the agreement it opens. */
	private static void rentAndAgree(HomeActivity home) {
		home.findViewById(R.id.info_panel).performClick();
		// The test builds AgreementActivity from the intent home queued, calls next(null), and
		// replays the agreement's own result code and intent into home.
		ShadowActivity.IntentForResult agreement = shadowOf(home).getNextStartedActivityForResult();
		assertEquals(AgreementActivity.class.getName(), agreement.intent.getComponent().getClassName());
		AgreementActivity agree = Robolectric.buildActivity(AgreementActivity.class, agreement.intent).setup().get();
		agree.next(null);
		shadowOf(home).receiveResult(agreement.intent, shadowOf(agree).getResultCode(), shadowOf(agree).getResultIntent());
	}

	@Test
	public void withoutALoginTheRentActionAsksToLogIn() throws Exception {
		HomeActivity home = nearTheCar();
		// Without a login no agreement opens: the panel shows a toast and starts LoginActivity
		// directly.
		home.findViewById(R.id.info_panel).performClick();
		assertEquals("您还有没有登陆", ShadowToast.getTextOfLatestToast());
		assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aVerifiedUserReservesTheCarOnceItAnswers() throws Exception {
		final Backend.User user = verifiedUser();
		final HomeActivity home = nearTheCar();
		rentAndAgree(home);
		// Advances the main looper 300 ms per step while the app waits for the car's answer.
		// runUntil gives up after 300 steps.
		runUntil(Duration.ofMillis(300), new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return HomeActivity.isRenting(home);
			}
		});
		// The order id comes from checkOrderStatus with the user's token. The order must be for
		// TJ1001 in state 1, and its auth code and start time must have been copied into prefs.
		Backend.Order order = backend.orders.get(String.valueOf(post("/rent/checkOrderStatus.c",
				"{\"mobileNo\":\"" + user.mobileNo + "\",\"authToken\":\"" + user.authToken + "\"}").get("orderId").getAsString()));
		assertEquals("TJ1001", order.carId);
		assertEquals(1, order.state);
		assertEquals(order.authCode, prefs().getString("mCarAuthToken", null));
		assertEquals(order.startTime, prefs().getLong("startTime", 0));
		assertTrue(prefs().getBoolean("IS_RENT", false));
		// Once the rent is confirmed, the latest dialog is closed, CertCD is started, and the
		// drawer handle replaces the rent button and info panel.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(CertCD.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		assertEquals(View.VISIBLE, visibility(home, R.id.drawer_handle));
		assertEquals(View.GONE, visibility(home, R.id.rent_button));
		assertEquals(View.GONE, visibility(home, R.id.info_panel));
	}

	@Test
	public void aUserNotVerifiedIsSentToTheChecksAndATakenCarGivesTheBackendsWord() throws Exception {
		// signIn alone leaves identity and licence unverified, unlike verifiedUser.
		Backend.User user = signIn();
		final HomeActivity home = nearTheCar();
		rentAndAgree(home);
		idleUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// the agreement's intent stays queued below the next one
				Intent next = shadowOf(home).peekNextStartedActivity();
				return next != null && !AgreementActivity.class.getName().equals(next.getComponent().getClassName());
			}
		});
		// After the agreement, the next screen started is CertStepA.
		assertEquals(CertStepA.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());

		// verified now, but someone else took the car meanwhile
		user.id5AuthState = 1;
		user.driverLicAuthState = 1;
		// otherUser rents TJ1001 through the backend first, so this user's second attempt is
		// refused and the backend's message comes back as a toast.
		rent(otherUser(), "TJ1001");
		rentAndAgree(home);
		idleUntilToast("这辆车已被预订");
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertFalse(HomeActivity.isRenting(home));
	}

	@Test
	public void aReservationWhoseLoginLapsesEndsWithTheBackendsWord() throws Exception {
		final Backend.User user = verifiedUser();
		final HomeActivity home = nearTheCar();
		rentAndAgree(home);
		// Waits until the backend holds this user's order for TJ1001 before the second login.
		idleUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return user.order != null && "TJ1001".equals(user.order.carId);
			}
		});
		// A fresh login for the same number, made outside the app, is what makes the app's session
		// lapse here. The app's next poll then gets the backend's login message.
		login(user.mobileNo, "secret1");
		runUntil(Duration.ofMillis(300), new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return ShadowToast.showedToast("请先登录");
			}
		});
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertFalse(HomeActivity.isRenting(home));
	}
}
