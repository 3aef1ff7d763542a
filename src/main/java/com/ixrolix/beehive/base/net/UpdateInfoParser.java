/*
 * Turns a JSON reply into a one-entry SparseArray keyed by outcome: -1 for failure, 0 holding the
 * first UpdateInfo, 304 holding null. For code 0, the result list is serialized back to text and
 * parsed again as UpdateInfo items.
 */
package com.ixrolix.beehive.base.net;

import android.util.SparseArray;

import com.alibaba.fastjson.JSON;
import com.ixrolix.beehive.base.BaseParser;
import com.ixrolix.beehive.domain.Response;
import com.ixrolix.beehive.domain.UpdateInfo;
import com.lidroid.xutils.util.LogUtils;

import java.util.List;

import unnamed.UpdateInfoListType;
import unnamed.UpdateInfoResponseType;

/**
 * 解析服务器返回的json字符串,
 * 
 */
public class UpdateInfoParser extends BaseParser<SparseArray<UpdateInfo>> {

	@Override
	public SparseArray<UpdateInfo> parseJSON(String result) {
		SparseArray<UpdateInfo> r = new SparseArray<UpdateInfo>();
		try {
			if (result == null) {
				LogUtils.d("网络请求失败");
				r.put(-1, null);
				return r;
			}
			Response<UpdateInfo> response = JSON.parseObject(result,
					new UpdateInfoResponseType(this));
			LogUtils.d("respose=" + response);
			if(response == null){
				r.put(-1, null);
				return r;
			}
			// Codes other than -1, 0 or 304 match no case and leave the array empty.
			switch (response.getCode()) {
			case -1:
				r.put(-1, null);
				break;
			case 0:
				List<UpdateInfo> updateInfo = null;
				if (response != null) {
					UpdateInfoListType listType = new UpdateInfoListType(this);
					// A null result list, or an empty parsed list at the next get(0), throws here,
					// and the catch maps it to key -1.
					updateInfo = JSON.parseObject(response
							.getResult().toString(), listType);
					r.put(0, updateInfo.get(0));
				}
				break;
			case 304:
				r.put(304, null);
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
			r.put(-1, null);
		}
		return r;
	}
}
