/*
 * Tests the destination search screen. The "history" string set in the "config" preferences is
 * listed while the input is empty, and typing runs an asynchronous place search. Tapping a history
 * entry looks it up again and finishes with result code 100, an address and coordinates. The
 * `empty` view both signals that history is shown and clears it. The second test covers an input
 * cleared before the search's empty answer arrives.
 */
package com.ixrolix.beehive.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.ixrolix.beehive.AppTest;
import com.ixrolix.beehive.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.concurrent.Callable;

public class DestinationTest extends AppTest {

	@Test
	public void theHistoryIsShownSearchedAgainAndCleared() throws Exception {
		// History is written with `commit` before the activity starts, so `onCreate` already sees
		// it.
		SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("config", 0);
		prefs.edit().putStringSet("history", Collections.singleton("天坛公园")).commit();
		final DestinationActivity activity = Robolectric.setupActivity(DestinationActivity.class);
		final ListView list = (ListView) activity.findViewById(R.id.resultList);
		assertEquals("天坛公园", list.getAdapter().getItem(0));
		// `empty` is visible while the history is listed; clicking it clears the history further
		// down.
		assertEquals(View.VISIBLE, activity.findViewById(R.id.empty).getVisibility());

		// typing searches the places, an empty input shows the history again
		EditText edt = (EditText) activity.findViewById(R.id.edt);
		edt.setText("王府井");
		// The search answers asynchronously, so the test polls until its first row is the expected
		// place.
		idleUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return "王府井步行街".equals(list.getAdapter().getItem(0));
			}
		});
		assertEquals(View.GONE, activity.findViewById(R.id.empty).getVisibility());
		edt.setText("");
		// Clearing the input brings the history back at once, with no idling needed.
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("天坛公园", list.getAdapter().getItem(0));

		// a history entry is looked up again and taken with its position
		list.performItemClick(null, 0, 0);
		idleUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return activity.isFinishing();
			}
		});
		Intent result = shadowOf(activity).getResultIntent();
		assertEquals(100, shadowOf(activity).getResultCode());
		assertEquals("天坛公园", result.getStringExtra("address"));
		assertEquals(39.8822, result.getDoubleExtra("latitude", 0), 1e-9);
		assertEquals(116.4066, result.getDoubleExtra("longitude", 0), 1e-9);

		// A fresh screen reads the same preferences, so the history entry is still listed and can
		// be cleared.
		DestinationActivity again = Robolectric.setupActivity(DestinationActivity.class);
		again.findViewById(R.id.empty).performClick();
		assertEquals(0, ((ListView) again.findViewById(R.id.resultList)).getAdapter().getCount());
		assertEquals(View.GONE, again.findViewById(R.id.empty).getVisibility());
		// Clearing also empties the stored set, not just the list.
		assertTrue(prefs.getStringSet("history", null).isEmpty());
	}

	@Test
	public void anInputClearedBeforeAnEmptyAnswerKeepsTheScreen() throws Exception {
		DestinationActivity activity = Robolectric.setupActivity(DestinationActivity.class);
		EditText edt = (EditText) activity.findViewById(R.id.edt);
		// Text is typed and cleared before the looper runs, so the search answer arrives only
		// after the input is already empty.
		edt.setText("无此地点");
		edt.setText("");
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(activity.isFinishing());
	}
}
