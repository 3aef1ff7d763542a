/*
 * Tests the destination picker. The home and company shortcuts use the signed-in user's common
 * places from the backend, and the home tap returns its place with result code 10. Places searched
 * in the relay trip screen show up in a history list that can be picked and cleared. The first
 * test shows that a user with no home leaves the picker open. It then sets places on the backend
 * and opens a new picker, which uses them.
 */
package com.ixrolix.beehive.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixrolix.beehive.AppTest;
import com.ixrolix.beehive.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.Callable;

/** The address picker of the relay trip. */
public class NavigationTest extends AppTest {

	/**
	 * Builds a place in the JSON shape the backend user record holds: latitude, longitude and
	 * name.
	 */
	private static JsonObject place(double latitude, double longitude, String name) {
		JsonObject place = new JsonObject();
		place.addProperty("latitude", latitude);
		place.addProperty("longitude", longitude);
		place.addProperty("name", name);
		return place;
	}

	@Test
	public void homeAndCompanyComeFromTheCommonDestinations() throws Exception {
		String mobileNo = newUser("secret1");
		// Signs in through another test's helper, using the token that login returns for the new
		// user.
		UserCarUploadTest.signIn(mobileNo, login(mobileNo, "secret1"));
		// a new user has no home yet: 家 picks nothing
		final NavigationActivity blank = Robolectric.setupActivity(NavigationActivity.class);
		// The picker's load counts as done once the config preferences hold a corp_name key.
		// Waiting for it makes the home tap below run after the load rather than before it.
		idleUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return blank.getSharedPreferences("config", 0).contains("corp_name");
			}
		});
		blank.findViewById(R.id.navigation_home).performClick();
		// With no home on record, the tap leaves the picker open.
		assertFalse(blank.isFinishing());
		// These changes go straight into the backend's record, so only a newly created picker
		// fetches them.
		backend.users.get(mobileNo).home = place(39.95, 116.35, "北京大学");
		backend.users.get(mobileNo).corp = place(39.91, 116.46, "国贸商城");
		NavigationActivity navigation = Robolectric.setupActivity(NavigationActivity.class);
		final TextView corp = (TextView) navigation.findViewById(R.id.navigation_corp);
		idleUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return corp.getText().length() > 0;
			}
		});
		assertEquals("国贸商城", corp.getText().toString());
		navigation.findViewById(R.id.navigation_home).performClick();
		// The home shortcut answers with result code 10, with the place name and coordinates as
		// extras.
		assertEquals(10, shadowOf(navigation).getResultCode());
		Intent result = shadowOf(navigation).getResultIntent();
		assertEquals("北京大学", result.getStringExtra("address"));
		assertEquals(39.95, result.getDoubleExtra("latitude", 0), 1e-9);
		assertEquals(116.35, result.getDoubleExtra("longitude", 0), 1e-9);
	}

	@Test
	public void aPastSearchIsPickedFromTheHistoryUntilItIsCleared() throws Exception {
		// Adding a stop in the relay screen records the search, so the next picker's history holds
		// exactly one entry. That entry is the resolved place name, not the typed text.
		BatonTest.addStop(BatonTest.openBaton(), "天坛");
		final NavigationActivity navigation = Robolectric.setupActivity(NavigationActivity.class);
		ListView list = (ListView) navigation.findViewById(R.id.navigation_list);
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("天坛公园", list.getAdapter().getItem(0));
		// A null view at position 0 is enough to fire the list's item handler. Picking finishes
		// the picker asynchronously, hence the wait.
		list.performItemClick(null, 0, 0);
		BatonTest.idleUntilFinishing(navigation);
		assertEquals(39.8822, shadowOf(navigation).getResultIntent().getDoubleExtra("latitude", 0), 1e-9);

		NavigationActivity again = Robolectric.setupActivity(NavigationActivity.class);
		// Clearing hides the clear button. A third picker then rebuilds the list from storage and
		// finds it empty.
		again.findViewById(R.id.navigation_clear).performClick();
		assertEquals(View.GONE, again.findViewById(R.id.navigation_clear).getVisibility());
		assertEquals(0, Robolectric.setupActivity(NavigationActivity.class).<ListView>findViewById(R.id.navigation_list)
				.getAdapter().getCount());
	}
}
