/*
 * Init listener for the iFlytek cloud engine used by PayOrderActivity. onInit receives the
 * initialization result code and does nothing with it.
 */
package unnamed;

import com.ixrolix.beehive.pay.PayOrderActivity;
import com.iflytek.cloud.InitListener;

public class PayOrderInitListener implements InitListener {

    final PayOrderActivity activity;

    public PayOrderInitListener(PayOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInit(int code) {
    }

}
