/*
 * Handles the server's reply to a credit-card payment for PayOrderActivity. processData casts the
 * reply to PayPrice and passes it to handleCreditCardResult. A result of "10000" counts as
 * success, and any other value shows the reply's error message as a toast.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.ixrolix.beehive.base.BaseActivity;
import com.ixrolix.beehive.pay.PayFinishActivity;
import com.ixrolix.beehive.pay.PayOrderActivity;
import com.ixrolix.beehive.ui.HomeActivity;
import com.ixrolix.beehive.ui.domain.PayPrice;

public class CreditCardPayCallback implements BaseActivity.DataCallBack {

    final PayOrderActivity activity;

    public CreditCardPayCallback(PayOrderActivity activity) {
        this.activity = activity;
    }

    public void handleCreditCardResult(PayPrice payPrice) {
        // TextUtils.equals tolerates a null result, which then falls through to the error branch.
        if (TextUtils.equals(payPrice.result,"10000")){
            Toast.makeText(activity, "使用信用卡付款成功", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent();
            intent.setClass(activity, PayFinishActivity.class);
            // On success it opens PayFinishActivity with request code 123, sets RESULT_OK with a
            // HomeActivity Intent as the result data, and then finishes, so PayOrderActivity's
            // caller receives that result.
            activity.startActivityForResult(intent, 123);

            Intent intent2 = new Intent(activity, HomeActivity.class);
            activity.setResult(Activity.RESULT_OK,intent2);
            activity.finish();
        }else{
            Toast.makeText(activity,payPrice.getErrMsg(),Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void processData(Object object) {
        // The cast throws ClassCastException if the data callback delivers anything other than a
        // PayPrice.
        PayPrice payPrice=(PayPrice)object;
        handleCreditCardResult(payPrice);
    }

}
