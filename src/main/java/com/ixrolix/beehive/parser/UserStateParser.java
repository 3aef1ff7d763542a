/*
 * Deserializes JSON into UserState, a type from the domain package rather than ui.domain, through
 * a per-call Gson.
 */
package com.ixrolix.beehive.parser;

import com.ixrolix.beehive.base.BaseParser;
import com.ixrolix.beehive.domain.UserState;
import com.google.gson.Gson;

public class UserStateParser extends BaseParser<UserState> {
	@Override
	public UserState parseJSON(String json) {
		Gson gson = new Gson();
		return gson.fromJson(json, UserState.class);
	}
}
