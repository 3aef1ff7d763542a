/*
 * Checks that the share screen opened from the home screen's side menu shares the signed-in user's
 * invitation code to Wechat, and shares the app itself once the user has no code. Each check
 * counts ShareSDK's recorded shares before the click, so only shares made by that click are
 * inspected. The "config" preferences are polled to tell when the home screen has stored the code,
 * or dropped it after the user's code is cleared and the screen is paused and resumed.
 */
package com.ixrolix.beehive.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.SignedInTest;
import com.ixrolix.beehive.ui.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import server.Backend;

public class ShareFragmentTest extends SignedInTest {

	/** The Wechat share made since the count of shares was before. */
	private static Platform.ShareParams wechat(int before) {
		// Only entries from index before onward are searched, so a Wechat share from an earlier
		// step cannot pass the check; with 3 records before a click and 5 after, entries 3 and 4
		// are looked at and the first Wechat one is returned.
		List<Map.Entry<String, Platform.ShareParams>> shared = ShareSDK.getShared();
		for (Map.Entry<String, Platform.ShareParams> share : shared.subList(before, shared.size()))
			if ("Wechat".equals(share.getKey()))
				return share.getValue();
		throw new AssertionError("nothing shared to Wechat");
	}

	@Test
	public void theInvitationCodeIsSharedOrElseTheApp() throws Exception {
		Backend.User user = signIn();
		final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("config", 0);
		ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
		HomeActivity home = controller.get();
		// The share screen reads the code the home screen stored, so clicking before it is present
		// would show no code.
		idleUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return prefs.contains("invitationCode");
			}
		});
		home.sideslip(null);
		home.findViewById(R.id.ll_frame_share).performClick();
		// Runs the work posted to the main looper so the share screen's code text is filled in
		// before it is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(user.invitationCode, ((TextView) home.findViewById(R.id.tv_code_share)).getText().toString());
		int before = ShareSDK.getShared().size();
		home.findViewById(R.id.bt_share_share).performClick();
		assertTrue(wechat(before).getText(), wechat(before).getText().contains(user.invitationCode));

		// without a code the app itself is shared
		user.invitationCode = null;
		// Pausing and resuming makes the home screen load the user again, now without a code; the
		// poll below waits until the stored code has been removed.
		controller.pause().resume();
		idleUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return !prefs.contains("invitationCode");
			}
		});
		home.sideslip(null);
		before = ShareSDK.getShared().size();
		home.findViewById(R.id.ll_frame_share).performClick();
		assertTrue(wechat(before).getText(), wechat(before).getText().startsWith("Soda苏达"));
	}
}
