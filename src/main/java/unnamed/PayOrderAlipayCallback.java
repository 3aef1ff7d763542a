/*
 * Handles the server's Alipay order reply for PayOrderActivity. A result of "10000" stores the
 * Alipay order string in payInfoMsg and runs PayOrderAlipayRunnable on a new thread. Any other
 * result shows the reply's error message as a toast.
 */
package unnamed;

import android.widget.Toast;

import com.ixrolix.beehive.base.BaseActivity;
import com.ixrolix.beehive.pay.PayOrderActivity;
import com.ixrolix.beehive.ui.domain.PayPrice;

public class PayOrderAlipayCallback implements BaseActivity.DataCallBack {

    final PayOrderActivity activity;

    public PayOrderAlipayCallback(PayOrderActivity activity) {
        this.activity = activity;
    }

    public void handleAlipayResult(PayPrice payPrice) {
        if (payPrice.getResult().equals("10000")) {
            activity.payInfoMsg = payPrice.getZhifubao_code();
            Runnable payRunnable = new PayOrderAlipayRunnable(this, activity.payInfoMsg);
            Thread payThread = new Thread(payRunnable);
            // A separate thread is needed because PayTask.pay blocks. The outcome comes back
            // through PayOrderActivity's handler as message what=1.
            payThread.start();
        }else{
            Toast.makeText(activity, payPrice.getErrMsg().toString(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void processData(Object object) {
        PayPrice payPrice = (PayPrice) object;
        handleAlipayResult(payPrice);
    }

}
