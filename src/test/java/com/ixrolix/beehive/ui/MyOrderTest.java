/*
 * Tests the finished-order list against the backend user's order list. Orders are seeded with
 * fixed times, fee and distance, and the screen shows them newest first, ten per page. Expanding a
 * group shows the trip details, the footer loads the next page after a two-second delay, and an
 * empty page raises a toast. The second test adds an order after the first load, then pulls down
 * to show that the reload starts again from the newest.
 */
package com.ixrolix.beehive.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixrolix.beehive.R;
import com.ixrolix.beehive.SignedInTest;
import com.ixrolix.beehive.view.XExpendableListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Calendar;
import java.util.concurrent.Callable;

import server.Backend;

public class MyOrderTest extends SignedInTest {

	/** Finished orders, one a day from 2024-05-01, each 14:30:00 to 15:31:30, 23.5 yuan, 12.3 km. */
	private static void finishOrders(Backend.User user, int count) {
		// Each order's day offset and id come from the current list size, so repeated calls
		// continue the sequence. With 3 orders already present, the next gets id 1003 and is one
		// day after the third.
		for (int i = 0; i < count; i++) {
			int n = user.finishedOrders.size();
			Calendar start = Calendar.getInstance();
			// clear() drops the current time, so only the fields set next count and the timestamps
			// are reproducible in the default time zone.
			start.clear();
			start.set(2024, Calendar.MAY, 1 + n, 14, 30, 0);
			JsonObject order = new JsonObject();
			order.addProperty("orderId", 1000 + n);
			order.addProperty("fee", 23.5);
			order.addProperty("miles", 12.3);
			order.addProperty("startTime", start.getTimeInMillis());
			// Stop is 61 min 30 s after start, i.e. 3,690,000 ms. The child row later shows this
			// as 0天1时1分30秒, with a stop time 1 h 1 min after the start.
			order.addProperty("stopTime", start.getTimeInMillis() + (61 * 60 + 30) * 1000);
			user.finishedOrders.add(order);
		}
	}

	/**
	 * Polling predicate for idleUntil. It asks the list for its adapter on every call, so a
	 * replaced adapter is seen too.
	 */
	private static Callable<Boolean> groups(final XExpendableListView list, final int count) {
		return new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return list.getExpandableListAdapter().getGroupCount() == count;
			}
		};
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/** The footer's 查看更多, then the 2 seconds the screen waits before it loads. */
	private static void loadMore(XExpendableListView list) {
		ListAdapter rows = list.getAdapter();
		rows.getView(rows.getCount() - 1, null, list).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
	}

	@Test
	public void listsTheFinishedOrdersAPageAtATime() throws Exception {
		finishOrders(signIn(), 12);
		MyOrderActivity activity = Robolectric.setupActivity(MyOrderActivity.class);
		XExpendableListView list = (XExpendableListView) activity.findViewById(R.id.lv_main);
		// The first page holds 10 of the 12 orders. The extra 100 ms lets the list lay out its
		// rows before they are read.
		idleUntil(groups(list, 10));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

		// getChildAt counts header rows, so the first group sits at the header count. With 12
		// seeded orders, that group is the newest, the twelfth day.
		View group = list.getChildAt(list.getHeaderViewsCount());
		assertEquals("2024-05-12", text(group, R.id.group_title));
		assertEquals("23.5", text(group, R.id.fee));
		// Clicking the group expands it, making its child the next visible row.
		list.performItemClick(group, list.getHeaderViewsCount(), 0);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		View child = list.getChildAt(list.getHeaderViewsCount() + 1);
		assertEquals("14:30", text(child, R.id.start_time));
		assertEquals("15:31", text(child, R.id.stop_time));
		assertEquals("0天1时1分30秒", text(child, R.id.tv_duration));
		assertEquals("12.3公里", text(child, R.id.miles));

		loadMore(list);
		idleUntil(groups(list, 12));
		// Group 11 is the oldest of 12, so the second page appended the remaining 2 in descending
		// order. getGroupView builds a fresh view, so the check does not depend on which rows are
		// laid out.
		assertEquals("2024-05-01", text(list.getExpandableListAdapter().getGroupView(11, false, null, list), R.id.group_title));
		loadMore(list);
		// A third page finds nothing, so the screen toasts and keeps its 12 groups.
		idleUntilToast("没有更多数据了");
		assertEquals(12, list.getExpandableListAdapter().getGroupCount());
	}

	@Test
	public void pullingDownReloadsFromTheNewest() throws Exception {
		Backend.User user = signIn();
		finishOrders(user, 3);
		MyOrderActivity activity = Robolectric.setupActivity(MyOrderActivity.class);
		XExpendableListView list = (XExpendableListView) activity.findViewById(R.id.lv_main);
		idleUntil(groups(list, 3));
		// This order is added after the initial load, so it appears only if the pull fetches
		// again.
		finishOrders(user, 1);

		long now = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 20, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 50, 320, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 50, 320, 0));
		// The two-second idle covers the refresh delay, then polling waits for the 4-group reply.
		// Group 0 showing the fourth day proves the order is newest first.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		idleUntil(groups(list, 4));
		assertEquals("2024-05-04", text(list.getExpandableListAdapter().getGroupView(0, false, null, list), R.id.group_title));
	}
}
