/*
 * Logs a fixed tag, then binds the JSON through a fresh Gson to CheckUserMobileNo, the same result
 * type that CheckUserMobileNoParser produces.
 */
package com.ixrolix.beehive.parser;

import com.ixrolix.beehive.base.BaseParser;
import com.ixrolix.beehive.ui.domain.CheckUserMobileNo;
import com.google.gson.Gson;
import com.lidroid.xutils.util.LogUtils;

/**
 * 修改密码
 */
public class UpdatePasswordParser extends BaseParser<CheckUserMobileNo> {

	@Override
	public CheckUserMobileNo parseJSON(String json) {
		LogUtils.i("UpdatePasswrod");
		Gson gson = new Gson();
		return gson.fromJson(json, CheckUserMobileNo.class);
	}
}
