/*
 * Checks the points screen. points adds backend entries with a fixed June 2024 time. row inflates
 * one list row and reads one text view. The test waits for the adapter, then checks the total,
 * each entry's title and time, and the rule page URL.
 */
package com.ixrolix.beehive.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixrolix.beehive.R;
import com.ixrolix.beehive.SignedInTest;
import com.ixrolix.beehive.utils.IxrolixURL;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Calendar;
import java.util.concurrent.Callable;

import server.Backend;

public class UserIntegralTest extends SignedInTest {

	/**
	 * clear() zeroes seconds and milliseconds, so day 1 at 9:05 formats as "2024-06-01 09:05" in
	 * the default zone. createTime is in milliseconds.
	 */
	private static void points(Backend.User user, int points, String desp, int day) {
		Calendar time = Calendar.getInstance();
		time.clear();
		time.set(2024, Calendar.JUNE, day, 9, 5);
		JsonObject entry = new JsonObject();
		entry.addProperty("points", points);
		entry.addProperty("desp", desp);
		entry.addProperty("createTime", time.getTimeInMillis());
		user.points.add(entry);
	}

	/**
	 * Builds a fresh row view for the position, so the adapter's current data is what gets read.
	 */
	private static String row(ListView list, int position, int id) {
		View row = list.getAdapter().getView(position, null, list);
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void showsTheTotalAndTheEntries() throws Exception {
		Backend.User user = signIn();
		points(user, 100, "注册奖励", 1);
		points(user, -30, "兑换优惠券", 2);
		UserIntegralActivity activity = Robolectric.setupActivity(UserIntegralActivity.class);
		final ListView list = (ListView) activity.findViewById(R.id.user_integration_list);
		idleUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return list.getAdapter() != null;
			}
		});
		// The total is the sum of the entries: 100 + (-30) = 70.
		assertEquals("我的积分：70", ((TextView) activity.findViewById(R.id.user_integration_title)).getText().toString());
		assertEquals(2, list.getAdapter().getCount());
		// The title is the description, two spaces, then the signed points. Positive points get a
		// "+".
		assertEquals("注册奖励  +100", row(list, 0, R.id.integration_title));
		assertEquals("2024-06-01 09:05", row(list, 0, R.id.integration_time));
		assertEquals("兑换优惠券  -30", row(list, 1, R.id.integration_title));

		activity.rule(null);
		UserIntegralRuleActivity page = Robolectric
				.buildActivity(UserIntegralRuleActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
		// The rule button opens a web page loaded from INTEGRAL_DESCRIPTION.
		assertEquals(IxrolixURL.INTEGRAL_DESCRIPTION, shadowOf((WebView) page.findViewById(R.id.wv)).getLastLoadedUrl());
	}
}
