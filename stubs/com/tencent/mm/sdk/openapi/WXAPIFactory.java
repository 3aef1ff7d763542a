package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelpay.PayReq;

/**
 * Stand-in for the WeChat SDK's WXAPIFactory (billing; the SDK is not served). Its api would hand
 * a request to the WeChat app, and there is none on this host: sendReq answers false, the request
 * goes nowhere and nothing is paid.
 */
public class WXAPIFactory {

	public static IWXAPI createWXAPI(Context context, String appId) {
		return new IWXAPI() {
			@Override
			public boolean registerApp(String appId) {
				return appId != null && appId.length() > 0;
			}

			@Override
			public boolean sendReq(PayReq req) {
				// 未安装微信: 请求无处可发
				return false;
			}
		};
	}
}
