/*
 * Robolectric tests of the home screen's rent button, with the device placed near or far from the
 * available cars. Near one, the button hides itself, fills the detail panel, centres the map on
 * the nearest car and stores its id under carId in the config preferences. Far from all of them, a
 * dialog leads to NearByCarListActivity. The test builds that list from the started intent, picks
 * a row, and passes its result back to the home screen by hand with receiveResult.
 */
package com.ixrolix.beehive.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.amap.api.maps2d.model.CameraPosition;
import com.ixrolix.beehive.R;
import com.ixrolix.beehive.ui.domain.NearByAvailableCars;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

public class HomeNearCarTest extends HomeTest {

	@Test
	public void theRentButtonFocusesTheNearestCar() throws Exception {
		// Starts at 39.1256,117.1902 and waits for a car marker; TJ1001 is expected to be the
		// nearest car from here.
		final HomeActivity home = home("39.1256,117.1902", NearByAvailableCars.class);
		home.findViewById(R.id.rent_button).performClick();
		// The title is filled once the car lookup answers, so the loop waits on that text rather
		// than on the click itself.
		idleUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return "比亚迪 e5".equals(text(home, R.id.title));
			}
		});
		assertEquals(View.GONE, visibility(home, R.id.rent_button));
		assertEquals(View.VISIBLE, visibility(home, R.id.detail_panel));
		assertEquals("津A·D1001 白色 5座", text(home, R.id.address));
		assertEquals("租用", text(home, R.id.action_text));
		assertEquals("TJ1001", prefs().getString("carId", null));
		CameraPosition camera = HomeActivity.getAMap(home).getCameraPosition();
		// The camera target must be 39.125869,117.190605 within 1e-6, which is not the device's
		// own position.
		assertEquals(39.125869, camera.target.latitude, 1e-6);
		assertEquals(117.190605, camera.target.longitude, 1e-6);
	}

	@Test
	public void withNoCarNearTheDialogOffersTheListAndThePickIsFocused() throws Exception {
		// The device is placed at 39.1400,117.1700, where no car is offered directly. Passing null
		// makes home() wait only for the camera to centre there.
		final HomeActivity home = home("39.1400,117.1700", null);
		home.findViewById(R.id.rent_button).performClick();
		idleUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				Dialog dialog = ShadowDialog.getLatestDialog();
				// Waits for a showing dialog that contains the enter_check button.
				return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.enter_check) != null;
			}
		});
		ShadowDialog.getLatestDialog().findViewById(R.id.enter_check).performClick();
		assertTrue(!ShadowDialog.getLatestDialog().isShowing());
		Intent open = shadowOf(home).getNextStartedActivityForResult().intent;
		assertEquals(NearByCarListActivity.class.getName(), open.getComponent().getClassName());
		// The list is opened with action 4 and the device's latitude, 39.14.
		assertEquals(4, open.getIntExtra("action", 0));
		assertEquals(39.14, open.getDoubleExtra("latitude", 0), 1e-9);

		// the cars within 5 km, nearest first
		final NearByCarListActivity list = Robolectric.buildActivity(NearByCarListActivity.class, open).setup().get();
		final ListView rows = (ListView) list.findViewById(R.id.lv_near_by);
		idleUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return rows.getAdapter().getCount() > 2;
			}
		});
		assertEquals("附近的车", text(list, R.id.tv_near_by_title));
		int previous = 0;
		// The loop covers adapter rows 1 to count minus 2 and reads getDistances(i - 1), so the
		// first and last rows are not checked. Each distance must be at least the one before it
		// and at most 5000.
		for (int i = 1; i < rows.getAdapter().getCount() - 1; i++) {
			int distance = Integer.parseInt(String.valueOf(NearByCarListActivity.getDistances(list).get(i - 1)));
			assertTrue(distance >= previous && distance <= 5000);
			previous = distance;
		}
		// Row 1 holds TJ1003. Picking it finishes the list with RESULT_OK and the car in the
		// NearByAvailableCars extra.
		rows.performItemClick(null, 1, 1);
		assertTrue(list.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
		Intent picked = shadowOf(list).getResultIntent();
		NearByAvailableCars car = (NearByAvailableCars) picked.getSerializableExtra("NearByAvailableCars");
		assertEquals("TJ1003", car.getCarId());

		// After the result is replayed, drawUntil waits for carId to change from TJ1001 to TJ1003
		// before the panel is checked.
		shadowOf(home).receiveResult(open, Activity.RESULT_OK, picked);
		drawUntil(home, new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return "TJ1003".equals(prefs().getString("carId", null));
			}
		});
		assertEquals(View.VISIBLE, visibility(home, R.id.detail_panel));
		assertEquals("津A·F1003 银色 5座", text(home, R.id.address));
		// For this car the action label differs from the one shown next to TJ1001.
		assertEquals("步行", text(home, R.id.action_text));
	}
}
