/*
 * Drives the credit-card binding screen under Robolectric, reading each answer from the toast that
 * the next button shows. The first test walks the form's checks in order, then sends a valid form
 * and reads the bound card and identity state back from the backend's user record. The second
 * sends a card the backend refuses and checks that the screen stays open. The third opens both
 * hint dialogs and the agreement. Each test assigns `activity` before it calls the helpers,
 * because `type`, `next` and `fill` all read that field.
 */
package com.ixrolix.beehive.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.EditText;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.SignedInTest;
import com.ixrolix.beehive.view.BaseDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import server.Backend;

public class BindingCardTest extends SignedInTest {
	/**
	 * An 18-character identity number that the form's checks let through, used by both the step
	 * table and `fill`.
	 */
	private static final String ID_NUMBER = "11010519491231002X";

	/**
	 * Set by every test through `Robolectric.setupActivity` before any helper runs; the helpers
	 * would throw on null otherwise.
	 */
	private BindingCardActivity activity;

	private void type(int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	/** Taps next and returns the toast it gave. */
	private String next() {
		activity.findViewById(R.id.btn_next).performClick();
		// Returns the latest toast so far, so a tap that shows no toast of its own would return an
		// older one.
		return ShadowToast.getTextOfLatestToast();
	}

	/** The form filled in with valid fields, the card valid through the date given. */
	private void fill(String date) {
		((CheckBox) activity.findViewById(R.id.cb_isarg)).setChecked(true);
		type(R.id.et_name, "张三");
		type(R.id.et_idcard, ID_NUMBER);
		type(R.id.et_crode, "6225880137006212");
		type(R.id.et_date, date);
		type(R.id.et_code, "123");
		type(R.id.et_phone, "13800138000");
	}

	@Test
	public void eachCheckInTurnThenTheCardIsBoundAndTheIdentityVerified() throws Exception {
		Backend.User user = signIn();
		activity = Robolectric.setupActivity(BindingCardActivity.class);
		// On an empty form the agreement check is the first to fail, ahead of the name.
		assertEquals("尚未同意《Soda用车授权书》", next());
		((CheckBox) activity.findViewById(R.id.cb_isarg)).setChecked(true);
		assertEquals("姓名不能为空", next());
		// Each row holds the field, the text to type and the toast the next tap must give. Each
		// row clears the failure the row before it found, so the table also fixes the order of the
		// checks. For example, the second row types the 4-digit "1234" and expects the id-length
		// message with 4 appended.
		Object[][] steps = { { R.id.et_name, "张三", "身份证号不能为空" }, { R.id.et_idcard, "1234", "身份证号位数错误4" },
				{ R.id.et_idcard, ID_NUMBER, "信用卡号不能为空" }, { R.id.et_crode, "62258801", "信用卡号为16位" },
				{ R.id.et_crode, "6225880137006212", "有效期不能为空" }, { R.id.et_date, "123", "有效期输入有误" },
				{ R.id.et_date, "1239", "CVV2不能为空" }, { R.id.et_code, "12", "CVV2输入有误" },
				{ R.id.et_code, "123", "手机号不能为空" }, { R.id.et_phone, "1380013", "手机号输入有误，手机号为11位" } };
		for (Object[] step : steps) {
			type((Integer) step[0], (String) step[1]);
			assertEquals(step[2], next());
		}
		// With a valid phone every local check passes, so this tap goes on to the backend.
		type(R.id.et_phone, "13800138000");
		next();
		// The bind answer comes back asynchronously, so the test idles until the success toast
		// instead of reading the toast straight away.
		idleUntilToast("绑定信用卡成功");
		assertTrue(activity.isFinishing());
		assertEquals("6225880137006212", user.creditCard.get("bankcardnum").getAsString());
		// Binding also sets the user's identity check state to 1 on the backend.
		assertEquals(1, user.id5AuthState);
	}

	@Test
	public void anExpiredCardIsRefusedWithTheBackendsMessage() throws Exception {
		Backend.User user = signIn();
		activity = Robolectric.setupActivity(BindingCardActivity.class);
		// "0120" has the four digits the local date check wants, so it is the backend that refuses
		// the card as expired.
		fill("0120");
		next();
		idleUntilToast("信用卡已过期");
		assertFalse(activity.isFinishing());
		// A refused card leaves nothing stored on the user.
		assertEquals(null, user.creditCard);
	}

	@Test
	public void theHintsOpenTheDialogAndTheAgreementOpens() {
		activity = Robolectric.setupActivity(BindingCardActivity.class);
		// Both hint images open a `BaseDialog`, and its continue button dismisses it.
		for (int hint : new int[] { R.id.iv_summarize_front, R.id.iv_bind_card_back }) {
			activity.findViewById(hint).performClick();
			final Dialog dialog = ShadowDialog.getLatestDialog();
			assertTrue(dialog instanceof BaseDialog);
			assertTrue(dialog.isShowing());
			dialog.findViewById(R.id.btn_continue).performClick();
			assertFalse(dialog.isShowing());
		}
		// Called directly with a null view, as a click handler would be.
		activity.argee(null);
		assertEquals(AgreeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
