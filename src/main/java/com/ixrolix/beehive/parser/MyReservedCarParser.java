/*
 * Deserializes the JSON into MyReservedCar with a per-call Gson, and the JSON field names must
 * match that class's fields.
 */
package com.ixrolix.beehive.parser;

import com.ixrolix.beehive.base.BaseParser;
import com.ixrolix.beehive.ui.domain.MyReservedCar;
import com.google.gson.Gson;

/**
 * 查询已经取消的未领取的订单
 */
public class MyReservedCarParser extends BaseParser<MyReservedCar> {

	@Override
	public MyReservedCar parseJSON(String json) {
		Gson gson = new Gson();
		return gson.fromJson(json, MyReservedCar.class);
	}
}
