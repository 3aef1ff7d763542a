/*
 * Turns network-result messages into UI reactions for a BaseActivity. Every message first closes
 * the activity's progress dialog. A no-network or failure code then shows a toast, and a success
 * code hands the message payload to the DataCallBack given at construction.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.ixrolix.beehive.base.BaseActivity;
import com.ixrolix.beehive.utils.FCMWUtils;
import com.ixrolix.beehive.utils.LogUtils;

/**
 * 消息分发
 */
public class ActivityMessageHandler extends Handler{

    private BaseActivity.DataCallBack callback;
    final BaseActivity activity;

    public ActivityMessageHandler(BaseActivity context, BaseActivity.DataCallBack callback) {
        this.activity = context;
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message msg) {

        // Runs before the switch so the dialog closes for every message, including codes the
        // switch does not match.
        activity.closeProgressDialog() ;                   // 关闭进度框

        switch (msg.what) {

            case FCMWUtils.NO_NET:
                LogUtils.toast(activity.getApplicationContext(), "亲,请检查您的网络连接");
                break;
            case FCMWUtils.NET_FAIL:
                LogUtils.toast(activity.getApplicationContext(), "sorry,数据请求失败");
                break;
            case FCMWUtils.NET_SUCCESS:

                // 调用回调的processData方法
                if (callback != null) {
                    callback.processData(msg.obj);
                    break;
                }
                return;
        }

        super.handleMessage(msg);
    }
}
