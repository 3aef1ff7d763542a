/*
 * Maps Alipay outcomes for PayOrderActivity onto screen actions. Message what 1 carries the raw
 * PayTask result, what 2 carries a check result, and other codes are ignored.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.ixrolix.beehive.pay.PayFinishActivity;
import com.ixrolix.beehive.pay.PayOrderActivity;
import com.ixrolix.beehive.pay.PayResult;
import com.ixrolix.beehive.ui.HomeActivity;

/**
 * Turns Alipay outcomes from PayOrderAlipayRunnable into UI actions on this handler's thread.
 */
public class PayOrderAlipayHandler extends Handler {

    final PayOrderActivity activity;

    public PayOrderAlipayHandler(PayOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: {
                // PayResult parses the raw string, and only its resultStatus is consulted.
                PayResult payResult = new PayResult((String) msg.obj);
                String resultInfo = payResult.getResultStatus();
                // 判断resultStatus 为“9000”则代表支付成功
                if (TextUtils.equals(resultInfo, "9000")) {
                    // Success follows the same path as the balance and credit-card flows. It opens
                    // PayFinishActivity with request code 123, sets RESULT_OK with a HomeActivity
                    // Intent, and then finishes so the caller receives that result.
                    Toast.makeText(activity, "使用支付宝付款成功", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent();
                    intent.setClass(activity, PayFinishActivity.class);
                    activity.startActivityForResult(intent, 123);

                    Intent intent2 = new Intent(activity, HomeActivity.class);
                    activity.setResult(Activity.RESULT_OK,intent2);
                    activity.finish();

                } else {
                    // “8000”代表支付结果确认中
                    if (TextUtils.equals(resultInfo, "8000")) {
                        // Status "8000" only shows a toast and leaves the screen open. Any other
                        // status, including null, is reported as an Alipay failure.
                        Toast.makeText(activity, "支付结果确认中", Toast.LENGTH_SHORT).show();

                    } else {
                        // 其他值判断为支付失败
                        Toast.makeText(activity, "支付宝支付失败", Toast.LENGTH_SHORT).show();

                    }
                }
                break;
            }
            case 2: {
                // String concatenation renders a null obj as the text "null".
                Toast.makeText(activity, "检查结果为：" + msg.obj, Toast.LENGTH_SHORT).show();
                break;
            }
            default:
                break;
        }
    }

}
