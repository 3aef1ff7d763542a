/*
 * Runs on a worker thread. It calls Alipay's PayTask.pay with the order string and posts the raw
 * result string as message what=1 to the handler returned by PayOrderActivity.getHandler.
 */
package unnamed;

import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.ixrolix.beehive.pay.PayOrderActivity;

class PayOrderAlipayRunnable implements Runnable {

    final PayOrderAlipayCallback callback;

    private final String payInfo;

    PayOrderAlipayRunnable(PayOrderAlipayCallback callback, String payInfoMsg) {
        this.callback = callback;
        this.payInfo = payInfoMsg;
    }

    @Override
    public void run() {
        PayTask alipay = new PayTask(callback.activity);
        String result = alipay.pay(payInfo);

        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        PayOrderActivity.getHandler(callback.activity).sendMessage(msg);
    }

}
