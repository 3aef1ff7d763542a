/*
 * Exercises the order payment screen against the in-process backend. returnedTrip plants a
 * returned, unpaid order in state 2 and stores its id in the "config" preferences, and open waits
 * until both the bill and the coupon list have loaded before anything is read. Tests then cover
 * the bill and coupons, Alipay, WeChat, credit card, a coupon that covers the whole fee, face
 * verification before paying, and an order already paid. The Alipay and card stubs answer unpaid
 * until a test says otherwise, and unpaidAgain resets both after every test.
 */
package com.ixrolix.beehive.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.ixrolix.beehive.R;
import com.ixrolix.beehive.SignedInTest;
import com.ixrolix.beehive.ui.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import server.Backend;
import server.Payments;

public class PayOrderTest extends SignedInTest {
	/**
	 * Fee breakdown stored on the order: timeFee 19.0 plus mileageFee 4.5 make the 23.5 fee the
	 * tests use, and the zero extend, night and day fees belong to the rows the bill is expected
	 * to hide.
	 */
	private static final String FEES = "{\"timeFee\":19.0,\"mileageFee\":4.5,\"extendFee\":0,\"nightFee\":0,\"dayFee\":0,"
			+ "\"timePrice\":0.2,\"mileagePrice\":0.36,\"dailyPrice\":120,\"dailyRate\":20,\"nightPrice\":60,\"hourPrice\":15}";

	private Backend.User user;
	private Backend.Order order;
	private PayOrderActivity activity;

	@After
	public void unpaidAgain() {
		PayTask.answerPaid(false);
		Payments.answerCardPaid(false);
	}

	/** A signed-in user whose trip was returned and awaits payment (95 minutes, 12.5 km), as the return leaves it. */
	private void returnedTrip(double fee, String feeDetails) throws Exception {
		user = signIn();
		order = new Backend.Order();
		// nanoTime gives each test's order its own id in the shared backend.
		order.orderId = String.valueOf(System.nanoTime());
		order.carId = "TJ1001";
		order.mobileNo = user.mobileNo;
		order.stopTime = System.currentTimeMillis();
		// Starting 95 minutes before the stop time gives the "1小时 35分 0秒" duration the bill shows.
		order.startTime = order.stopTime - 95 * 60000;
		order.mile = 12.5;
		order.fee = fee;
		order.feeDetails = feeDetails;
		order.state = 2;
		// Both the order map and the user's current order are changed while holding the backend's
		// monitor, so code that synchronizes on the backend sees them changed together.
		synchronized (backend) {
			backend.orders.put(order.orderId, order);
			user.order = order;
		}
		// The pay screen is expected to find the order through this stored id; a later test checks
		// that the home screen clears it after payment.
		prefs().edit().putString("orderId", order.orderId).commit();
	}

