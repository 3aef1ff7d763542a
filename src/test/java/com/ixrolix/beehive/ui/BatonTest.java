/*
 * Tests the relay-trip screen with its address picker and the AMap navigation engine. addStop
 * plays the picker round trip: next starts NavigationActivity for result, a keyword search fills
 * its list, the first place is clicked, and the result code 10 with its intent is fed back. stops
 * reads the stop names from the list adapter, and start launches the drive and returns the
 * engine's route once calculated, beginning at the position openBaton passes and then following
 * the list order. Tests cover a repeated stop, reordering and removal, an empty list, and stops
 * replaced by a recommended route.
 */
package com.ixrolix.beehive.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.model.NaviLatLng;
import com.ixrolix.beehive.AppTest;
import com.ixrolix.beehive.R;
import com.mobeta.android.dslv.DragSortListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** The relay trip: stops picked in NavigationActivity, reordered and removed, then the drive. */
public class BatonTest extends AppTest {

	static BatonActivity openBaton() {
		// HomeActivity opens it with the user's position
		Intent intent = new Intent().putExtra("latitude", 39.9087).putExtra("longitude", 116.3975);
		return Robolectric.buildActivity(BatonActivity.class, intent).setup().get();
	}

	/** next, then a keyword search in the address picker and its first place. */
	static void addStop(BatonActivity baton, String keyword) throws Exception {
		baton.next(null);
		// The picker is only recorded as started, so NavigationActivity is built by hand from its
		// intent.
		ShadowActivity.IntentForResult picker = shadowOf(baton).getNextStartedActivityForResult();
		assertEquals(NavigationActivity.class.getName(), picker.intent.getComponent().getClassName());
		final NavigationActivity navigation = Robolectric.buildActivity(NavigationActivity.class, picker.intent).setup().get();
		((EditText) navigation.findViewById(R.id.navigation_search)).setText(keyword);
		final ListView list = (ListView) navigation.findViewById(R.id.navigation_list);
		// Search results arrive in the background, so the list is polled until it holds a place.
		idleUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return list.getAdapter().getCount() > 0;
			}
		});
		list.performItemClick(null, 0, 0);
		// The picker finishes with result code 10; handing that code and its intent to
		// receiveResult returns the place to the relay screen.
		assertEquals(10, shadowOf(navigation).getResultCode());
		shadowOf(baton).receiveResult(picker.intent, 10, shadowOf(navigation).getResultIntent());
	}

	static List<String> stops(BatonActivity baton) {
		List<String> stops = new ArrayList<String>();
		ListView list = (ListView) baton.findViewById(R.id.lv);
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			stops.add((String) list.getAdapter().getItem(i));
		return stops;
	}

	/** start, then the route the navigation engine calculated, once it has. */
	static List<NaviLatLng> start(BatonActivity baton) throws Exception {
		baton.start(null);
		Intent navi = shadowOf(baton).getNextStartedActivity();
		assertEquals(SimpleNaviActivity.class.getName(), navi.getComponent().getClassName());
		// The defaults 0 and true are chosen so the checks fail if either extra is missing.
		assertEquals(3, navi.getIntExtra("activityindex", 0));
		assertFalse(navi.getBooleanExtra("isemulator", true));
		// getInstance returns the engine the relay screen used; its path is calculated in the
		// background and is polled until present.
		final AMapNavi engine = AMapNavi.getInstance(baton);
		idleUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return engine.getNaviPath() != null;
			}
		});
		return engine.getNaviPath().getCoordList();
	}

	@Test
	public void drivesFromHereThroughTheStopsInTheirOrder() throws Exception {
		BatonActivity baton = openBaton();
		addStop(baton, "王府井");
		addStop(baton, "天坛");
		assertEquals("[王府井步行街, 天坛公园]", stops(baton).toString());
		List<NaviLatLng> route = start(baton);
		// Two stops give three points: the starting position 39.9087, then 39.9140 and 39.8822 in
		// the order the stops were added.
		assertEquals(3, route.size());
		assertEquals(39.9087, route.get(0).getLatitude(), 1e-9);
		assertEquals(39.9140, route.get(1).getLatitude(), 1e-9);
		assertEquals(39.8822, route.get(2).getLatitude(), 1e-9);

		// a stop picked a second time is driven to again
		addStop(baton, "王府井");
		route = start(baton);
		// Picking the first stop again appends it, so a fourth point repeats its latitude 39.9140.
		assertEquals(4, route.size());
		assertEquals(39.9140, route.get(3).getLatitude(), 1e-9);
	}

	@Test
	public void aReorderedOrShortenedListGivesTheNextRoute() throws Exception {
		BatonActivity baton = openBaton();
		addStop(baton, "王府井");
		addStop(baton, "天坛");
		addStop(baton, "前门");
		start(baton);
		DragSortListView list = (DragSortListView) baton.findViewById(R.id.lv);
		// Moving item 2 to 0 turns the stops into 前门, 王府井, 天坛; removing item 2 then drops 天坛,
		// whose name the toast shows.
		list.moveItem(2, 0);
		list.removeItem(2);
		idleUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return stops(baton).size() == 2;
			}
		});
		assertEquals("[前门大街, 王府井步行街]", stops(baton).toString());
		assertEquals("天坛公园", ShadowToast.getTextOfLatestToast());
		List<NaviLatLng> route = start(baton);
		// The new route is the start, then 前门 at 39.8964, then 王府井 at 39.9140.
		assertEquals(3, route.size());
		assertEquals(39.8964, route.get(1).getLatitude(), 1e-9);
		assertEquals(39.9140, route.get(2).getLatitude(), 1e-9);
	}

	@Test
	public void noStopAsksForADestination() throws Exception {
		BatonActivity baton = openBaton();
		// With no stop, start only toasts a request for a destination and starts nothing.
		baton.start(null);
		assertEquals("请输入目的地", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(baton).getNextStartedActivity());
	}

	@Test
	public void theRecommendedRouteReplacesTheStops() throws Exception {
		BatonActivity baton = openBaton();
		addStop(baton, "王府井");
		baton.findViewById(R.id.tv_setting).performClick();
		ShadowActivity.IntentForResult next = shadowOf(baton).getNextStartedActivityForResult();
		// The recommended-route screen is started with request code 30.
		assertEquals(30, next.requestCode);
		RecommendedRouteActivity routes = Robolectric.buildActivity(RecommendedRouteActivity.class, next.intent).setup().get();
		routes.findViewById(R.id.layout_option_three).performClick();
		idleUntilFinishing(routes);
		shadowOf(baton).receiveResult(next.intent, shadowOf(routes).getResultCode(), shadowOf(routes).getResultIntent());
		// Option three replaces the one stop picked before with three stops, so the route has four
		// points including the start.
		assertEquals("[国家游泳中心(水立方), 国家体育场(鸟巢), 奥林匹克森林公园]", stops(baton).toString());
		assertEquals(4, start(baton).size());
	}

	/**
	 * Polls until the activity is finishing; used for screens that finish some time after a click.
	 */
	static void idleUntilFinishing(final android.app.Activity activity) throws Exception {
		idleUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return activity.isFinishing();
			}
		});
	}
}
