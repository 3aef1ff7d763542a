/*
 * Builds a new parameter map for logged-in requests, holding the stored mobile number as text and
 * the auth token.
 */
package com.ixrolix.beehive.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录后的请求都带上手机号和令牌
 */
public class BaseParamsMapUtil {

	public static Map<String, Object> getParamsMap(Context context) {
		SharedPreferences sp = context.getSharedPreferences("config", Context.MODE_PRIVATE);
		Map<String, Object> paramsMap = new HashMap<String, Object>();
		// The number is stored as a long, so a missing value is sent as "0".
		paramsMap.put("mobileNo", String.valueOf(sp.getLong("mobileNo", 0)));
		// A missing token is put in the map as null.
		paramsMap.put("authToken", sp.getString("authToken", null));
		return paramsMap;
	}
}
