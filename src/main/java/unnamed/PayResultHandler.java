/*
 * Turns payment messages into UI on the thread of its Looper. Messages with what = 1 carry the raw
 * Alipay result string from AlipayRunnable, messages with what = 2 carry a check result that is
 * shown as is in a toast, and all other codes are ignored.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.ixrolix.beehive.fragment.UserDepositFragment;
import com.ixrolix.beehive.pay.PayFinishActivity;
import com.ixrolix.beehive.pay.PayResult;

public class PayResultHandler extends Handler {
    final UserDepositFragment fragment;

    public PayResultHandler(UserDepositFragment fragment) {
            this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch(msg.what) {
            case 1:
                // PayResult pulls out the status. 9000 shows the success toast and opens
                // PayFinishActivity with PAY_CODE set to SUCCESS, 8000 shows the
                // pending-confirmation toast, and any other status, null included, shows the
                // failure toast.
                String status = new PayResult((String)msg.obj).getResultStatus();
                if(TextUtils.equals(status, "9000")) {
                    Toast.makeText(this.fragment.getActivity(), "支付成功", Toast.LENGTH_SHORT).show();
                    Intent jumpIntent = new Intent();
                    jumpIntent.putExtra("PAY_CODE", "SUCCESS");
                    jumpIntent.setClass(this.fragment.getActivity(), PayFinishActivity.class);
                    this.fragment.getActivity().startActivity(jumpIntent);
                } else if(TextUtils.equals(status, "8000")) {
                    Toast.makeText(this.fragment.getActivity(), "支付结果确认中", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this.fragment.getActivity(), "支付失败", Toast.LENGTH_SHORT).show();
                }

                break;
            case 2:
                Toast.makeText(this.fragment.getActivity(), "检查结果为：" + msg.obj, Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }
}
