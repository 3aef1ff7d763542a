/*
 * Maps the response JSON onto RentCarAck with Gson and returns the built object directly as
 * parseJSON's result.
 */
package com.ixrolix.beehive.parser;

import com.ixrolix.beehive.base.BaseParser;
import com.ixrolix.beehive.ui.domain.RentCarAck;
import com.google.gson.Gson;

public class RentCarAckParser extends BaseParser<RentCarAck> {

	@Override
	public RentCarAck parseJSON(String json) {
		Gson gson = new Gson();
		return gson.fromJson(json, RentCarAck.class);
	}
}
