/*
 * Converts the JSON body into a DrivingCarInfo object using a new Gson that is created on every
 * parseJSON call.
 */
package com.ixrolix.beehive.parser;

import com.ixrolix.beehive.base.BaseParser;
import com.ixrolix.beehive.ui.domain.DrivingCarInfo;
import com.google.gson.Gson;

public class DrivingCarInfoParser extends BaseParser<DrivingCarInfo> {
	/**
	 * 接收到的返回值
	 */
	@Override
	public DrivingCarInfo parseJSON(String json) {
		Gson gson = new Gson();
		return gson.fromJson(json, DrivingCarInfo.class);
	}
}
