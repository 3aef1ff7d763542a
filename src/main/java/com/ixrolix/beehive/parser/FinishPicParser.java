/*
 * Writes the whole received JSON to the log at error level after a fixed label, then maps it onto
 * FinishPic through Gson.
 */
package com.ixrolix.beehive.parser;

import com.ixrolix.beehive.base.BaseParser;
import com.ixrolix.beehive.ui.domain.FinishPic;
import com.google.gson.Gson;
import com.lidroid.xutils.util.LogUtils;

public class FinishPicParser extends BaseParser<FinishPic> {

	@Override
	public FinishPic parseJSON(String json) {
		LogUtils.e("收到数据" + json);
		Gson gson = new Gson();
		return gson.fromJson(json, FinishPic.class);
	}
}
