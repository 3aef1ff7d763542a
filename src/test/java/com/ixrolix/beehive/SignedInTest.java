package com.ixrolix.beehive;

import org.robolectric.RuntimeEnvironment;

import server.Backend;

/** Screens of a signed-in user: a new user, logged in, kept in the preferences as login keeps it. */
public abstract class SignedInTest extends AppTest {

	protected static Backend.User signIn() throws Exception {
		String mobileNo = newUser("secret1");
		String authToken = login(mobileNo, "secret1");
		RuntimeEnvironment.getApplication().getSharedPreferences("config", 0).edit()
				.putLong("mobileNo", Long.parseLong(mobileNo)).putString("authToken", authToken).commit();
		return backend.users.get(mobileNo);
	}
}
