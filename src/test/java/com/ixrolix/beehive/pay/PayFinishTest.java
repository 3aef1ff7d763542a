/*
 * Checks the payment-finished screen. Once its poster has loaded as a BitmapDrawable background,
 * its image path must point at the poster endpoint of the server named by the ixrolix.server
 * system property. The back button shares that image, adding five ShareSDK records whose first is
 * the Wechat share of the poster, and the back key finishes the screen with RESULT_OK.
 */
package com.ixrolix.beehive.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.widget.ImageView;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.SignedInTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

public class PayFinishTest extends SignedInTest {

	@Test
	public void aPosterShowsTheShareButtonSharesItAndBackAnswersOk() throws Exception {
		signIn();
		final PayFinishActivity activity = Robolectric.setupActivity(PayFinishActivity.class);
		final ImageView poster = (ImageView) activity.findViewById(R.id.payfinish_iv_image);
		idleUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return poster.getBackground() instanceof BitmapDrawable;
			}
		});
		String path = PayFinishActivity.getImagePath(activity);
		assertTrue(path, path.startsWith(System.getProperty("ixrolix.server") + "/pic/poster.c?name="));

		int before = ShareSDK.getShared().size();
		activity.findViewById(R.id.payfinish_bt_back).performClick();
		List<Map.Entry<String, Platform.ShareParams>> shared = ShareSDK.getShared();
		// One click adds exactly five share records; the first of them, at index before, must be
		// the Wechat share and carry the poster path as its image URL.
		assertEquals(before + 5, shared.size());
		assertEquals("Wechat", shared.get(before).getKey());
		assertEquals(path, shared.get(before).getValue().getImageUrl());

		// onKeyDown is called directly with a back key event, so the screen's own handler has to
		// set RESULT_OK and finish it.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(activity.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
	}
}
