/*
 * Starts a WeChat payment for the deposit. It copies the order fields from the reply's wx_code
 * into the activity's shared payReq and sends that through the activity's wxApi.
 */
package unnamed;

import com.ixrolix.beehive.base.BaseActivity;
import com.ixrolix.beehive.ui.UserDepositActivity;
import com.ixrolix.beehive.ui.domain.PayPrice;

public class WeChatPayCallback implements BaseActivity.DataCallBack {
    final UserDepositActivity activity;

    public WeChatPayCallback(UserDepositActivity activity) {
        this.activity = activity;
    }

    public void startWeChatPay(PayPrice result) {
        PayPrice.WXCode wxCode = result.getWx_code();
        activity.payReq.appId = wxCode.getAppid();
        activity.payReq.partnerId = wxCode.getPartnerid();
        activity.payReq.prepayId = wxCode.getPrepayid();
        // The package value is a fixed string, not a value taken from the reply.
        activity.payReq.packageValue = "Sign=WXPay";
        activity.payReq.nonceStr = wxCode.getNoncestr();
        activity.payReq.timeStamp = wxCode.getTimestamp();
        activity.payReq.sign = wxCode.getSign();
        // The app is registered with the API right before each send.
        activity.wxApi.registerApp("YOUR_WECHAT_APP_ID");
        activity.wxApi.sendReq(activity.payReq);
    }

    @Override
    public void processData(Object data) {
        PayPrice result = ((PayPrice) data);
        startWeChatPay(result);
    }
}
