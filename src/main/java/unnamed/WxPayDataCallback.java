/*
 * Starts a WeChat Pay deposit for PayDepositActivity. It copies the app id, partner id, prepay id,
 * nonce, timestamp and signature from the reply's wx_code into the activity's req and fixes
 * packageValue to "Sign=WXPay". It then registers the app and sends the request through wxApi.
 */
package unnamed;

import com.ixrolix.beehive.base.BaseActivity;
import com.ixrolix.beehive.pay.PayDepositActivity;
import com.ixrolix.beehive.ui.domain.PayPrice;

public class WxPayDataCallback implements BaseActivity.DataCallBack {

    final PayDepositActivity activity;

    public WxPayDataCallback(PayDepositActivity activity) {
        this.activity = activity;
    }

    public void startWxPay(PayPrice payPrice) {
        PayPrice.WXCode wx_code = payPrice.getWx_code();
        activity.req.appId = wx_code.getAppid();
        activity.req.partnerId = wx_code.getPartnerid();
        activity.req.prepayId = wx_code.getPrepayid();
        activity.req.packageValue = "Sign=WXPay";
        activity.req.nonceStr = wx_code.getNoncestr();
        activity.req.timeStamp = wx_code.getTimestamp();
        activity.req.sign = wx_code.getSign();
        // registerApp runs before sendReq on each call.
        activity.wxApi.registerApp("YOUR_WECHAT_APP_ID");
        activity.wxApi.sendReq(activity.req);
    }

    @Override
    public void processData(Object object) {
        PayPrice payPrice = (PayPrice) object;
        startWxPay(payPrice);
    }

}
