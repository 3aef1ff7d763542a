/*
 * Checks the coupon list and code exchange for a signed-in user. coupon adds JSON coupons to the
 * backend user before the screen loads. rows gives a condition that idleUntil polls until the
 * adapter holds a given count. assertRow inflates one row and compares its amount, its expiry date
 * and its background against expectations.
 */
package com.ixrolix.beehive.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixrolix.beehive.R;
import com.ixrolix.beehive.SignedInTest;
import com.ixrolix.beehive.utils.IxrolixURL;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.Callable;

import server.Backend;
import server.Member;

public class UserCouponTest extends SignedInTest {

	/**
	 * overdueTime is in seconds since the epoch, the unit assertRow multiplies by 1000.
	 */
	private static void coupon(Backend.User user, String id, double balance, long overdueTime) {
		JsonObject coupon = new JsonObject();
		coupon.addProperty("couponId", id);
		coupon.addProperty("couponBalance", balance);
		coupon.addProperty("overdueTime", overdueTime);
		user.coupons.add(coupon);
	}

	private static Callable<Boolean> rows(final ListView list, final int count) {
		return new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// The adapter stays null until the list arrives, so it is checked before it is
				// counted.
				return list.getAdapter() != null && list.getAdapter().getCount() == count;
			}
		};
	}

	private static void assertRow(ListView list, int position, String money, long overdueTime, int look) {
		View row = list.getAdapter().getView(position, null, list);
		assertEquals(money, ((TextView) row.findViewById(R.id.coupon_money)).getText().toString());
		// Seconds become milliseconds before formatting, and the date is formatted with the JVM's
		// default zone, the same one the screen is expected to use.
		assertEquals("有效期至 " + new SimpleDateFormat("yyyy-MM-dd").format(new Date(overdueTime * 1000)),
				((TextView) row.findViewById(R.id.coupon_validity)).getText().toString());
		// The row's background resource tells a live coupon from an expired one.
		assertEquals(look, shadowOf(row.findViewById(R.id.layout_secondpart).getBackground()).getCreatedFromResId());
	}

	@Test
	public void listsTheCouponsAndExchangesACode() throws Exception {
		Backend.User user = signIn();
		long now = System.currentTimeMillis() / 1000;
		coupon(user, "A1", 10, now + 10 * 24 * 3600);
		// This coupon expired a day ago, and its balance of 5.5 is shown as "5".
		coupon(user, "A2", 5.5, now - 24 * 3600);
		UserCouponActivity activity = Robolectric.setupActivity(UserCouponActivity.class);
		ListView list = (ListView) activity.findViewById(R.id.couponListView);
		idleUntil(rows(list, 2));
		assertRow(list, 0, "10", now + 10 * 24 * 3600, R.drawable.alive_bg);
		// The balance of 5.5 appears as "5", so the row drops the fraction and does not round it.
		assertRow(list, 1, "5", now - 24 * 3600, R.drawable.overdue_bg);

		// A code for 20 that the backend accepts once. Redeeming it adds a third coupon.
		String code = Member.issueCouponCode(20, 30);
		((EditText) activity.findViewById(R.id.usercoupon_code)).setText(code);
		activity.activation(null);
		idleUntilToast("激活成功");
		idleUntil(rows(list, 3));
		// The new coupon's expiry is read back from the backend, because the backend chose it.
		assertRow(list, 2, "20", user.coupons.get(2).get("overdueTime").getAsLong(), R.drawable.alive_bg);

		// the same code again is unknown to the backend
		activity.activation(null);
		idleUntilToast("兑换码不存在或已使用");
		// The second attempt adds nothing, and the backend still holds three coupons.
		assertEquals(3, user.coupons.size());

		activity.rule(null);
		Intent rule = shadowOf(activity).getNextStartedActivity();
		UserRuleActivity page = Robolectric.buildActivity(UserRuleActivity.class, rule).setup().get();
		// The rule button opens a web page loaded from COUPON_NOTE.
		assertEquals(IxrolixURL.COUPON_NOTE, shadowOf((WebView) page.findViewById(R.id.wv)).getLastLoadedUrl());
	}
}
