/*
 * Fills the fragment's shared payReq from the WeChat pay fields of the PayPrice, registers the app
 * id with the fragment's wxApi, then sends the request through it. Because payReq lives on the
 * fragment, each call overwrites the previous request's fields.
 */
package unnamed;

import com.ixrolix.beehive.base.BaseFragment.DataCallBack;
import com.ixrolix.beehive.fragment.UserDepositFragment;
import com.ixrolix.beehive.ui.domain.PayPrice;

public class WxPayCallback implements DataCallBack {
	final UserDepositFragment fragment;

	public WxPayCallback(UserDepositFragment fragment) {
		this.fragment = fragment;
	}

	public void startWxPay(PayPrice payPrice) {
		PayPrice.WXCode wxCode = payPrice.getWx_code();
		this.fragment.payReq.appId = wxCode.getAppid();
		this.fragment.payReq.partnerId = wxCode.getPartnerid();
		this.fragment.payReq.prepayId = wxCode.getPrepayid();
		// packageValue is the fixed "Sign=WXPay", while the other six fields come from wxCode.
		this.fragment.payReq.packageValue = "Sign=WXPay";
		this.fragment.payReq.nonceStr = wxCode.getNoncestr();
		this.fragment.payReq.timeStamp = wxCode.getTimestamp();
		this.fragment.payReq.sign = wxCode.getSign();
		// Registration comes before sendReq on every call, so the request always goes out through
		// a registered api.
		this.fragment.wxApi.registerApp("YOUR_WECHAT_APP_ID");
		this.fragment.wxApi.sendReq(this.fragment.payReq);
	}

	@Override
	public void processData(Object object) {
		this.startWxPay((PayPrice)object);
	}
}
