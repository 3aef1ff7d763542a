/*
 * Turns a JSON reply into a one-entry SparseArray keyed by outcome: -1 for failure, 0 holding the
 * first Push, 304 holding null. For code 0, the Response's result list is serialized back to text
 * and parsed again as Push items.
 */
package com.ixrolix.beehive.base.net;

import android.util.SparseArray;

import com.alibaba.fastjson.JSON;
import com.ixrolix.beehive.base.BaseParser;
import com.ixrolix.beehive.domain.Push;
import com.ixrolix.beehive.domain.Response;
import com.lidroid.xutils.util.LogUtils;

import java.util.List;

import unnamed.PushListType;
import unnamed.PushResponseType;

/**
 * 解析服务器返回的json字符串,
 */
public class PushParser extends BaseParser<SparseArray<Push>> {

	@Override
	public SparseArray<Push> parseJSON(String result) {
		SparseArray<Push> r = new SparseArray<Push>();
		try {
			if (result == null) {
				LogUtils.d("网络请求失败");
				r.put(-1, null);
				return r;
			}
			Response<Push> response = JSON.parseObject(result,
					new PushResponseType(this));
			LogUtils.d("respose=" + response);
			if(response == null){
				r.put(-1, null);
				return r;
			}
			// Codes other than -1, 0 or 304, such as 200, match no case and leave the array empty.
			switch (response.getCode()) {
			case -1:
				r.put(-1, null);
				break;
			case 0:
				if (response == null) {
					return r;
				}
				List<Push> push = null;
				if (response.getResult() == null) {
					r.put(-1, null);
					return r;
				}
				PushListType listType = new PushListType(this);
				// An empty list makes get(0) throw, and the catch below turns that into key -1.
				push = JSON.parseObject(response.getResult()
						.toString(), listType);
				r.put(0, push.get(0));

				break;
				
			case 304:
				r.put(304, null);
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Any exception above, including a parse error, ends up as key -1 instead of reaching
			// the caller.
			r.put(-1, null);
		}
		return r;
	}
}
