/*
 * Starts an Alipay deposit payment once the server returns a PayPrice. It stores the Alipay order
 * string in PayDepositActivity.payInfoMsg and runs PayDepositAlipayRunnable with that string.
 */
package unnamed;

import com.ixrolix.beehive.base.BaseActivity;
import com.ixrolix.beehive.pay.PayDepositActivity;
import com.ixrolix.beehive.ui.domain.PayPrice;

public class PayDepositAlipayCallback implements BaseActivity.DataCallBack {

    final PayDepositActivity activity;

    public PayDepositAlipayCallback(PayDepositActivity activity) {
        this.activity = activity;
    }

    public void startAlipayPay(PayPrice payPrice) {
        activity.payInfoMsg = payPrice.getZhifubao_code();
        Runnable payRunnable = new PayDepositAlipayRunnable(this,activity.payInfoMsg);
        // A separate thread is needed because PayTask.pay blocks until the payment ends. The
        // result comes back through the activity's handler.
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void processData(Object object) {
        PayPrice payPrice = (PayPrice) object;
        startAlipayPay(payPrice);
    }

}
