/*
 * Exercises the change-password screen. The change helper writes the mobile number into the
 * "config" preferences, builds the screen, fills the old, new and confirm fields, and submits. Two
 * tests wait for the backend's answer as a toast and then try both passwords through login. The
 * third test reads toasts that appear at once, before any request is made.
 */
package com.ixrolix.beehive.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.ixrolix.beehive.AppTest;
import com.ixrolix.beehive.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class UpdatePasswordTest extends AppTest {

	private UpdatePasswordActivity change(String mobileNo, String old, String password, String confirm) {
		// Long.parseLong throws NumberFormatException on anything but digits, so every caller
		// passes an all-digit mobile number.
		RuntimeEnvironment.getApplication().getSharedPreferences("config", 0).edit()
				.putLong("mobileNo", Long.parseLong(mobileNo)).commit();
		UpdatePasswordActivity activity = Robolectric.setupActivity(UpdatePasswordActivity.class);
		((EditText) activity.findViewById(R.id.old_password_field)).setText(old);
		((EditText) activity.findViewById(R.id.new_password_field)).setText(password);
		((EditText) activity.findViewById(R.id.confirm_password_field)).setText(confirm);
		// Submits the form the way the screen's click handler would, with a null view.
		activity.click(null);
		return activity;
	}

	@Test
	public void changesThePassword() throws Exception {
		String mobileNo = newUser("oldpass1");
		UpdatePasswordActivity activity = change(mobileNo, "oldpass1", "newpass2", "newpass2");
		idleUntilToast("密码修改成功");
		assertTrue(activity.isFinishing());
		assertNotNull(login(mobileNo, "newpass2"));
		// After the change, the old password no longer logs in and login gives null.
		assertNull(login(mobileNo, "oldpass1"));
	}

	@Test
	public void aWrongOldPasswordFails() throws Exception {
		String mobileNo = newUser("oldpass1");
		UpdatePasswordActivity activity = change(mobileNo, "wrongpass", "newpass2", "newpass2");
		idleUntilToast("密码修改失败");
		// On failure the screen stays open, and the original password still works.
		assertFalse(activity.isFinishing());
		assertNotNull(login(mobileNo, "oldpass1"));
	}

	@Test
	public void theScreensOwnChecks() throws Exception {
		// These cases need no account. Each toast is read straight after the click, without
		// idling, so it comes from the screen's own checks. An empty old password is refused
		// first.
		change("13900000001", "", "newpass2", "newpass2");
		assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
		// "short" has five characters, one fewer than the six-to-twelve range the message names.
		change("13900000001", "oldpass1", "short", "short");
		assertEquals("密码长度为6-12位密码", ShadowToast.getTextOfLatestToast());
		// The two new passwords differ only in their last digit, which is enough to be refused.
		change("13900000001", "oldpass1", "newpass2", "newpass3");
		assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
	}
}
