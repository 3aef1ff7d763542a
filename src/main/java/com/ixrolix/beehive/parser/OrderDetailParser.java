/*
 * Deserializes the JSON response into a CarDetailInfo object using a new Gson created on each
 * call.
 */
package com.ixrolix.beehive.parser;

import com.ixrolix.beehive.base.BaseParser;
import com.ixrolix.beehive.ui.domain.CarDetailInfo;
import com.google.gson.Gson;

/**
 * 订单详情
 */
public class OrderDetailParser extends BaseParser<CarDetailInfo> {

	/**
	 * 接收到的返回值
	 */
	@Override
	public CarDetailInfo parseJSON(String json) {
		Gson gson = new Gson();
		return gson.fromJson(json, CarDetailInfo.class);
	}
}
