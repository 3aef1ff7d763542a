/*
 * Handles the server's reply to a balance payment for PayOrderActivity. processData casts the
 * reply to PayPrice, and handleBalancePayResult treats result "10000" as success. Any other result
 * shows the reply's error message as a toast.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.ixrolix.beehive.base.BaseActivity;
import com.ixrolix.beehive.pay.PayFinishActivity;
import com.ixrolix.beehive.pay.PayOrderActivity;
import com.ixrolix.beehive.ui.HomeActivity;
import com.ixrolix.beehive.ui.domain.PayPrice;

public class PayOrderResultCallback implements BaseActivity.DataCallBack {

    final PayOrderActivity activity;

    public PayOrderResultCallback(PayOrderActivity activity) {
        this.activity = activity;
    }

    public void handleBalancePayResult(PayPrice payPrice) {
        if (payPrice.getResult().equals("10000")) {
            //任务执行成功
            Intent intent = new Intent(activity, PayFinishActivity.class);
            // On success it opens PayFinishActivity with request code 123, sets RESULT_OK carrying
            // a HomeActivity Intent, and then finishes so that result reaches PayOrderActivity's
            // caller.
            activity.startActivityForResult(intent, 123);

            Intent intent2 = new Intent(activity, HomeActivity.class);
            activity.setResult(Activity.RESULT_OK,intent2);
            activity.finish();
        } else {
            Toast.makeText(activity, payPrice.getErrMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void processData(Object object) {
        PayPrice payPrice = (PayPrice) object;
        handleBalancePayResult(payPrice);
    }

}
