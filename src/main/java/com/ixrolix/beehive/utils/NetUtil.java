/*
 * Sends a RequestVo to its URL and returns what the request's JSON parser makes of the reply. post
 * sends the parameter map as a JSON body, and get appends it to the URL as a query string. Both
 * paths end in parse, which returns null for a non-2xx status or an empty body and always
 * disconnects. IOExceptions from connecting or writing reach the caller.
 */
package com.ixrolix.beehive.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.Gson;
import com.ixrolix.beehive.base.net.RequestVo;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 网络请求：参数以JSON请求体 POST，返回值交给请求的解析器
 */
public class NetUtil {

	public static boolean hasConnectedNetwork(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		// getActiveNetworkInfo returns null when there is no active network, which counts as not
		// connected.
		return info != null && info.isConnected();
	}

	public static Object post(RequestVo vo) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(vo.getRequestUrl()).openConnection();
		conn.setConnectTimeout(10000);
		conn.setReadTimeout(20000);
		conn.setRequestMethod("POST");
		conn.setDoOutput(true);
		conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
		OutputStream out = conn.getOutputStream();
		out.write(new Gson().toJson(vo.getRequestDataMap()).getBytes("UTF-8"));
		out.close();
		return parse(vo, conn);
	}

	public static Object get(RequestVo vo) throws IOException {
		StringBuilder url = new StringBuilder(vo.getRequestUrl());
		if (vo.getRequestDataMap() != null) {
			// The first pair is preceded by '?' and each later pair by '&'. Only values are
			// URL-encoded; for example, {a=1, b="x y"} becomes ?a=1&b=x+y. A null value is sent as
			// "null".
			char sep = '?';
			for (Map.Entry<String, Object> entry : vo.getRequestDataMap().entrySet()) {
				url.append(sep).append(entry.getKey()).append('=')
						.append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
				sep = '&';
			}
		}
		HttpURLConnection conn = (HttpURLConnection) new URL(url.toString()).openConnection();
		conn.setConnectTimeout(10000);
		conn.setReadTimeout(20000);
		return parse(vo, conn);
	}

	private static Object parse(RequestVo vo, HttpURLConnection conn) throws IOException {
		try {
			// A 404 reply gives 4 and returns null. A 204 reply passes this check but returns null
			// at the empty-body check below.
			if (conn.getResponseCode() / 100 != 2)
				return null;
			String body = StreamUtils.readStream(conn.getInputStream());
			if (body == null || body.length() == 0)
				return null;
			return vo.getJsonParser().parseJSON(body);
		} finally {
			// The finally block disconnects even when reading or parsing throws.
			conn.disconnect();
		}
	}
}
