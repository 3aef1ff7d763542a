/*
 * Tests the two-step password reset. Step one sends an SMS code for the number and starts step two
 * for a result. Step two checks the code and passwords, asks the backend to reset, and finishes
 * with RESULT_OK. Step one, given that result, finishes too. The tests also cover a wrong code
 * reported by the server, and the checks each step makes before sending any request.
 */
package com.ixrolix.beehive.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.ixrolix.beehive.AppTest;
import com.ixrolix.beehive.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class ResetPasswordTest extends AppTest {

	private ResetPasswordSetupOneActivity stepOne(String mobileNo) {
		ResetPasswordSetupOneActivity one = Robolectric.setupActivity(ResetPasswordSetupOneActivity.class);
		((TextView) one.findViewById(R.id.phone_text)).setText(mobileNo);
		one.next(null);
		return one;
	}

	/**
	 * Step two is built from the given intent, so it sees whatever extras step one put there. The
	 * same empty intent can be reused for several instances.
	 */
	private ResetPasswordSetupTwoActivity stepTwo(Intent intent, String code, String password, String confirm) {
		ResetPasswordSetupTwoActivity two = Robolectric.buildActivity(ResetPasswordSetupTwoActivity.class, intent).setup().get();
		((TextView) two.findViewById(R.id.code_text)).setText(code);
		((TextView) two.findViewById(R.id.password_text)).setText(password);
		((TextView) two.findViewById(R.id.confirm_password_text)).setText(confirm);
		two.next(null);
		return two;
	}

	@Test
	public void resetsThePasswordWithTheSmsCode() throws Exception {
		String mobileNo = newUser("oldpass1");
		ResetPasswordSetupOneActivity one = stepOne(mobileNo);
		idleUntilToast("验证短信已经发送");
		ShadowActivity.IntentForResult next = shadowOf(one).getNextStartedActivityForResult();
		assertEquals(ResetPasswordSetupTwoActivity.class.getName(), next.intent.getComponent().getClassName());

		ResetPasswordSetupTwoActivity two = stepTwo(next.intent, backend.smsCode(mobileNo), "newpass2", "newpass2");
		idleUntilToast("重置密码成功");
		assertTrue(two.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(two).getResultCode());
		// Robolectric does not route results between activities, so step two's result is handed to
		// step one by hand, and step one then finishes.
		shadowOf(one).receiveResult(next.intent, Activity.RESULT_OK, shadowOf(two).getResultIntent());
		assertTrue(one.isFinishing());

		assertNotNull(login(mobileNo, "newpass2"));
		// login returns null when the password is refused, so the old password no longer works.
		assertNull(login(mobileNo, "oldpass1"));
	}

	@Test
	public void aWrongCodeShowsTheServersMessage() throws Exception {
		String mobileNo = newUser("oldpass1");
		ResetPasswordSetupOneActivity one = stepOne(mobileNo);
		idleUntilToast("验证短信已经发送");
		// The wrong code is the real one plus one, wrapped to four digits: 1234 becomes 1235 and
		// 9999 becomes 0000.
		String wrong = String.format("%04d", (Integer.parseInt(backend.smsCode(mobileNo)) + 1) % 10000);
		// Takes the intent that step one started, the same one the first test read through
		// getNextStartedActivityForResult.
		ResetPasswordSetupTwoActivity two = stepTwo(shadowOf(one).getNextStartedActivity(), wrong, "newpass2", "newpass2");
		idleUntilToast("重置密码失败,验证码错误");
		assertTrue(!two.isFinishing());
		assertNotNull(login(mobileNo, "oldpass1"));
	}

	@Test
	public void theScreensOwnChecks() throws Exception {
		// A 7-digit number fails step one's check, so only a toast appears and no activity starts.
		ResetPasswordSetupOneActivity one = stepOne("1390000");
		assertEquals("手机号不能为空或者不正确", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(one).getNextStartedActivity());

		Intent intent = new Intent();
		// An empty intent is enough here because each call stops at a local check; the 3-digit
		// code fails first.
		stepTwo(intent, "123", "abcdef", "abcdef");
		assertEquals("验证码不正确", ShadowToast.getTextOfLatestToast());
		stepTwo(intent, "1234", "abcdef", "abcdeg");
		assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
		stepTwo(intent, "1234", "abcde", "abcde");
		// The length message has the password length on both sides: 5 characters give a leading
		// and trailing 5, and 13 characters give 13.
		assertEquals("5密码长度为6~12位5", ShadowToast.getTextOfLatestToast());
		stepTwo(intent, "1234", "abcdefghijklm", "abcdefghijklm");
		assertEquals("13密码长度为6~12位13", ShadowToast.getTextOfLatestToast());
	}
}
