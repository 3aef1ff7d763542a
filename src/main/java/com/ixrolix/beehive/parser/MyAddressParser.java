/*
 * Binds the JSON response to MyAddress through Gson and returns whatever object fromJson builds,
 * with no further checks.
 */
package com.ixrolix.beehive.parser;

import com.ixrolix.beehive.base.BaseParser;
import com.ixrolix.beehive.ui.domain.MyAddress;
import com.google.gson.Gson;

/**
 * 我的地址收藏Parser
 */
public class MyAddressParser extends BaseParser<MyAddress> {

	@Override
	public MyAddress parseJSON(String json) {
		Gson gson = new Gson();
		return gson.fromJson(json, MyAddress.class);
	}
}
