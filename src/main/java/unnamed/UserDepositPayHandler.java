/*
 * Handles payment messages posted to the deposit screen. Message 1 carries the Alipay result
 * string and message 2 a check result; any other what value is ignored.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.ixrolix.beehive.pay.PayResult;
import com.ixrolix.beehive.ui.UserDepositActivity;

public class UserDepositPayHandler extends Handler {
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_CHECK_FLAG = 2;

    final UserDepositActivity activity;

    /**
     * The no-argument Handler constructor binds to the looper of the thread that creates it, so
     * the toasts and activity calls here need it built on the main thread.
     */
    public UserDepositPayHandler(UserDepositActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case SDK_PAY_FLAG: {
                PayResult payResult = new PayResult((String) msg.obj);
                String resultInfo = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultInfo, "9000")) {
                    // On success it opens a new instance of the deposit screen and finishes the
                    // current one.
                    Intent intent = new Intent(activity, UserDepositActivity.class);
                    activity.startActivity(intent);
                    activity.finish();
                } else if (TextUtils.equals(resultInfo, "8000")) {
                    // For 8000 the screen stays as it is and only a toast about pending
                    // confirmation is shown.
                    Toast.makeText(UserDepositActivity.getActivityContext(activity), "支付结果确认中", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(UserDepositActivity.getActivityContext(activity), "支付失败", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case SDK_CHECK_FLAG: {
                Toast.makeText(UserDepositActivity.getActivityContext(activity), "检查结果为：" + msg.obj, Toast.LENGTH_SHORT).show();
                break;
            }
            default:
                break;
        }
    }
}
