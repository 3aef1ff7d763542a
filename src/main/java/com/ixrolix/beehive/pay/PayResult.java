/*
 * Splits the raw payment result on semicolons and keeps the text inside resultStatus={...}.
 */
package com.ixrolix.beehive.pay;

import android.text.TextUtils;

/**
 * 支付宝支付结果：PayTask.pay 返回 resultStatus={9000};memo={...};result={...}，
 * 这里取出 resultStatus（9000 成功，8000 确认中，其他失败）。空结果时 resultStatus 为 null。
 */
public class PayResult {
	private String resultStatus;

	public PayResult(String rawResult) {
		if (TextUtils.isEmpty(rawResult))
			return;
		for (String resultParam : rawResult.split(";")) {
			if (resultParam.startsWith("resultStatus={") && resultParam.endsWith("}")) {
				// Example: "resultStatus={9000}" gives "9000"; if several parts match, the last
				// one wins.
				resultStatus = resultParam.substring("resultStatus={".length(), resultParam.length() - 1);
			}
		}
	}

	public String getResultStatus() {
		return resultStatus;
	}
}
