/*
 * Logs the full JSON at error level first, then maps it onto PowerBarsList through a new Gson
 * instance.
 */
package com.ixrolix.beehive.parser;

import com.ixrolix.beehive.base.BaseParser;
import com.ixrolix.beehive.ui.domain.PowerBarsList;
import com.google.gson.Gson;
import com.lidroid.xutils.util.LogUtils;

public class PowerBarsParser extends BaseParser<PowerBarsList> {

	@Override
	public PowerBarsList parseJSON(String json) {
		LogUtils.e(json);
		Gson gson = new Gson();
		return gson.fromJson(json, PowerBarsList.class);
	}
}
