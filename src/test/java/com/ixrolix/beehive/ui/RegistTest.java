/*
 * Tests registration. Requesting a code labels whether the number is already registered, sends the
 * SMS and starts a countdown on the verify button. Matching passwords enable the register button,
 * which creates the account so that login succeeds. The second test covers a registered number,
 * the screen's own length and match checks, and the agreement link.
 */
package com.ixrolix.beehive.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrolix.beehive.AppTest;
import com.ixrolix.beehive.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

public class RegistTest extends AppTest {

	private static void type(RegistActivity regist, int id, String text) {
		((EditText) regist.findViewById(id)).setText(text);
	}

	/**
	 * Polls until the countTime label equals the given text, which the screen fills in from the
	 * server's answer about the number.
	 */
	private static void label(final RegistActivity regist, final String text) throws Exception {
		idleUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return text.equals(((TextView) regist.findViewById(R.id.countTime)).getText().toString());
			}
		});
	}

	@Test
	public void aNewNumberRegistersWithTheSmsCodeAndLogsIn() throws Exception {
		RegistActivity regist = Robolectric.setupActivity(RegistActivity.class);
		Button verify = (Button) regist.findViewById(R.id.verifyButton);
		Button register = (Button) regist.findViewById(R.id.registerButton);

		// The four-digit tail from nanoTime makes a clash with numbers used by other tests
		// unlikely. %04d pads it, e.g. 42 gives 13800000042.
		String mobileNo = String.format("1380000%04d", System.nanoTime() % 10000);
		type(regist, R.id.phoneField, mobileNo);
		assertTrue(verify.isClickable());
		regist.verification(verify);
		label(regist, "用户未注册");
		idleUntilToast("验证短信已经发送");
		assertFalse(verify.isClickable());
		// The verify button reads 60 after the first second and 59 after the next.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals("60", verify.getText().toString());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals("59", verify.getText().toString());

		// Reads the code the backend generated for this number.
		type(regist, R.id.codeField, backend.smsCode(mobileNo));
		type(regist, R.id.passwordField, "secret2");
		// A confirm that differs keeps register unclickable; matching it enables the button.
		type(regist, R.id.confirmField, "secret");
		assertFalse(register.isClickable());
		type(regist, R.id.confirmField, "secret2");
		assertTrue(register.isClickable());

		regist.regist(register);
		idleUntilToast("注册成功,请登录");
		assertTrue(regist.isFinishing());
		assertNotNull(login(mobileNo, "secret2"));
	}

	@Test
	public void aRegisteredNumberAndTheScreensOwnChecks() throws Exception {
		RegistActivity regist = Robolectric.setupActivity(RegistActivity.class);
		type(regist, R.id.phoneField, newUser("secret1"));
		regist.verification(regist.findViewById(R.id.verifyButton));
		label(regist, "用户已注册");

		type(regist, R.id.codeField, "1234");
		type(regist, R.id.passwordField, "short");
		type(regist, R.id.confirmField, "short");
		assertFalse(regist.findViewById(R.id.registerButton).isClickable());
		// Calling regist directly skips the disabled button, so the screen's own checks run. The
		// 5-character password fails the length check first.
		regist.regist(null);
		assertEquals("密码长度在6~12之间", ShadowToast.getTextOfLatestToast());
		// Now the password is a valid 7 characters but the confirm field still holds the old
		// value, so the mismatch check fires.
		type(regist, R.id.passwordField, "secret1");
		regist.regist(null);
		assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());

		regist.agree(null);
		assertEquals(AgreeActivity.class.getName(), shadowOf(regist).getNextStartedActivity().getComponent().getClassName());
	}
}
