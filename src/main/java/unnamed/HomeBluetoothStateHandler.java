/*
 * Receives bluetooth state codes for the home screen: 100 hides the progress dialog, 110 shows a
 * progress message, and 120 is treated as a timeout.
 */
package unnamed;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import com.ixrolix.beehive.ui.HomeActivity;

/**
 * Shows bluetooth progress and, on timeout, lets the user choose network or bluetooth.
 */
public class HomeBluetoothStateHandler extends Handler {

	final HomeActivity activity;

	public HomeBluetoothStateHandler(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		case 100:
			HomeActivity.closeProgress(activity);
			break;
		case 110:
			HomeActivity.showProgress(activity, "蓝牙连接成功…\r\n发送指令成功…\r\n等待汽车响应……");
			break;
		case 120:
			// The timeout dialog appears only when a bluetooth object exists and no write
			// characteristic is set; otherwise code 120 is ignored.
			if (HomeActivity.getBluetoothLeClass(activity) == null || HomeActivity.getWriteCharacteristic(activity) != null)
				break;
			HomeActivity.closeProgress(activity);
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setTitle("蓝牙操作连接超时");
			builder.setMessage("请选择操作的模式");
			// Both choices receive this handler rather than the activity, so their listeners reach
			// the home screen through it.
			builder.setNegativeButton("网络", new CarLockClickListener(this));
			builder.setPositiveButton("蓝牙", new BlueToothInitClickListener(this));
			builder.create().show();
			break;
		// Unknown codes are ignored.
		default:
			break;
		}
	}

}
