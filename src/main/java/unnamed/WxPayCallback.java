package unnamed;

import com.ixrolix.beehive.base.BaseFragment.DataCallBack;
import com.ixrolix.beehive.fragment.UserDepositFragment;
import com.ixrolix.beehive.ui.domain.PayPrice;

/**
 * Builds a WeChat pay request from the server's wx_code fields and sends it.
 */
public class WxPayCallback implements DataCallBack {
	final UserDepositFragment fragment;

	public WxPayCallback(UserDepositFragment fragment) {
		this.fragment = fragment;
	}

	public void startWxPay(PayPrice object) {
		PayPrice.WXCode type = object.getWx_code();
		// Every field of the fragment's shared payReq is overwritten on each call. packageValue is
		// always the fixed "Sign=WXPay".
		this.fragment.payReq.appId = type.getAppid();
		this.fragment.payReq.partnerId = type.getPartnerid();
		this.fragment.payReq.prepayId = type.getPrepayid();
		this.fragment.payReq.packageValue = "Sign=WXPay";
		this.fragment.payReq.nonceStr = type.getNoncestr();
		this.fragment.payReq.timeStamp = type.getTimestamp();
		this.fragment.payReq.sign = type.getSign();
		// The app is registered before the request is sent.
		this.fragment.wxApi.registerApp("YOUR_WECHAT_APP_ID");
		this.fragment.wxApi.sendReq(this.fragment.payReq);
	}

	@Override
	public void processData(Object object) {
		this.startWxPay((PayPrice)object);
	}
}
