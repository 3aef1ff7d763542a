/*
 * Maps the JSON string onto PayPrice through Gson, with no logging and no input check before
 * fromJson.
 */
package com.ixrolix.beehive.parser;

import com.ixrolix.beehive.base.BaseParser;
import com.ixrolix.beehive.ui.domain.PayPrice;
import com.google.gson.Gson;

public class PayPriceParser extends BaseParser<PayPrice> {

	@Override
	public PayPrice parseJSON(String json) {
		Gson gson = new Gson();
		return gson.fromJson(json, PayPrice.class);
	}
}
