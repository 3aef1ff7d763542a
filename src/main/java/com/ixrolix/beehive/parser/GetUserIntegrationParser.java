/*
 * Turns the JSON response into a GetUserIntegration object with Gson, and since nothing is cached
 * each call parses from scratch.
 */
package com.ixrolix.beehive.parser;

import com.ixrolix.beehive.base.BaseParser;
import com.ixrolix.beehive.ui.domain.GetUserIntegration;
import com.google.gson.Gson;

/**
 * 用户积分
 */
public class GetUserIntegrationParser extends BaseParser<GetUserIntegration> {

	@Override
	public GetUserIntegration parseJSON(String json) {
		Gson gson = new Gson();
		return gson.fromJson(json, GetUserIntegration.class);
	}
}
