/*
 * Maps the JSON body onto NearCarInfo, the result type this parser declares to BaseParser, through
 * a fresh Gson instance.
 */
package com.ixrolix.beehive.parser;

import com.ixrolix.beehive.base.BaseParser;
import com.ixrolix.beehive.ui.domain.NearCarInfo;
import com.google.gson.Gson;

/**
 * 查询坐标范围的车辆是否可用
 */
public class NearByAvailableCarsParser extends BaseParser<NearCarInfo> {

	/**
	 * 接收到的返回值
	 */
	@Override
	public NearCarInfo parseJSON(String json) {
		Gson gson = new Gson();
		return gson.fromJson(json, NearCarInfo.class);
	}
}