	private static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("config", 0);
	}

	private void coupon(String couponId, double balance) {
		JsonObject coupon = new JsonObject();
		coupon.addProperty("couponId", couponId);
		coupon.addProperty("couponBalance", balance);
		// Expiry is one day from now in epoch seconds, so every planted coupon is still valid.
		coupon.addProperty("overdueTime", System.currentTimeMillis() / 1000 + 86400);
		user.coupons.add(coupon);
	}

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private CheckBox box(int id) {
		return (CheckBox) activity.findViewById(id);
	}

	/** Opens the pay screen and waits for the bill and the coupons. */
	private void open(Intent intent) throws Exception {
		activity = Robolectric.buildActivity(PayOrderActivity.class, intent).setup().get();
		idleUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// The bill and the coupons come from separate requests, and either may arrive
				// first, so both must be present before any text or list is checked.
				return activity.priceStatus != null && PayOrderActivity.getCoupons(activity) != null;
			}
		});
	}

	private void open() throws Exception {
		open(new Intent(RuntimeEnvironment.getApplication(), PayOrderActivity.class));
	}

	private void finishes() throws Exception {
		idleUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return activity.isFinishing();
			}
		});
	}

	@Test
	public void theBillAndCouponsShowAndAlipayAnswersUnpaid() throws Exception {
		returnedTrip(23.5, FEES);
		// Plants five coupons, C1 to C5, whose balances are 1 to 5.
		for (int i = 1; i <= 5; i++)
			coupon("C" + i, i);
		open();
		assertEquals("¥ 23.50", text(R.id.order_total_price));
		assertEquals("23.50 元", text(R.id.distance_value));
		assertEquals("12.50 公里", text(R.id.order_status_value));
		assertEquals("1小时 35分 0秒", text(R.id.time_value));
		assertEquals("¥ 19.00", ((TextView) ((android.view.ViewGroup) activity.findViewById(R.id.shijian_ll)).getChildAt(1)).getText().toString());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.juli_ll).getVisibility());
		for (int row : new int[] { R.id.fujia_ll, R.id.yesu_ll, R.id.daysu_ll })
			assertEquals(View.GONE, activity.findViewById(row).getVisibility());

		ListView coupons = (ListView) activity.findViewById(R.id.order_lv);
		// Only three coupons are listed until coupon_tip is clicked, which shows all five.
		assertEquals(3, coupons.getAdapter().getCount());
		activity.findViewById(R.id.coupon_tip).performClick();
		assertEquals(5, coupons.getAdapter().getCount());
		// Position 4 is C5 with balance 5, so 23.50 less 5.00 leaves 18.5 to pay.
		coupons.performItemClick(null, 4, 4);
		assertEquals("-¥ 5.00", text(R.id.discount_total_price));
		assertEquals("18.5", text(R.id.amount_total_price));

		assertTrue(box(R.id.alipay_check_b).isChecked());
		activity.payOrder(null);
		idleUntilToast("支付宝支付失败");
		assertFalse(activity.isFinishing());
		// A failed Alipay payment leaves the order unpaid and spends no coupon, so the user still
		// holds all five.
		assertFalse(order.paid);
		assertEquals(5, user.coupons.size());
	}

	@Test
	public void alipayPaidFinishesAndHomeGoesBackToBrowsing() throws Exception {
		returnedTrip(23.5, FEES);
		coupon("C1", 5);
		// The home screen started with state 2 starts the pay screen for result; that very intent
		// is used, so the pay screen's result can be handed back to home afterwards.
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("state", 2)).setup().get();
		Intent payIntent = shadowOf(home).getNextStartedActivityForResult().intent;
		open(payIntent);
		((ListView) activity.findViewById(R.id.order_lv)).performItemClick(null, 0, 0);
		PayTask.answerPaid(true);
		activity.payOrder(null);
		finishes();
		assertEquals(PayFinishActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(order.paid);
		assertTrue(user.coupons.isEmpty());
		// The paid order is appended as the last of the user's finished orders.
		assertEquals(order.orderId, user.finishedOrders.get(user.finishedOrders.size() - 1).get("orderId").getAsString());

		// The stored id survives payment until home receives the pay screen's result, which
		// removes it and sets IS_RENT to false.
		assertEquals(order.orderId, prefs().getString("orderId", null));
		shadowOf(home).receiveResult(payIntent, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
		assertNull(prefs().getString("orderId", null));
		assertFalse(prefs().getBoolean("IS_RENT", true));
	}

	@Test
	public void aFaceTheCameraTakesIsVerifiedBeforePaying() throws Exception {
		returnedTrip(23.5, FEES);
		// A face is registered first so verification has a stored face to compare the new photo
		// with.
		FaceRegistrationTest.takePhoto(Robolectric.setupActivity(FaceStartzc.class));
		idleUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return user.faceInfo != null;
			}
		});
		open();
		// faceVerify asks the camera for a photo too; after the pass toast, payment goes on by
		// Alipay, which answers unpaid, so the screen stays open.
		activity.faceVerify(null);
		FaceRegistrationTest.answer(activity, shadowOf(activity).getNextStartedActivityForResult().intent);
		idleUntilToast("验证通过");
		idleUntilToast("支付宝支付失败");
		assertFalse(activity.isFinishing());
	}

	@Test
	public void weChatPaysNothing() throws Exception {
		returnedTrip(23.5, FEES);
		open();
		// no coupon takes no room
		assertEquals(0, activity.findViewById(R.id.order_lv).getLayoutParams().height);
		// Choosing the WeChat row unchecks Alipay, so payOrder takes the WeChat path.
		activity.findViewById(R.id.wxLayout).performClick();
		assertFalse(box(R.id.alipay_check_b).isChecked());
		activity.payOrder(null);
		idleUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return activity.payReq.prepayId != null;
			}
		});
		// The stub backend answers with a prepay id of "wx" followed by the order id.
		assertEquals("wx" + order.orderId, activity.payReq.prepayId);
		assertNull(ShadowToast.getLatestToast());
		assertFalse(activity.isFinishing());
		assertFalse(order.paid);
	}

	@Test
	public void theCardNeedsABoundCardAndIsChargedOnlyWhenTheChargeAnswersPaid() throws Exception {
		returnedTrip(23.5, FEES);
		open();
		// With no card bound to the user, choosing the card and paying only toasts a request to
		// bind one.
		activity.findViewById(R.id.creditLayout).performClick();
		activity.payOrder(null);
		idleUntilToast("请先绑定信用卡");

		user.creditCard = new JsonObject();
		// the card chosen last is chosen again
		open();
		assertTrue(box(R.id.creditCheckBox).isChecked());
		activity.payOrder(null);
		idleUntilToast("信用卡扣款失败，请稍后再试");
		assertFalse(order.paid);

		// Once the charge answers paid, paying again on the same screen finishes it with RESULT_OK
		// and marks the order paid.
		Payments.answerCardPaid(true);
		activity.payOrder(null);
		finishes();
		assertEquals(PayFinishActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		assertTrue(order.paid);
	}

	@Test
	public void aCouponThatCoversTheTotalPaysAlone() throws Exception {
		// A fee of 8 with a coupon of 10: the coupon covers more than the total.
		returnedTrip(8, FEES);
		coupon("C10", 10);
		open();
		// Alipay starts checked, so this click unchecks it and no payment method is chosen.
		activity.findViewById(R.id.alipayLayout).performClick();
		activity.payOrder(null);
		assertEquals("请选择一项支付方式", ShadowToast.getTextOfLatestToast());

		((ListView) activity.findViewById(R.id.order_lv)).performItemClick(null, 0, 0);
		// The amount due is shown as 0.00, not minus 2.00, and paying with no method then
		// finishes, spending the coupon.
		assertEquals("0.00", text(R.id.amount_total_price));
		activity.payOrder(null);
		finishes();
		assertEquals(PayFinishActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(order.paid);
		assertTrue(user.coupons.isEmpty());
	}

	@Test
	public void anOrderPaidAlreadyGoesToTheFinishScreenAndIsNotPaidTwice() throws Exception {
		returnedTrip(23.5, FEES);
		// An order in state 3 already marked paid sends the screen straight to the finish screen,
		// and a card payment attempted afterwards is refused with a toast, recording no finished
		// order.
		order.state = 3;
		order.paid = true;
		open();
		assertEquals(PayFinishActivity.class.getName(), shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
		activity.findViewById(R.id.creditLayout).performClick();
		user.creditCard = new JsonObject();
		Payments.answerCardPaid(true);
		activity.payOrder(null);
		idleUntilToast("订单已支付");
		assertTrue(user.finishedOrders.isEmpty());
	}
}
