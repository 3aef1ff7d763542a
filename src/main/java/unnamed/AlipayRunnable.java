/*
 * Runs on a worker thread: it calls the Alipay PayTask with the order string, then posts the raw
 * result string to the fragment's handler as a message with what = 1, which PayResultHandler
 * parses.
 */
package unnamed;

import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.ixrolix.beehive.fragment.UserDepositFragment;

class AlipayRunnable implements Runnable {
	final AlipayCallback owner;
	private final String payInfo;

	AlipayRunnable(AlipayCallback owner, String payInfo) {
		this.owner = owner;
		this.payInfo = payInfo;
	}

	@Override
	public void run() {
		PayTask alipay = new PayTask(this.owner.fragment.getActivity());
		String result = alipay.pay(this.payInfo);
		Message message = new Message();
		message.what = 1;
		message.obj = result;
		UserDepositFragment.getHandler(this.owner.fragment).sendMessage(message);
	}
}
