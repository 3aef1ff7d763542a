/*
 * Logs a fixed tag at info level, then deserializes the JSON response into Regist through a fresh
 * Gson.
 */
package com.ixrolix.beehive.parser;

import com.ixrolix.beehive.base.BaseParser;
import com.ixrolix.beehive.ui.domain.Regist;
import com.google.gson.Gson;
import com.lidroid.xutils.util.LogUtils;

public class RegistParser extends BaseParser<Regist> {

	@Override
	public Regist parseJSON(String json) {
		LogUtils.i("Regist");
		Gson gson = new Gson();
		return gson.fromJson(json, Regist.class);

	}
}
