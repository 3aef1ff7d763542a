/*
 * Tests the home screen's sliding menu. Without a token, the menu button starts login instead of
 * opening. For a signed-in user with both auth states set, the menu shows the invitation code,
 * number, avatar and verified cover. Each item either starts a screen or shows a fragment in the
 * drawer, and the menu closes in both cases.
 */
package com.ixrolix.beehive.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.SignedInTest;
import com.ixrolix.beehive.fragment.MessageNotificationFragment;
import com.ixrolix.beehive.fragment.MyAddressFragment;
import com.ixrolix.beehive.fragment.MyWalletFragment;
import com.ixrolix.beehive.fragment.ShareFragment;
import com.ixrolix.beehive.utils.WLGUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.concurrent.Callable;

import server.Backend;

public class SideMenuTest extends SignedInTest {

	@Test
	public void withoutATokenTheMenuButtonLogsIn() {
		// No signIn here, so no token is stored.
		HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
		home.sideslip(null);
		assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		assertFalse(home.getSlidingMenu().isMenuShowing());
	}

	@Test
	public void theMenuShowsTheUserAndOpensEachItem() throws Exception {
		Backend.User user = signIn();
		// Both auth states are set before the screen loads, so the cover is expected to switch to
		// menu_yes.
		user.id5AuthState = 1;
		user.driverLicAuthState = 1;
		// Writes a head image file to the external cache. The avatar check below expects it to
		// appear as a BitmapDrawable.
		WLGUtils.saveBitmapFile(android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888),
				new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "HeadImage").getPath());
		final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("config", 0);
		final HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
		home.sideslip(null);
		assertTrue(home.getSlidingMenu().isMenuShowing());
		final ImageView cover = (ImageView) home.findViewById(R.id.iv_menu_bg);
		// Polls until the fetched invitation code is in the preferences and the cover has
		// switched; drawUntil draws the home screen between checks.
		drawUntil(home, new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return prefs.getString("invitationCode", null) != null
						&& shadowOf(cover.getDrawable()).getCreatedFromResId() == R.drawable.menu_yes;
			}
		});
		assertEquals(user.invitationCode, prefs.getString("invitationCode", null));
		assertEquals(user.mobileNo, ((TextView) home.findViewById(R.id.tv_mobile)).getText().toString());
		assertTrue(((ImageView) home.findViewById(R.id.iv_click_avatar)).getDrawable() instanceof BitmapDrawable);

		int[] screens = { R.id.ll_avatar_main, R.id.ll_frame_order, R.id.tv_help, R.id.tv_settings };
		Class<?>[] opened = { UserInfoOneActivity.class, MyOrderActivity.class, HelpActivity.class, SetActivity.class };
		// Items and expected screens are paired by index. sideslip reopens the menu for the next
		// item, because each click closes it.
		for (int i = 0; i < screens.length; i++) {
			home.findViewById(screens[i]).performClick();
			assertFalse(home.getSlidingMenu().isMenuShowing());
			assertEquals(opened[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
			home.sideslip(null);
		}
		int[] fragments = { R.id.ll_frame_home, R.id.ll_frame_wallet, R.id.ll_frame_message, R.id.ll_frame_share };
		Class<?>[] shown = { MyAddressFragment.class, MyWalletFragment.class, MessageNotificationFragment.class, ShareFragment.class };
		for (int i = 0; i < fragments.length; i++) {
			home.findViewById(fragments[i]).performClick();
			// The fragment transaction runs through the main looper, so idling lets it commit
			// before drawer_content is checked.
			shadowOf(android.os.Looper.getMainLooper()).idle();
			assertFalse(home.getSlidingMenu().isMenuShowing());
			assertTrue(shown[i].isInstance(home.getSupportFragmentManager().findFragmentById(R.id.drawer_content)));
			assertTrue(home.findViewById(R.id.drawer_content).isShown());
			home.sideslip(null);
		}
	}
}
