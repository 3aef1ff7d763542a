/*
 * Writes the raw JSON to the log at error level before any parsing, then deserializes it into
 * ParksList with Gson.
 */
package com.ixrolix.beehive.parser;

import com.ixrolix.beehive.base.BaseParser;
import com.ixrolix.beehive.ui.domain.ParksList;
import com.google.gson.Gson;
import com.lidroid.xutils.util.LogUtils;

/**
 * 驿站列表
 */
public class ParksListParser extends BaseParser<ParksList> {

	@Override
	public ParksList parseJSON(String json) {
		LogUtils.e(json);
		Gson gson = new Gson();
		return gson.fromJson(json, ParksList.class);
	}
}
