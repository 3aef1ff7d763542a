/*
 * Dispatches the same three network result codes as the activity handler, but toasts through the
 * CustomAnimation's application context and closes no progress dialog. A success message passes
 * its payload to the DataCallBack.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.ixrolix.beehive.base.BaseActivity;
import com.ixrolix.beehive.base.CustomAnimation;
import com.ixrolix.beehive.utils.FCMWUtils;
import com.ixrolix.beehive.utils.LogUtils;

/**
 * 消息分发
 */
public class AnimationMessageHandler extends Handler{

    private BaseActivity.DataCallBack callback;
    final CustomAnimation animation;

    public AnimationMessageHandler(CustomAnimation animation, BaseActivity.DataCallBack callback) {
        this.animation = animation;
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message msg) {

        switch (msg.what) {

            case FCMWUtils.NO_NET:
                LogUtils.toast(animation.getApplicationContext(), "亲,请检查您的网络连接");
                break;
            case FCMWUtils.NET_FAIL:
                LogUtils.toast(animation.getApplicationContext(), "sorry,数据请求失败");
                break;
            case FCMWUtils.NET_SUCCESS:

                // 调用回调的processData方法
                if (callback != null) {
                    callback.processData(msg.obj);
                    break;
                }
                // A success with a null callback returns here and skips super.handleMessage.
                // Failure codes and unmatched codes still reach it.
                return;
        }

        super.handleMessage(msg);
    }
}
