/*
 * Implements BaseParser's parseJSON hook by mapping a JSON string onto ACKResult with a fresh
 * Gson, keeping no state between calls.
 */
package com.ixrolix.beehive.parser;

import com.ixrolix.beehive.base.BaseParser;
import com.ixrolix.beehive.ui.domain.ACKResult;
import com.google.gson.Gson;

/**
 * 确认驾驶状态的parser
 */
public class ACKParser extends BaseParser<ACKResult> {

	/**
	 * 接收到的返回值
	 */
	@Override
	public ACKResult parseJSON(String json) {
		Gson gson = new Gson();
		return gson.fromJson(json, ACKResult.class);
	}
}
