/*
 * Applies the current order status from the server to the HomeActivity, branching on the state
 * code. It updates the fee and car id and records under IS_RENT whether a rental is active.
 * Depending on the state, it then restarts the near-car refresh, restores the running rental,
 * opens payment or calls an acknowledgement method.
 */
package unnamed;

import android.content.Intent;

import com.ixrolix.beehive.base.BaseActivity.DataCallBack;
import com.ixrolix.beehive.pay.PayOrderActivity;
import com.ixrolix.beehive.ui.HomeActivity;
import com.ixrolix.beehive.ui.domain.OrderStatus;

public class OrderStatusHandler implements DataCallBack {
	final HomeActivity activity;

	public OrderStatusHandler(HomeActivity activity) {
		this.activity = activity;
	}

	public void handleOrderStatus(OrderStatus status) {
		
		final int state = status.getState();
		// The fee is stored for state 1. For states 3 and 4, the car id is stored and cached
		// before the switch calls the acknowledgement.
		if (state == 1) {
			HomeActivity.setFee(activity, status.getFee());
		} else if (state == 3 || state == 4) {
			HomeActivity.setCarId(activity, status.getCarId());
			//将车id缓存
			HomeActivity.getSharedPrefs(activity).edit()
			.putString("carId", HomeActivity.getCarId(activity))
			.commit();
		}
		// State -2 shows the exit confirmation and marks a rental as active. Codes without a case,
		// such as -1, do nothing here.
		switch (state) {
		case -2:
			HomeActivity.showExitConfirm(activity);
			HomeActivity.setRenting(activity, true);
			HomeActivity.getSharedPrefs(activity).edit()
			.putBoolean("IS_RENT", HomeActivity.isRenting(activity))
			.commit();
			break;
		case 0:
			HomeActivity.setRenting(activity, false);
			HomeActivity.getSharedPrefs(activity).edit()
			.putBoolean("IS_RENT", HomeActivity.isRenting(activity))
			.commit();

			// 启动定时器，开始刷新附近车辆
			HomeActivity.startNearCarRefresh(activity);
			// 读取附近车辆
			activity.initNearCarDate();
			break;
			
		case 1:
			HomeActivity.setRenting(activity, true);
			HomeActivity.getSharedPrefs(activity).edit()
			.putBoolean("IS_RENT", HomeActivity.isRenting(activity))
			.commit();
			
			// 计算租车分钟
			final int pendingTime = (int) (status.getFee()
					/ 0.01f * 60);
			// pendingTime is fee / 0.01 × 60, truncated to int, so a fee of 1 gives about 6000.
			HomeActivity.setRentMinutes(activity, pendingTime);
			
			HomeActivity.setCarId(activity, status.getCarId());
			HomeActivity.getSharedPrefs(activity).edit()
			.putString("carId", HomeActivity.getCarId(activity))
			.commit();
			
			HomeActivity.setBlueToothFlag(activity, status.getIfBlueTeeth());
			HomeActivity.setAuthCode(activity, status.getAuthCode());
			
			HomeActivity.setStartTime(activity, status.getStartTime());
			HomeActivity.getSharedPrefs(activity).edit()
			.putLong("startTime", HomeActivity.getStartTime(activity))
			.commit();
			
			// Runs after the car id, auth code and start time are set, so it sees the restored
			// rental.
			activity.initRentState();
			break;
		case 2:
			// 有未付款订单，跳转到付款页面
			HomeActivity.getSharedPrefs(activity).edit().putString("orderId", status.getOrderId()).commit();
			// Request code 3 is what the activity's result handling receives when the payment
			// screen returns.
			activity.startActivityForResult(new Intent(activity,
					PayOrderActivity.class), 3);
			break;
		case 3:
			activity.rentCarAck();
			break;
		case 4:
			activity.rentCarTerminateAck();
			break;
		}
	}

	@Override
	public void processData(Object data) {
		final OrderStatus status = (OrderStatus) data;
		handleOrderStatus(status);
	}

}
