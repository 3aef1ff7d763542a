/*
 * Drives the main list screen under Robolectric through three steps: the first page of groups, a
 * footer tap that loads more, and a downward drag that refreshes. Each step is followed by two
 * seconds of main-looper time so the screen's delayed load has run before the asserts. The
 * activity's static refresh counter is read just before the pull. The expected first title after
 * the refresh is derived from that counter, so the test does not depend on refreshes made earlier
 * in the process.
 */
package com.ixrolix.beehive.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ExpandableListAdapter;
import android.widget.ListAdapter;

import com.ixrolix.beehive.AppTest;
import com.ixrolix.beehive.R;
import com.ixrolix.beehive.view.XExpendableListView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

/** The demo list: 20 groups, 20 more on load-more, a fresh 20 on pull-to-refresh, each 2 s later. */
public class MainActivityTest extends AppTest {

	@Test
	public void loadsMoreAndRefreshesAsTheListIsPulled() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		XExpendableListView list = (XExpendableListView) activity.findViewById(R.id.lv_main);
		ExpandableListAdapter groups = list.getExpandableListAdapter();
		assertEquals(20, groups.getGroupCount());
		assertEquals("refresh cnt 1", groups.getGroup(0));

		ListAdapter rows = list.getAdapter();
		// The last adapter row is the footer; the wrapping adapter counts it after the groups.
		// Clicking the view built for that row starts load-more.
		rows.getView(rows.getCount() - 1, null, list).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(40, list.getExpandableListAdapter().getGroupCount());
		assertEquals("refresh cnt 40", list.getExpandableListAdapter().getGroup(39));

		// The counter is static, so other tests in the same run may already have raised it. It is
		// read here instead of assuming a value.
		int refreshes = MainActivity.getRefreshCount();
		long now = SystemClock.uptimeMillis();
		// A down at y=20, a move to y=320 and an up form a 300 px pull from the top. The list
		// turns this into a refresh.
		list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 20, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 50, 320, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 50, 320, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		groups = list.getExpandableListAdapter();
		assertEquals(refreshes + 1, MainActivity.getRefreshCount());
		assertEquals(20, groups.getGroupCount());
		// The title runs one ahead of the counter. For example, if the counter read 1 before the
		// pull, it is 2 afterwards and the first group carries 3.
		assertEquals("refresh cnt " + (refreshes + 2), groups.getGroup(0));
	}
}
