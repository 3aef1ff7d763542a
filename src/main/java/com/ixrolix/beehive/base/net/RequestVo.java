/*
 * Bundles what one server request needs: the URL, the parameter map, the response parser, the
 * method name and whether BaseActivity shows the loading dialog.
 */
package com.ixrolix.beehive.base.net;

import android.content.Context;

import com.ixrolix.beehive.base.BaseParser;

import java.util.Map;

/**
 * 一次请求：地址、参数、解析器。type 不设时为 "post"。
 */
public class RequestVo {
	private String requestUrl;
	private Map<String, Object> requestDataMap;
	private BaseParser<?> jsonParser;
	private String type = "post";
	/**
	 * True by default, so every request shows the loading dialog unless setShowDialog(false) is
	 * called before getDataForServer.
	 */
	private boolean showDialog = true;

	public RequestVo(String requestUrl, Context context, Map<String, Object> requestDataMap, BaseParser<?> jsonParser) {
		this.requestUrl = requestUrl;
		this.requestDataMap = requestDataMap;
		this.jsonParser = jsonParser;
	}

	public String getRequestUrl() {
		return requestUrl;
	}

	public Map<String, Object> getRequestDataMap() {
		return requestDataMap;
	}

	public BaseParser<?> getJsonParser() {
		return jsonParser;
	}

	public String getType() {
		return type;
	}

	public boolean isShowDialog() {
		return showDialog;
	}

	public void setShowDialog(boolean showDialog) {
		this.showDialog = showDialog;
	}
}
