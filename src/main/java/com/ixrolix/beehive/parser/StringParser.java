/*
 * Returns the input string unchanged, with no JSON parsing at all.
 */
package com.ixrolix.beehive.parser;

import com.ixrolix.beehive.base.BaseParser;

/**
 * 解析后台返回的单独字符串
 */
public class StringParser extends BaseParser<String> {
	@Override
	public String parseJSON(String json) {
		return json;
	}
}
