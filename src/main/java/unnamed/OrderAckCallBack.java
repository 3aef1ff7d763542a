/*
 * Handles the terminate-ack result. On "10000" it saves the order id, closes progress, resets to
 * idle and opens PayOrderActivity with request code 3. On any other result it shows the message in
 * the progress dialog and schedules OrderAckRetryRunnable to call rentCarTerminateAck again after
 * 3000 ms.
 */
package unnamed;

import android.content.Intent;

import com.ixrolix.beehive.base.BaseActivity.DataCallBack;
import com.ixrolix.beehive.pay.PayOrderActivity;
import com.ixrolix.beehive.ui.HomeActivity;
import com.ixrolix.beehive.ui.domain.ACKResult;

public class OrderAckCallBack implements DataCallBack
{
	public OrderAckCallBack(HomeActivity homeActivity)
	{
		activity = homeActivity;
	}

	public void handleOrderAck(ACKResult ackResult)
	{
		// The result is compared as a string here, unlike the int results that the ResultCode
		// callbacks read.
		if (ackResult.getResult().equals("10000"))
		{
			HomeActivity.getSharedPrefs(activity).edit().putString("orderId", ackResult.getOrderid()).commit();
			HomeActivity.closeProgress(activity);
			HomeActivity.resetToIdle(activity);

			Intent startPayOrder = new Intent(activity, PayOrderActivity.class);
			activity.startActivityForResult(startPayOrder, 3);
		}
		else
		{
			activity.delayHandler.postDelayed(new OrderAckRetryRunnable(this), 3000L);
			HomeActivity.setProgressText(activity, ackResult.getMessage());
		}
	}

	@Override
	public void processData(Object data)
	{
		this.handleOrderAck((ACKResult) data);
	}

	final HomeActivity activity;
}
