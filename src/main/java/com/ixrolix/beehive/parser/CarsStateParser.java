/*
 * Deserializes the response JSON into an OrderStatus with Gson, and the type argument fixes
 * parseJSON's return type for BaseParser.
 */
package com.ixrolix.beehive.parser;

import com.ixrolix.beehive.base.BaseParser;
import com.ixrolix.beehive.ui.domain.OrderStatus;
import com.google.gson.Gson;

/**
 * 查询所需车辆是否可用
 */
public class CarsStateParser extends BaseParser<OrderStatus> {
	@Override
	public OrderStatus parseJSON(String json) {
		Gson gson = new Gson();
		return gson.fromJson(json, OrderStatus.class);
	}
}
