/*
 * Opens the wallet page from the side menu and checks that each of its three buttons starts the
 * matching screen.
 */
package com.ixrolix.beehive.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.SignedInTest;
import com.ixrolix.beehive.ui.HomeActivity;
import com.ixrolix.beehive.ui.UserCouponActivity;
import com.ixrolix.beehive.ui.UserDepositActivity;
import com.ixrolix.beehive.ui.UserIntegralActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MyWalletTest extends SignedInTest {

	@Test
	public void theWalletOpensTheDepositCouponsAndPoints() throws Exception {
		signIn();
		HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
		home.sideslip(null);
		home.findViewById(R.id.ll_frame_wallet).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// buttons and opened are parallel: the button at index i must start the class at index i.
		int[] buttons = { R.id.ib_deposit_my_wallet, R.id.iv_coupon_my_wallet, R.id.iv_integral_my_wallet };
		Class<?>[] opened = { UserDepositActivity.class, UserCouponActivity.class, UserIntegralActivity.class };
		for (int i = 0; i < buttons.length; i++) {
			home.findViewById(buttons[i]).performClick();
			// getNextStartedActivity takes the intent off the queue, so each turn sees only the
			// screen its own click started.
			assertEquals(opened[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		}
	}
}
