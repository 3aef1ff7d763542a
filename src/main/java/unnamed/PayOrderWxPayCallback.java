/*
 * Turns the server's WeChat order reply into a WeChat Pay request for PayOrderActivity. On result
 * "10000" it copies the signed fields from wx_code into the activity's payReq, registers the app,
 * and sends the request through wxApi. Any other result shows the reply's error message.
 */
package unnamed;

import android.widget.Toast;

import com.ixrolix.beehive.base.BaseActivity;
import com.ixrolix.beehive.pay.PayOrderActivity;
import com.ixrolix.beehive.ui.domain.PayPrice;

public class PayOrderWxPayCallback implements BaseActivity.DataCallBack {

    final PayOrderActivity activity;

    public PayOrderWxPayCallback(PayOrderActivity activity) {
        this.activity = activity;
    }

    public void handleWxPayResult(PayPrice payPrice) {
        if (payPrice.getResult().equals("10000")){
            PayPrice.WXCode wx_code = payPrice.getWx_code();
            activity.payReq.appId = wx_code.getAppid();
            activity.payReq.partnerId = wx_code.getPartnerid();
            activity.payReq.prepayId = wx_code.getPrepayid();
            // packageValue is the fixed string "Sign=WXPay" that WeChat Pay uses for app payments,
            // not a value taken from the server reply.
            activity.payReq.packageValue = "Sign=WXPay";
            activity.payReq.nonceStr = wx_code.getNoncestr();
            activity.payReq.timeStamp = wx_code.getTimestamp();
            activity.payReq.sign = wx_code.getSign();


            // registerApp is called before sendReq on every payment attempt.
            activity.wxApi.registerApp("YOUR_WECHAT_APP_ID");
            activity.wxApi.sendReq(activity.payReq);
        }else{
            Toast.makeText(activity,payPrice.getErrMsg(),Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void processData(Object object) {
        PayPrice payPrice = (PayPrice) object;
        handleWxPayResult(payPrice);
    }

}
