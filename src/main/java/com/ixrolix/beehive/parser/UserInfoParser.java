/*
 * Maps the JSON response onto UserInfo using Gson, creating a new Gson instance inside every
 * parseJSON call.
 */
package com.ixrolix.beehive.parser;

import com.ixrolix.beehive.base.BaseParser;
import com.ixrolix.beehive.ui.domain.UserInfo;
import com.google.gson.Gson;

public class UserInfoParser extends BaseParser<UserInfo> {

	@Override
	public UserInfo parseJSON(String json) {
		Gson gson = new Gson();
		return gson.fromJson(json, UserInfo.class);
	}
}
