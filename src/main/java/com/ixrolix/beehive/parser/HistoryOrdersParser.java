/*
 * Deserializes the JSON string into HistoryOrders through Gson, so nested values have to follow
 * that class's field layout.
 */
package com.ixrolix.beehive.parser;

import com.ixrolix.beehive.base.BaseParser;
import com.ixrolix.beehive.ui.domain.HistoryOrders;
import com.google.gson.Gson;

public class HistoryOrdersParser extends BaseParser<HistoryOrders> {

	@Override
	public HistoryOrders parseJSON(String json) {
		Gson gson = new Gson();
		return gson.fromJson(json, HistoryOrders.class);
	}
}
