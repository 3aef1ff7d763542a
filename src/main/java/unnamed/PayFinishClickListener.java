/*
 * Click listener that starts sharing from the payment-finished screen by calling
 * PayFinishActivity.doShare. The clicked view itself is not used.
 */
package unnamed;

import android.view.View;

import com.ixrolix.beehive.pay.PayFinishActivity;

public class PayFinishClickListener implements View.OnClickListener {

    final PayFinishActivity activity;

    public PayFinishClickListener(PayFinishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        PayFinishActivity.doShare(activity);
    }
}
