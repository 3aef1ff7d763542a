package com.ixrolix.beehive.ui.domain;

/**
 * Reply to a payment or deposit request. It carries the Alipay order text or the WeChat payment
 * fields, depending on the way chosen. result is public because a caller reads it directly.
 */
public class PayPrice {
	public String result;//结果串
	private String errMsg;//错误描述
	private String zhifubao_code;//支付宝订单信息
	private WXCode wx_code;//微信支付参数

	public String getErrMsg() {
		return errMsg;
	}
	public String getResult() {
		return result;
	}
	public WXCode getWx_code() {
		return wx_code;
	}
	public String getZhifubao_code() {
		return zhifubao_code;
	}

	// 微信支付参数，原样交给PayReq
	public static class WXCode {
		private String appid;
		private String partnerid;
		private String prepayid;
		private String noncestr;
		private String timestamp;
		private String sign;

		public String getAppid() {
			return appid;
		}
		public String getNoncestr() {
			return noncestr;
		}
		public String getPartnerid() {
			return partnerid;
		}
		public String getPrepayid() {
			return prepayid;
		}
		public String getSign() {
			return sign;
		}
		public String getTimestamp() {
			return timestamp;
		}
	}

}
