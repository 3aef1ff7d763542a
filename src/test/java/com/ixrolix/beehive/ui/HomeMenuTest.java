/*
 * Robolectric tests of the home screen's menu actions and its back key. They use HomeTest's
 * helpers, which start HomeActivity at a set position and rent a car through the test backend. The
 * first test runs one renting session through the rescue-call dialog, a walking route to a park
 * marker and the relay screen. It reads each started intent in the order the screen queued them.
 * The second opens the drawer content and presses back three times, installing a SecurityManager
 * for the last press so the app's exit call throws instead of stopping the test JVM.
 */
package com.ixrolix.beehive.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.model.NaviLatLng;
import com.ixrolix.beehive.R;
import com.ixrolix.beehive.ui.domain.Park;

import org.junit.Assume;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.util.List;
import java.util.concurrent.Callable;

public class HomeMenuTest extends HomeTest {

	@Test
	public void theRescueCallTheWalkToAParkAndTheRelayTrip() throws Exception {
		// TJ1002 is rented with the device at 39.12385,117.1925, and that latitude is where the
		// walking route below must begin.
		final HomeActivity home = renting(verifiedUser(), "TJ1002", "39.12385,117.1925", "北汽 EU260");
		menu(home, "救援电话");
		AlertDialog call = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("请问是否拨打救援电话：4000000000", shadowOf(call).getMessage().toString());
		// The main looper is idled before the started intent is read, so any work the click posted
		// has run.
		call.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent dial = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, dial.getAction());
		assertEquals("tel:4000000000", dial.getDataString());

		// Waits until at least one Park marker is on screen; marker() returns the first match or
		// null.
		drawUntil(home, new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return marker(home, Park.class) != null;
			}
		});
		tap(home, marker(home, Park.class));
		// With the park tapped, the info panel starts SimpleNaviActivity, and its activityindex
		// extra is pinned to 2.
		home.findViewById(R.id.info_panel).performClick();
		Intent walk = shadowOf(home).getNextStartedActivity();
		assertEquals(SimpleNaviActivity.class.getName(), walk.getComponent().getClassName());
		assertEquals(2, walk.getIntExtra("activityindex", 0));
		shadowOf(Looper.getMainLooper()).idle();
		// The route comes from the AMapNavi instance after idling. It must start at the device's
		// latitude and end at 39.1241, within 1e-6.
		List<NaviLatLng> route = AMapNavi.getInstance(home).getNaviPath().getCoordList();
		assertEquals(39.12385, route.get(0).getLatitude(), 1e-6);
		assertEquals(39.1241, route.get(route.size() - 1).getLatitude(), 1e-6);

		// side_button opens BatonActivity for a result and passes the device's longitude,
		// 117.1925.
		home.findViewById(R.id.side_button).performClick();
		Intent relay = shadowOf(home).getNextStartedActivityForResult().intent;
		assertEquals(BatonActivity.class.getName(), relay.getComponent().getClassName());
		assertEquals(117.1925, relay.getDoubleExtra("longitude", 0), 1e-9);
	}

	@Test
	public void backClosesTheMenuScreenFirstThenExitsOnASecondPress() throws Exception {
		signIn();
		HomeActivity home = home("39.1256,117.1902", null);
		// sideslip(null) followed by the share entry makes drawer_content visible, and the back
		// presses below are measured from that state.
		home.sideslip(null);
		home.findViewById(R.id.ll_frame_share).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, visibility(home, R.id.drawer_content));

		// The same key event is dispatched for every press.
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		home.dispatchKeyEvent(back);
		assertEquals(View.GONE, visibility(home, R.id.drawer_content));
		assertEquals(View.VISIBLE, visibility(home, R.id.home_layout));
		assertTrue(!home.isFinishing());

		home.dispatchKeyEvent(back);
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		assertTrue(!home.isFinishing());

		// the second press ends the process: kept from ending the tests' own
		SecurityManager before = System.getSecurityManager();
		try {
			// checkPermission is left empty so that installing this manager and restoring the old
			// one are not refused. Only checkExit throws, and it carries the status so the test
			// can assert exit 0.
			System.setSecurityManager(new SecurityManager() {
				@Override
				public void checkPermission(Permission permission) {
				}

				@Override
				public void checkExit(int status) {
					throw new SecurityException("exit " + status);
				}
			});
		} catch (UnsupportedOperationException noSecurityManager) {
			// Where setSecurityManager throws UnsupportedOperationException, the test is skipped
			// as a failed assumption rather than failed.
			Assume.assumeNoException(noSecurityManager);
		}
		try {
			home.dispatchKeyEvent(back);
			// Reaching this line means the third press returned without calling System.exit.
			fail("no exit");
		} catch (SecurityException exit) {
			assertEquals("exit 0", exit.getMessage());
		} finally {
			// The previous manager is restored in finally, so later tests run under it even when
			// an assertion here fails.
			System.setSecurityManager(before);
		}
		// The activity is finishing even though exit threw, so finish() was called before the exit
		// call.
		assertTrue(home.isFinishing());
	}
}
