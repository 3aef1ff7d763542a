package unnamed;

import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.ixrolix.beehive.ui.UserDepositActivity;

class UserDepositAlipayRunnable implements Runnable {
    final UserDepositAlipayCallback owner;

    UserDepositAlipayRunnable(UserDepositAlipayCallback callback, String payInfo) {
        super();
        this.owner = callback;
        this.payInfo = payInfo;
    }

    @Override
    public void run() {
        // 构造PayTask 对象
        PayTask alipay = new PayTask(owner.activity);
        // 调用支付接口，获取支付结果
        String result = alipay.pay(payInfo);

        Message msg = new Message();
        // what must stay 1 to match SDK_PAY_FLAG in UserDepositPayHandler, the only case that parses
        // obj as a pay result.
        msg.what = 1;
        msg.obj = result;
        UserDepositActivity.getHandler(owner.activity).sendMessage(msg);
    }

    private final String payInfo;
}
