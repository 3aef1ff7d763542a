/*
 * Tests the fault-report screen. Submitting with one option checked shows a success dialog and
 * closes the screen. The second test traces how clicks on the five option boxes affect one
 * another.
 */
package com.ixrolix.beehive.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CheckBox;

import com.ixrolix.beehive.AppTest;
import com.ixrolix.beehive.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class FaultReportingTest extends AppTest {
	/**
	 * Option n maps to `OPTIONS[n - 1]`; this order also sets the digit order of the string
	 * `click` returns.
	 */
	private static final int[] OPTIONS = { R.id.cb_1, R.id.cb_2, R.id.cb_3, R.id.cb_4, R.id.cb_5 };

	/** Clicks the option and returns which of the five are checked, as "10010". */
	private static String click(FaultReportingActivity activity, int option) {
		activity.findViewById(OPTIONS[option - 1]).performClick();
		StringBuilder checked = new StringBuilder();
		for (int id : OPTIONS)
			checked.append(((CheckBox) activity.findViewById(id)).isChecked() ? '1' : '0');
		return checked.toString();
	}

	@Test
	public void submitReportsAndCloses() {
		FaultReportingActivity activity = Robolectric.setupActivity(FaultReportingActivity.class);
		click(activity, 2);
		// `submit` is the click handler, called directly with a null view.
		activity.submit(null);
		assertEquals("故障申报成功", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void optionsOneToThreeExcludeEachOtherAndFourAndFiveArePaired() {
		FaultReportingActivity activity = Robolectric.setupActivity(FaultReportingActivity.class);
		// Options 1 to 3 act as a group where one click replaces the others.
		assertEquals("10000", click(activity, 1));
		assertEquals("01000", click(activity, 2));
		assertEquals("00100", click(activity, 3));
		assertEquals("10000", click(activity, 1));
		// Clicking the checked option 1 again leaves none checked.
		assertEquals("00000", click(activity, 1));
		assertEquals("00010", click(activity, 4));
		assertEquals("00001", click(activity, 5));
		// Clicking the checked option 5 moves the check back to 4, so one of 4 and 5 stays
		// checked.
		assertEquals("00010", click(activity, 5));
		// The two groups are independent: 1 and 4 can be checked together, giving "10010".
		assertEquals("10010", click(activity, 1));
	}
}
