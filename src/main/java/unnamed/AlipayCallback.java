/*
 * Takes the PayPrice handed to this data callback, stores its Alipay order string on the fragment
 * as payInfoMsg, then passes that string to an AlipayRunnable on a new thread, whose result goes
 * to UserDepositFragment's handler.
 */
package unnamed;

import com.ixrolix.beehive.base.BaseFragment.DataCallBack;
import com.ixrolix.beehive.fragment.UserDepositFragment;
import com.ixrolix.beehive.ui.domain.PayPrice;

public class AlipayCallback implements DataCallBack {
	final UserDepositFragment fragment;

	public AlipayCallback(UserDepositFragment fragment) {
		this.fragment = fragment;
	}

	public void startAlipayPay(PayPrice payPrice) {
		this.fragment.payInfoMsg = payPrice.getZhifubao_code();
		String payInfo = this.fragment.payInfoMsg;
		Runnable runnable = new AlipayRunnable(this, payInfo);
		new Thread(runnable).start();
	}

	@Override
	public void processData(Object object) {
		this.startAlipayPay((PayPrice)object);
	}
}
