/*
 * Logs a fixed tag at info level, then deserializes the JSON into Login, keeping the response body
 * itself out of the log.
 */
package com.ixrolix.beehive.parser;

import com.ixrolix.beehive.base.BaseParser;
import com.ixrolix.beehive.ui.domain.Login;
import com.google.gson.Gson;
import com.lidroid.xutils.util.LogUtils;

public class LoginParser extends BaseParser<Login> {

	@Override
	public Login parseJSON(String json) {
		LogUtils.i("Login");
		Gson gson = new Gson();
		return gson.fromJson(json, Login.class);
	}

}
