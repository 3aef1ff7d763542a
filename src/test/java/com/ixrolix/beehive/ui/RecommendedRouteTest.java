/*
 * Opens the relay trip screen and taps its setting button, which must start the route
 * recommendation screen for a result. For each of the three options, a new route screen is built
 * from that recorded intent and the option is tapped. Each must finish with result code 30, the
 * option's index as "what" and a serialized route.
 */
package com.ixrolix.beehive.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ixrolix.beehive.AppTest;
import com.ixrolix.beehive.R;
import com.ixrolix.beehive.ui.domain.Route;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

public class RecommendedRouteTest extends AppTest {

	@Test
	public void eachOptionReturnsTheRoutesAndItsIndexWithResultCode30() throws Exception {
		BatonActivity baton = BatonTest.openBaton();
		baton.findViewById(R.id.tv_setting).performClick();
		ShadowActivity.IntentForResult next = shadowOf(baton).getNextStartedActivityForResult();
		assertEquals(RecommendedRouteActivity.class.getName(), next.intent.getComponent().getClassName());
		int[] options = { R.id.layout_option_one, R.id.layout_option_two, R.id.layout_option_three };
		// Each pass builds a fresh activity, since a tapped one finishes. The index 0 to 2 follows
		// the order of the options array.
		for (int what = 0; what < options.length; what++) {
			RecommendedRouteActivity routes = Robolectric.buildActivity(RecommendedRouteActivity.class, next.intent).setup().get();
			routes.findViewById(options[what]).performClick();
			BatonTest.idleUntilFinishing(routes);
			assertEquals(30, shadowOf(routes).getResultCode());
			Intent result = shadowOf(routes).getResultIntent();
			assertEquals(what, result.getIntExtra("what", -1));
			Route route = (Route) result.getSerializableExtra("route");
			// Every option returns the same three-entry route; the check reads the first POI name
			// of the second entry.
			assertEquals(3, route.getRoute().size());
			assertEquals("中关村", route.getRoute().get(1).getPOI().get(0).getName());
		}
	}
}
