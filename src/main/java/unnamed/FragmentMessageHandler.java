/*
 * Fragment version of the message dispatch. No-network and failure codes toast through the
 * fragment's context, and a success message hands its payload to the DataCallBack. No progress
 * dialog is touched.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.ixrolix.beehive.base.BaseFragment;
import com.ixrolix.beehive.utils.FCMWUtils;
import com.ixrolix.beehive.utils.LogUtils;

/**
 * 消息分发
 */
public class FragmentMessageHandler extends Handler{

	private BaseFragment.DataCallBack callback;
	final BaseFragment fragment;

	public FragmentMessageHandler(BaseFragment fragment, BaseFragment.DataCallBack callback) {
		super();
		this.fragment = fragment;
		this.callback = callback;
	}

	@Override
	public void handleMessage(Message msg) {

		switch (msg.what) {

		case FCMWUtils.NO_NET:
			LogUtils.toast(fragment.context, "亲,请检查您的网络连接");
			break;
		case FCMWUtils.NET_FAIL:
			LogUtils.toast(fragment.context, "sorry,数据请求失败");
			break;
		case FCMWUtils.NET_SUCCESS:

			// 调用回调的processData方法
			if (callback != null) {
				callback.processData(msg.obj);
				break;
			}
			// A success with no callback returns early and skips super.handleMessage.
			return;
		}

		super.handleMessage(msg);
	}
}
