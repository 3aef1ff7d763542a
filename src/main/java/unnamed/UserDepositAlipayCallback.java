/*
 * Starts an Alipay payment for the deposit. The pay string from the reply is saved on the activity
 * and given to UserDepositAlipayRunnable on a new thread, and its result comes back through the
 * activity's handler.
 */
package unnamed;

import com.ixrolix.beehive.base.BaseActivity;
import com.ixrolix.beehive.ui.UserDepositActivity;
import com.ixrolix.beehive.ui.domain.PayPrice;

public class UserDepositAlipayCallback implements BaseActivity.DataCallBack {
    final UserDepositActivity activity;

    public UserDepositAlipayCallback(UserDepositActivity activity) {
        this.activity = activity;
    }

    public void startAlipayPay(PayPrice result) {
        activity.payInfoMsg = result.getZhifubao_code();
        final String payInfo = activity.payInfoMsg;
        Runnable payRunnable = new UserDepositAlipayRunnable(this, payInfo);
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void processData(Object data) {
        PayPrice result = ((PayPrice) data);
        startAlipayPay(result);
    }
}
