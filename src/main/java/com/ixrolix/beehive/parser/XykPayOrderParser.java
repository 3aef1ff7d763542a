/*
 * Converts the JSON response into an XykPayOrder object with Gson and returns it as this parser's
 * BaseParser result.
 */
package com.ixrolix.beehive.parser;

import com.ixrolix.beehive.base.BaseParser;
import com.ixrolix.beehive.ui.domain.XykPayOrder;
import com.google.gson.Gson;

/**
 * 支付订单Parser
 */
public class XykPayOrderParser extends BaseParser<XykPayOrder> {

	@Override
	public XykPayOrder parseJSON(String json) {
		Gson gson = new Gson();
		return gson.fromJson(json, XykPayOrder.class);
	}
}
