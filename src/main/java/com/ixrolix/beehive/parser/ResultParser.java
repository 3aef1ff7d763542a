/*
 * Maps the response onto ResultCode with Gson, which drops any JSON fields that ResultCode does
 * not declare during binding.
 */
package com.ixrolix.beehive.parser;

import com.ixrolix.beehive.base.BaseParser;
import com.ixrolix.beehive.ui.domain.ResultCode;
import com.google.gson.Gson;

/**
 * 返回的详情json数据包含code字段，在baseParser类中已对code字段做处理。
 * 所以必须要返回resultCode
 */
public class ResultParser extends BaseParser<ResultCode> {

	/**
	 * 接收到的返回值
	 */
	@Override
	public ResultCode parseJSON(String json) {
		Gson gson = new Gson();
		return gson.fromJson(json, ResultCode.class);
	}
}
