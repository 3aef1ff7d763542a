/*
 * Runs on the handler's looper when a bluetooth reply arrives. Whatever the result, it first hides
 * the progress dialog and last disconnects and closes the bluetooth connection. msg.obj carries a
 * single Byte, which is turned into an int status.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.ui.HomeActivity;
import com.ixrolix.beehive.utils.WLGUtils;
import com.lidroid.xutils.util.LogUtils;

/**
 * Handles the car's reply to a bluetooth command (what: 1 unlock, 2 lock, 3 horn, 4 lights;
 * payload 1 success, 2 failure) and closes the bluetooth connection.
 */
public class HomeBluetoothHandler extends Handler {

	final HomeActivity activity;

	public HomeBluetoothHandler(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		HomeActivity.closeProgress(activity);
		// Wrapping the byte in a one-element array lets WLGUtils.byteArrayToInt produce the
		// status; an obj that is not a Byte throws ClassCastException.
		int result = WLGUtils.byteArrayToInt(new byte[] { ((Byte) msg.obj) });

		// The label is picked before the status is checked so that the failure toast can name the
		// action; any what other than 1 to 3 falls to 闪灯.
		String action = msg.what == 1 ? "开锁" : msg.what == 2 ? "锁门" : msg.what == 3 ? "鸣笛" : "闪灯";

		LogUtils.e("受到数据了" + msg.what + msg.obj);
		if (result == 1) {
			if (msg.what == 1) {
				action = "开锁";
				// A successful unlock sets the lock action to 0 with the unlock icon, and a
				// successful lock sets it to 1 with the lock icon.
				HomeActivity.setLockAction(activity, 0);
				HomeActivity.getLockButton(activity).setImageResource(R.drawable.unlock);
			} else if (msg.what == 2) {
				action = "锁门";
				HomeActivity.setLockAction(activity, 1);
				HomeActivity.getLockButton(activity).setImageResource(R.drawable.lock);
			} else if (msg.what == 3) {
				action = "鸣笛";
				HomeActivity.setLockPending(activity, false);
			} else if (msg.what == 4) {
				action = "闪灯";
				HomeActivity.setUnlockPending(activity, false);
			}

			Toast.makeText(activity, action + "成功", Toast.LENGTH_SHORT).show();
		} else if (result == 2) {
			Toast.makeText(activity, action + "失败", Toast.LENGTH_SHORT).show();
		}
		HomeActivity.getBluetoothLeClass(activity).disconnect();
		HomeActivity.getBluetoothLeClass(activity).close();
	}

}
