/*
 * Checks the common-address page: each address is picked through the destination search screen,
 * shown and kept in the preferences, then sent to the backend on save. A second test presses save
 * while the address reply is held back and expects the prompt to choose both addresses.
 */
package com.ixrolix.beehive.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.SignedInTest;
import com.ixrolix.beehive.ui.DestinationActivity;
import com.ixrolix.beehive.ui.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import server.Backend;

public class MyAddressFragmentTest extends SignedInTest {

	/** Taps the row, searches the keyword on the destination screen, takes the first place found. */
	private static void pick(HomeActivity home, int row, String keyword) throws Exception {
		home.findViewById(row).performClick();
		// The click starts the search for a result; Robolectric does not launch it, so the test
		// builds the activity from this intent.
		ShadowActivity.IntentForResult search = shadowOf(home).getNextStartedActivityForResult();
		assertEquals(DestinationActivity.class.getName(), search.intent.getComponent().getClassName());
		DestinationActivity destination = Robolectric.buildActivity(DestinationActivity.class, search.intent).setup().get();
		((EditText) destination.findViewById(R.id.edt)).setText(keyword);
		final ListView list = (ListView) destination.findViewById(R.id.resultList);
		// Search results arrive from the backend on other threads, so the test idles until the
		// list has at least one place.
		idleUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return list.getAdapter().getCount() > 0;
			}
		});
		// Clicking the first row finishes the destination screen with its result, which is handed
		// back to the home screen as the system would.
		list.performItemClick(null, 0, 0);
		assertTrue(destination.isFinishing());
		shadowOf(home).receiveResult(search.intent, shadowOf(destination).getResultCode(), shadowOf(destination).getResultIntent());
	}

	@Test
	public void homeAndCompanyAreFoundPickedAndSaved() throws Exception {
		Backend.User user = signIn();
		final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("config", 0);
		HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
		home.sideslip(null);
		home.findViewById(R.id.ll_frame_home).performClick();
		// a new user's common addresses are blank
		idleUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// home_name is in the preferences once the saved addresses have come back, even
				// blank for a new user, so the picks below are not overwritten by a late reply.
				return prefs.contains("home_name");
			}
		});
		pick(home, R.id.ll_home, "故宫");
		pick(home, R.id.ll_corp, "国贸");
		assertEquals("故宫博物院", ((TextView) home.findViewById(R.id.tv_home)).getText().toString());
		assertEquals("国贸商城", ((TextView) home.findViewById(R.id.tv_corp)).getText().toString());
		// A picked place is stored in the preferences as a string before anything is saved.
		assertEquals("39.9087", prefs.getString("corp_latitude", null));
		home.findViewById(R.id.bt_save_mine).performClick();
		idleUntilToast("保存成功");
		assertEquals("故宫博物院", user.home.get("name").getAsString());
		assertEquals(116.3972, user.home.get("longitude").getAsDouble(), 1e-9);
		assertEquals("国贸商城", user.corp.get("name").getAsString());
		assertEquals(39.9087, user.corp.get("latitude").getAsDouble(), 1e-9);
	}

	@Test
	public void savingBeforeTheAddressesAreKnownAsksForThem() throws Exception {
		signIn();
		HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
		// the saved addresses have not come back yet
		synchronized (backend) {
			home.sideslip(null);
			home.findViewById(R.id.ll_frame_home).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			home.findViewById(R.id.bt_save_mine).performClick();
		}
		// The toast is read with no idling, so it must be shown by the save click itself.
		assertEquals("请选择家和公司地址", ShadowToast.getTextOfLatestToast());
	}
}
