/*
 * Covers the deposit payment screen. The Alipay stub answers unpaid unless a test calls
 * PayTask.answerPaid(true), and unpaidAgain resets it after every test so a paid answer does not
 * carry into the next one. The tests check that an unpaid answer toasts failure and leaves the
 * deposit untouched, that WeChat only prepares a request, that a paid answer finishes the screen
 * and opens the deposit screen with the credited balance, and that the two payment checkboxes
 * exclude each other.
 */
package com.ixrolix.beehive.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.ixrolix.beehive.R;
import com.ixrolix.beehive.SignedInTest;
import com.ixrolix.beehive.ui.UserDepositActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import server.Backend;

public class PayDepositTest extends SignedInTest {

	/**
	 * The screen under test, assigned by each test before box, pay or a polling callback reads it.
	 */
	private PayDepositActivity activity;

	private CheckBox box(int id) {
		return (CheckBox) activity.findViewById(id);
	}

	private void pay() {
		activity.findViewById(R.id.paydeposit_bt_pay).performClick();
	}

	@After
	public void unpaidAgain() {
		PayTask.answerPaid(false);
	}

	@Test
	public void alipayAnswersUnpaid() throws Exception {
		Backend.User user = signIn();
		// A known deposit of 299 lets the test confirm that the failed payment left it unchanged;
		// the delta of 0 compares the double exactly.
		user.deposit = 299;
		activity = Robolectric.setupActivity(PayDepositActivity.class);
		// Alipay is checked when the screen opens, so pay goes through PayTask without a click on
		// a payment box.
		assertTrue(box(R.id.paydeposit_cb_alipay).isChecked());
		pay();
		idleUntilToast("支付失败");
		assertFalse(activity.isFinishing());
		assertEquals(299, user.deposit, 0);
	}

	@Test
	public void weChatPaysNothing() throws Exception {
		signIn();
		activity = Robolectric.setupActivity(PayDepositActivity.class);
		box(R.id.paydeposit_cb_wxpay).performClick();
		pay();
		// The WeChat request is prepared in the background, so prepayId is polled; the looper is
		// then idled so any toast or screen start the callback posts would already have happened
		// before the checks that there are none.
		idleUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return activity.req.prepayId != null;
			}
		});
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.req.prepayId.startsWith("wx"));
		assertEquals("Sign=WXPay", activity.req.packageValue);
		assertNull(ShadowToast.getLatestToast());
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void alipayPaidOpensTheDepositAgain() throws Exception {
		signIn().deposit = 299;
		PayTask.answerPaid(true);
		activity = Robolectric.setupActivity(PayDepositActivity.class);
		pay();
		idleUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return activity.isFinishing();
			}
		});
		// The deposit screen is built from the very intent the finished screen started, so it gets
		// whatever extras that intent carries.
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(UserDepositActivity.class.getName(), next.getComponent().getClassName());
		// the deposit paid (0.01) is credited once Alipay has told the backend
		final TextView balance = Robolectric.buildActivity(UserDepositActivity.class, next).setup().get()
				.findViewById(R.id.userDeposit_Balance);
		// The balance is loaded in the background; 299 plus the 0.01 paid gives the awaited
		// "299.01".
		idleUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return "299.01".equals(balance.getText().toString());
			}
		});
	}

	@Test
	public void alipayAndWeChatExcludeEachOther() {
		activity = Robolectric.setupActivity(PayDepositActivity.class);
		box(R.id.paydeposit_cb_wxpay).performClick();
		assertFalse(box(R.id.paydeposit_cb_alipay).isChecked());
		box(R.id.paydeposit_cb_alipay).performClick();
		assertFalse(box(R.id.paydeposit_cb_wxpay).isChecked());
		// Clicking the checked Alipay box unchecks it, leaving neither method chosen; pay then
		// toasts a request to choose one at once, as the check follows with no wait.
		box(R.id.paydeposit_cb_alipay).performClick();
		assertFalse(box(R.id.paydeposit_cb_alipay).isChecked() || box(R.id.paydeposit_cb_wxpay).isChecked());
		pay();
		assertEquals("请选择微信支付或支付宝", ShadowToast.getTextOfLatestToast());
	}
}
