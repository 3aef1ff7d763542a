/*
 * Logs a fixed tag at info level, then deserializes the JSON into DynamicPwsGen, so the response
 * body itself never reaches the log.
 */
package com.ixrolix.beehive.parser;

import com.ixrolix.beehive.base.BaseParser;
import com.ixrolix.beehive.ui.domain.DynamicPwsGen;
import com.google.gson.Gson;
import com.lidroid.xutils.util.LogUtils;

public class DynamicPwsGenParser extends BaseParser<DynamicPwsGen> {

	@Override
	public DynamicPwsGen parseJSON(String json) {
		LogUtils.i("DynamicPwsGen");
		Gson gson = new Gson();
		return gson.fromJson(json, DynamicPwsGen.class);
	}
}
