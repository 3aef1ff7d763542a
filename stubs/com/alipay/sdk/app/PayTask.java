package com.alipay.sdk.app;

import android.app.Activity;
import android.text.TextUtils;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the Alipay SDK's PayTask (billing; the SDK is not served). pay() answers in the
 * SDK's form resultStatus={..};memo={..};result={..}. No payment can be made here: an order is
 * answered unpaid (6001, the cashier was left) and an empty order is refused (4000), unless a
 * test has called answerPaid(true), which makes an order answer paid (9000). An order paid is
 * also told to the merchant, as Alipay does: a notice to the order's notify_url, when it names one.
 */
public class PayTask {
	private static volatile boolean paid;

	public PayTask(Activity activity) {
	}

	/** For tests only: later orders answer paid (true) or unpaid again (false). */
	public static void answerPaid(boolean answerPaid) {
		paid = answerPaid;
	}

	public String pay(String orderInfo) {
		if (TextUtils.isEmpty(orderInfo))
			return "resultStatus={4000};memo={订单支付失败};result={}";
		if (!paid)
			return "resultStatus={6001};memo={用户中途取消};result={}";
		notifyMerchant(orderInfo);
		return "resultStatus={9000};memo={};result={" + orderInfo + "&success=\"true\"}";
	}

	/** Alipay's notice of the payment: out_trade_no, total_fee and trade_status to notify_url. */
	private static void notifyMerchant(String orderInfo) {
		String url = field(orderInfo, "notify_url");
		if (url == null)
			return;
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url + "?out_trade_no="
					+ URLEncoder.encode(String.valueOf(field(orderInfo, "out_trade_no")), "UTF-8") + "&total_fee="
					+ URLEncoder.encode(String.valueOf(field(orderInfo, "total_fee")), "UTF-8") + "&trade_status=TRADE_SUCCESS")
					.openConnection();
			conn.setRequestMethod("POST");
			conn.getResponseCode();
			conn.disconnect();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** The value of key="value" in the order string, or null. */
	private static String field(String orderInfo, String key) {
		Matcher m = Pattern.compile("(^|&)" + key + "=\"([^\"]*)\"").matcher(orderInfo);
		return m.find() ? m.group(2) : null;
	}
}
