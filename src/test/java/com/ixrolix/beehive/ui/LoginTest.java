/*
 * Robolectric tests of LoginActivity against the test backend. Each one fills the number and
 * password fields and calls login(null) through loginScreen. A correct password stores the
 * backend's token and the number in the config preferences, finishes the screen, and writes the
 * user's avatar to HeadImage in the external cache. Empty fields or a wrong password leave the
 * stored number at 0.
 */
package com.ixrolix.beehive.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.widget.EditText;

import com.ixrolix.beehive.AppTest;
import com.ixrolix.beehive.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.Callable;

public class LoginTest extends AppTest {

	private static LoginActivity loginScreen(String mobileNo, String password) {
		LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
		((EditText) login.findViewById(R.id.et_count)).setText(mobileNo);
		((EditText) login.findViewById(R.id.et_word)).setText(password);
		login.login(null);
		return login;
	}

	@Test
	public void aRegisteredNumberLogsInAndTakesItsAvatar() throws Exception {
		String mobileNo = newUser("secret1");
		// The avatar is set on the backend before login so its download can be checked afterwards.
		backend.users.get(mobileNo).headImage = picture();
		final LoginActivity login = loginScreen(mobileNo, "secret1");
		idleUntilToast("登录成功");
		SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("config", 0);
		assertEquals(backend.users.get(mobileNo).authToken, prefs.getString("authToken", null));
		assertEquals(Long.parseLong(mobileNo), prefs.getLong("mobileNo", 0));
		idleUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return login.isFinishing();
			}
		});
		assertTrue(new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "HeadImage").exists());
	}

	@Test
	public void emptyFieldsAndAWrongPassword() throws Exception {
		// An empty number is rejected with a toast at once, so it is read without idling.
		loginScreen("", "secret1");
		assertEquals("账号或者密码不能为空", ShadowToast.getTextOfLatestToast());
		LoginActivity login = loginScreen(newUser("secret1"), "secret2");
		idleUntilToast("密码错误");
		assertFalse(login.isFinishing());
		// 0 is the read default, so no number was stored.
		assertEquals(0, RuntimeEnvironment.getApplication().getSharedPreferences("config", 0).getLong("mobileNo", 0));
	}
}
