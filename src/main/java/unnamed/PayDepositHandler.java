/*
 * Interprets messages for PayDepositActivity. what 1 carries an Alipay result string that is
 * parsed with PayResult, what 2 carries a check result that is shown as a toast, and any other
 * code is ignored.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.ixrolix.beehive.pay.PayDepositActivity;
import com.ixrolix.beehive.pay.PayResult;
import com.ixrolix.beehive.ui.UserDepositActivity;

public class PayDepositHandler extends Handler {

    final PayDepositActivity activity;

    public PayDepositHandler(PayDepositActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // The what value 1 carries the raw PayTask result string from PayDepositAlipayRunnable.
            case 1: {
                PayResult payResult = new PayResult((String) msg.obj);
                // Only resultStatus decides the outcome. "9000" opens UserDepositActivity and
                // finishes the deposit screen. "8000" only reports that confirmation is pending
                // and keeps the screen open. Any other status, including null, reports failure.
                String resultInfo = payResult.getResultStatus();
                // 判断resultStatus 为“9000”则代表支付成功
                if (TextUtils.equals(resultInfo, "9000")) {
                    Intent intent = new Intent(activity, UserDepositActivity.class);
                    activity.startActivity(intent);
                    activity.finish();
                } else {
                    // “8000”代表支付结果确认中
                    if (TextUtils.equals(resultInfo, "8000")) {
                        Toast.makeText(PayDepositActivity.getContext(activity), "支付结果确认中", Toast.LENGTH_SHORT).show();

                    } else {
                        // 其他值判断为支付失败
                        Toast.makeText(PayDepositActivity.getContext(activity), "支付失败", Toast.LENGTH_SHORT).show();

                    }
                }
                break;
            }
            case 2: {
                // String concatenation renders a null obj as the text "null".
                Toast.makeText(PayDepositActivity.getContext(activity), "检查结果为：" + msg.obj, Toast.LENGTH_SHORT).show();
                break;
            }
            default:
                break;
        }
    }

}
