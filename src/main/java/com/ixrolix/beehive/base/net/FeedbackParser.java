/*
 * Turns a feedback reply into a one-entry SparseArray keyed by outcome. Key 0 holds the first
 * result string, key -1 marks failure, and key 304 holds null.
 */
package com.ixrolix.beehive.base.net;

import android.util.SparseArray;

import com.alibaba.fastjson.JSON;
import com.ixrolix.beehive.base.BaseParser;
import com.ixrolix.beehive.domain.Response;

import unnamed.FeedbackResponseType;

/**
 * 解析反馈接口返回的json字符串：0 对应第一条结果，-1 失败，304 无变化
 */
public class FeedbackParser extends BaseParser<SparseArray<String>> {

	@Override
	public SparseArray<String> parseJSON(String result) {
		SparseArray<String> r = new SparseArray<String>();
		try {
			Response<String> response = JSON.parseObject(result, new FeedbackResponseType(this));
			// Code 0 with a null or empty result list counts as failure. A code other than 0, -1
			// or 304 returns an empty array.
			if (response == null || response.getCode() == -1
					|| (response.getCode() == 0 && (response.getResult() == null || response.getResult().isEmpty()))) {
				r.put(-1, null);
			} else if (response.getCode() == 0) {
				r.put(0, response.getResult().get(0));
			} else if (response.getCode() == 304) {
				r.put(304, null);
			}
		} catch (Exception e) {
			e.printStackTrace();
			r.put(-1, null);
		}
		return r;
	}
}
