package com.alipay.sdk.app;

import android.app.Activity;
import android.text.TextUtils;

/**
 * Stand-in for the Alipay SDK's PayTask (billing; the SDK is not served). pay() answers in the
 * SDK's form resultStatus={..};memo={..};result={..}. No payment can be made here: an order is
 * answered unpaid (6001, the cashier was left) and an empty order is refused (4000), unless a
 * test has called answerPaid(true), which makes an order answer paid (9000).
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
		return "resultStatus={9000};memo={};result={" + orderInfo + "&success=\"true\"}";
	}
}
