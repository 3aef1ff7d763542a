/*
 * Runs on a worker thread. It calls Alipay's PayTask.pay with the order string and posts the raw
 * result string as message what=1 to the handler returned by PayDepositActivity.getHandler.
 */
package unnamed;

import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.ixrolix.beehive.pay.PayDepositActivity;

class PayDepositAlipayRunnable implements Runnable {

    final PayDepositAlipayCallback callback;

    private final String payInfo;

    PayDepositAlipayRunnable(PayDepositAlipayCallback callback, String payInfoMsg) {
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
        PayDepositActivity.getHandler(callback.activity).sendMessage(msg);
    }
}
