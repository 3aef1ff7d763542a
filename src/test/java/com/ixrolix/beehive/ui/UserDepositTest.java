/*
 * Shows the deposit from the backend once it arrives, and checks that the button opens the deposit
 * payment screen.
 */
package com.ixrolix.beehive.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.SignedInTest;
import com.ixrolix.beehive.pay.PayDepositActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.Callable;

public class UserDepositTest extends SignedInTest {

	@Test
	public void showsTheDepositAndOpensThePayment() throws Exception {
		// A whole deposit of 299 is displayed as the double "299.0".
		signIn().deposit = 299;
		UserDepositActivity activity = Robolectric.setupActivity(UserDepositActivity.class);
		final TextView balance = (TextView) activity.findViewById(R.id.userDeposit_Balance);
		// The balance arrives asynchronously, so the test polls until the text matches.
		idleUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return "299.0".equals(balance.getText().toString());
			}
		});
		activity.findViewById(R.id.userDeposit_btn).performClick();
		assertEquals(PayDepositActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
