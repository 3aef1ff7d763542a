/*
 * Binds a JSON string to CheckUserMobileNo through Gson, which ignores keys with no matching field
 * and leaves absent fields at their defaults.
 */
package com.ixrolix.beehive.parser;

import com.ixrolix.beehive.base.BaseParser;
import com.ixrolix.beehive.ui.domain.CheckUserMobileNo;
import com.google.gson.Gson;

public class CheckUserMobileNoParser extends BaseParser<CheckUserMobileNo> {

	@Override
	public CheckUserMobileNo parseJSON(String json) {
		Gson gson = new Gson();
		return gson.fromJson(json, CheckUserMobileNo.class);
	}
}
