/*
 * Checks the message center of a signed-in user: with no messages the empty view appears; after
 * one message is added to the backend's user record and the page is opened again, the list holds
 * one row showing its type, content and formatted time.
 */
package com.ixrolix.beehive.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixrolix.beehive.R;
import com.ixrolix.beehive.SignedInTest;
import com.ixrolix.beehive.ui.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Calendar;
import java.util.concurrent.Callable;

import server.Backend;

public class MessageNotificationTest extends SignedInTest {

	/**
	 * Opens the side menu and taps the message entry, then idles the looper so the work posted by
	 * the click runs; the test calls it a second time to load the list again.
	 */
	private static void openMessages(HomeActivity home) {
		home.sideslip(null);
		home.findViewById(R.id.ll_frame_message).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void theMessagesWithTypeTextAndTimeOrTheEmptyView() throws Exception {
		Backend.User user = signIn();
		final HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
		openMessages(home);
		idleUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return home.findViewById(R.id.tv_empty_message_center).getVisibility() == View.VISIBLE;
			}
		});

		Calendar time = Calendar.getInstance();
		// Calendar.set keeps the current seconds and milliseconds, which do not matter because the
		// expected text stops at minutes; MARCH shows as "03".
		time.set(2016, Calendar.MARCH, 1, 14, 30);
		JsonObject message = new JsonObject();
		message.addProperty("type", "系统消息");
		message.addProperty("content", "您的驾照已通过认证");
		message.addProperty("createTime", time.getTimeInMillis());
		// The message goes straight into the backend's record for this user, with no request from
		// the app.
		user.messages.add(message);
		openMessages(home);
		final ListView list = (ListView) home.findViewById(R.id.lv_message_center);
		idleUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return list.getAdapter() != null && list.getAdapter().getCount() == 1;
			}
		});
		// Once the list has a row, the empty view is hidden.
		assertEquals(View.GONE, home.findViewById(R.id.tv_empty_message_center).getVisibility());
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("系统消息", ((TextView) row.findViewById(R.id.tv_message_type)).getText().toString());
		assertEquals("您的驾照已通过认证", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
		assertEquals("2016-03-01 14:30", ((TextView) row.findViewById(R.id.tv_message_create_time)).getText().toString());
	}
}
